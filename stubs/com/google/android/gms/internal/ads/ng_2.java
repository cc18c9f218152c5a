// Stand-in for the Google Mobile Ads SDK's bundled byte-buffer data source (obfuscated name ng_2).
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class ng_2 {
    public final ByteBuffer a;

    public ng_2(ByteBuffer a) {
        this.a = a;
    }
}
