// Stand-in for the Google Mobile Ads SDK's ad listener (obfuscated name ki_2), bound to its loader.
package com.google.android.gms.internal.ads;

import ads.internal.RemoteAdLoader;

public final class ki_2 {
    public final RemoteAdLoader a;

    public ki_2(RemoteAdLoader a) {
        this.a = a;
    }
}
