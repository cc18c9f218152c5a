// Stand-in for com.inmobi.ads.a_2 of the InMobi SDK (an ad request's status): a type the carried
// callbacks take and never read.
package com.inmobi.ads;

public class a_2 {
}
