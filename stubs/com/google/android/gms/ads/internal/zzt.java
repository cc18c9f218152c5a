// Stand-in for the Google Mobile Ads SDK's service registry (obfuscated name zzt): zzc hands out
// the utility object.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;

public final class zzt {
    public static final zzs UTIL = new zzs();

    public static zzs zzc() {
        return UTIL;
    }
}
