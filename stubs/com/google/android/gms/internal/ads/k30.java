// Stand-in for the Google Mobile Ads SDK's telemetry message (protobuf-lite, obfuscated name k30).
// Each static setter stores its value under its own name in fields; Z clears the type set by X.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class k30 {
    public final Map<String, Object> fields = new HashMap<>();

    public static k30 B0() {
        return new k30();
    }

    public static void X(k30 m, i30 v) { m.fields.put("X", v); }
    public static void Y(k30 m, i30 v) { m.fields.put("Y", v); }
    public static void Z(k30 m) { m.fields.remove("X"); }
    public static void a0(k30 m, j30 v) { m.fields.put("a0", v); }
    public static void b0(k30 m, long v) { m.fields.put("b0", v); }
    public static void c0(k30 m, long v) { m.fields.put("c0", v); }
    public static void d0(k30 m, long v) { m.fields.put("d0", v); }
    public static void f0(k30 m, long v) { m.fields.put("f0", v); }
    public static void g0(k30 m, long v) { m.fields.put("g0", v); }
    public static void h0(k30 m, String v) { m.fields.put("h0", v); }
    public static void i0(k30 m, String v) { m.fields.put("i0", v); }
    public static void j0(k30 m, boolean v) { m.fields.put("j0", v); }
    public static void k0(k30 m, long v) { m.fields.put("k0", v); }
    public static void m0(k30 m, int v) { m.fields.put("m0", v); }
    public static void n0(k30 m, int v) { m.fields.put("n0", v); }
    public static void o0(k30 m, int v) { m.fields.put("o0", v); }
    public static void p0(k30 m, int v) { m.fields.put("p0", v); }
    public static void q0(k30 m, int v) { m.fields.put("q0", v); }
    public static void C0(k30 m, String v) { m.fields.put("C0", v); }
    public static void r0(k30 m, int v) { m.fields.put("r0", v); }
    public static void D0(k30 m, String v) { m.fields.put("D0", v); }
    public static void E0(k30 m, long v) { m.fields.put("E0", v); }
    public static void F0(k30 m, long v) { m.fields.put("F0", v); }
    public static void G0(k30 m, long v) { m.fields.put("G0", v); }
    public static void H0(k30 m, long v) { m.fields.put("H0", v); }
    public static void I0(k30 m, long v) { m.fields.put("I0", v); }
    public static void J0(k30 m, long v) { m.fields.put("J0", v); }
    public static void K0(k30 m, long v) { m.fields.put("K0", v); }
    public static void L0(k30 m, long v) { m.fields.put("L0", v); }
    public static void M0(k30 m, long v) { m.fields.put("M0", v); }
    public static void N0(k30 m, long v) { m.fields.put("N0", v); }
    public static void O0(k30 m, long v) { m.fields.put("O0", v); }
    public static void P0(k30 m, long v) { m.fields.put("P0", v); }
    public static void Q0(k30 m, String v) { m.fields.put("Q0", v); }
    public static void E(k30 m, String v) { m.fields.put("E", v); }
    public static void F(k30 m, long v) { m.fields.put("F", v); }
    public static void G(k30 m, long v) { m.fields.put("G", v); }
    public static void H(k30 m, long v) { m.fields.put("H", v); }
    public static void I(k30 m, String v) { m.fields.put("I", v); }
    public static void J(k30 m, long v) { m.fields.put("J", v); }
    public static void P(k30 m, long v) { m.fields.put("P", v); }
    public static void K(k30 m, long v) { m.fields.put("K", v); }
    public static void Q(k30 m, long v) { m.fields.put("Q", v); }
    public static void L(k30 m, long v) { m.fields.put("L", v); }
    public static void R(k30 m, long v) { m.fields.put("R", v); }
    public static void M(k30 m, long v) { m.fields.put("M", v); }
    public static void S(k30 m, String v) { m.fields.put("S", v); }
    public static void N(k30 m, long v) { m.fields.put("N", v); }
    public static void T(k30 m, String v) { m.fields.put("T", v); }
    public static void U(k30 m, long v) { m.fields.put("U", v); }
    public static void O(k30 m, long v) { m.fields.put("O", v); }
    public static void V(k30 m, long v) { m.fields.put("V", v); }
    public static void W(k30 m, long v) { m.fields.put("W", v); }
}
