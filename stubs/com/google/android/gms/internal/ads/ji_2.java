// Stand-in for the Google Mobile Ads SDK's ad load callback (obfuscated name ji_2), bound to its loader.
package com.google.android.gms.internal.ads;

import ads.internal.RemoteAdLoader;

public final class ji_2 {
    public final RemoteAdLoader a;

    public ji_2(RemoteAdLoader a) {
        this.a = a;
    }
}
