// Stand-in for the Google Mobile Ads SDK type wg_2: an ad web view's ad state. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class wg_2 {
}
