// Stand-in for the Google Mobile Ads SDK type zza (an ad web view's ad adapter). Only a type here.
package com.google.android.gms.ads.internal;

public final class zza {
}
