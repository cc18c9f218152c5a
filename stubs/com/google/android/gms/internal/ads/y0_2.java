// Stand-in for the Google Mobile Ads SDK's bundled Assertions (obfuscated name y0_2): d is checkState.
package com.google.android.gms.internal.ads;

public final class y0_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
