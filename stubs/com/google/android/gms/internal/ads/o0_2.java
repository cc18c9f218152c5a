// Stand-in for the Google Mobile Ads SDK's bundled media metadata builder (obfuscated name o0_2).
// Its fields hold the values; the static getters read them, as MediaMetadata does.
package com.google.android.gms.internal.ads;

public final class o0_2 {
    public CharSequence j, k, l, m, n, y, z, A;
    public byte[] o;
    public Integer p, q, r, s, t, u, v, w, x;

    public static CharSequence j(o0_2 b) { return b.j; }
    public static CharSequence k(o0_2 b) { return b.k; }
    public static CharSequence l(o0_2 b) { return b.l; }
    public static CharSequence m(o0_2 b) { return b.m; }
    public static CharSequence n(o0_2 b) { return b.n; }
    public static byte[] o(o0_2 b) { return b.o; }
    public static Integer p(o0_2 b) { return b.p; }
    public static Integer q(o0_2 b) { return b.q; }
    public static Integer r(o0_2 b) { return b.r; }
    public static Integer s(o0_2 b) { return b.s; }
    public static Integer t(o0_2 b) { return b.t; }
    public static Integer u(o0_2 b) { return b.u; }
    public static Integer v(o0_2 b) { return b.v; }
    public static Integer w(o0_2 b) { return b.w; }
    public static Integer x(o0_2 b) { return b.x; }
    public static CharSequence y(o0_2 b) { return b.y; }
    public static CharSequence z(o0_2 b) { return b.z; }
    public static CharSequence A(o0_2 b) { return b.A; }
}
