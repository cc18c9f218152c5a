// Stand-in for the Google Mobile Ads SDK type zzbdg: an ad request parcel. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class zzbdg {
}
