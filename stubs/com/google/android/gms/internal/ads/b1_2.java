// Stand-in for the Google Mobile Ads SDK's bundled Util (obfuscated name b1_2): H is a null-safe equals.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class b1_2 {
    public static boolean H(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
