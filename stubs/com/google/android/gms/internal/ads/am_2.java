// Stand-in for the Google Mobile Ads SDK type am_2: the ad loader a per-ad component hands out. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class am_2 {
}
