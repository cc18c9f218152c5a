// Stand-in for com.inmobi.media.k_2 of the InMobi SDK: a type the layout nodes keep (style owner,
// timer callback) and never call.
package com.inmobi.media;

public class k_2 {
}
