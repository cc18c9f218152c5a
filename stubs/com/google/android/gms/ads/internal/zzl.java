// Stand-in for the Google Mobile Ads SDK interface zzl, one of the roles of an ad web view.
package com.google.android.gms.ads.internal;

public interface zzl {
}
