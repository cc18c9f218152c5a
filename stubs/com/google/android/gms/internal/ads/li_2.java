// Stand-in for the Google Mobile Ads SDK type li_2: a response's content. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class li_2 {
}
