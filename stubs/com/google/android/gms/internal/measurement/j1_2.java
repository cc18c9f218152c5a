// Stand-in for the Google measurement SDK's bundle message (obfuscated j1_2), which no registry
// serves: the fields that MessageBuilder writes and reads, kept by name. Each static method writes
// one field of the given message; an unset field reads as empty, zero or false.
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Each field is kept as an entry of the inherited name-keyed map rather than as a typed member, so
 * a clearing method drops the entry and a later read falls back to h2_2's defaults. Nothing here
 * stops a write to the shared DEFAULT, so calling a static writer on J1()'s result rather than on
 * a builder's copy would change what every later J1() returns.
 */
public final class j1_2 extends h2_2 {
    private static final j1_2 DEFAULT = new j1_2();
    public static int zza;

    /** The shared empty bundle; builders copy it before they write. */
    public static j1_2 J1() {
        return DEFAULT;
    }

    public static void l0(j1_2 m) { m.fields.remove("origin"); }
    public static void M(j1_2 m) { m.fields.remove("appId"); }
    public static void B0(j1_2 m) { m.fields.remove("source"); }
    public static void g0(j1_2 m) { m.fields.remove("session"); }
    public static void a0(j1_2 m) { m.fields.remove("duration"); }
    public static void O0(j1_2 m) { m.fields.remove("flags"); }
    public static void M0(j1_2 m) { m.fields.remove("index"); }
    public static void X(j1_2 m) { m.fields.remove("owner"); }
    public static void p0(j1_2 m) { m.fields.remove("tag"); }
    public static void c0(j1_2 m) { m.fields.remove("events"); }

    public static void T(j1_2 m, long v) { m.fields.put("timestamp", v); }
    public static void K0(j1_2 m, long v) { m.fields.put("endTime", v); }
    public static void Y0(j1_2 m, long v) { m.fields.put("startTime", v); }
    public static void L(j1_2 m, long v) { m.fields.put("delay", v); }
    public static void N0(j1_2 m, long v) { m.fields.put("created", v); }
    public static void L0(j1_2 m, long v) { m.fields.put("period", v); }
    public static void J0(j1_2 m, long v) { m.fields.put("latency", v); }
    public static void H0(j1_2 m, long v) { m.fields.put("runtime", v); }
    public static void Z0(j1_2 m, long v) { m.fields.put("versionCode", v); }
    public static void U(j1_2 m, long v) { m.fields.put("expiry", v); }
    public static void q0(j1_2 m, long v) { m.fields.put("duration", v); }
    public static void d0(j1_2 m, long v) { m.fields.put("baseTime", v); }

    public static void m0(j1_2 m, String v) { m.fields.put("packageName", v); }
    public static void y0(j1_2 m, String v) { m.fields.put("sourceName", v); }
    public static void h0(j1_2 m, String v) { m.fields.put("trackName", v); }
    public static void f0(j1_2 m, String v) { m.fields.put("token", v); }
    public static void R0(j1_2 m, String v) { m.fields.put("bundleId", v); }
    public static void P(j1_2 m, String v) { m.fields.put("debugName", v); }
    public static void Q0(j1_2 m, String v) { m.fields.put("platform", v); }
    public static void T0(j1_2 m, String v) { m.fields.put("title", v); }
    public static void W(j1_2 m, String v) { m.fields.put("action", v); }
    public static void W0(j1_2 m, String v) { m.fields.put("code", v); }
    public static void b0(j1_2 m, String v) { m.fields.put("locale", v); }
    public static void V0(j1_2 m, String v) { m.fields.put("region", v); }
    public static void X0(j1_2 m, String v) { m.fields.put("versionName", v); }
    public static void z0(j1_2 m, String v) { m.fields.put("host", v); }
    public static void S0(j1_2 m, String v) { m.fields.put("serviceName", v); }

    public static void G0(j1_2 m, int v) { m.fields.put("sequence", v); }
    public static void o0(j1_2 m, int v) { m.fields.put("level", v); }
    public static void N(j1_2 m, int v) { m.fields.put("count", v); }
    public static void U0(j1_2 m, int v) { m.fields.put("offset", v); }
    public static void n0(j1_2 m, int v) { m.fields.put("limit", v); }
    public static void e0(j1_2 m, int v) { m.fields.put("size", v); }

    public static void Z(j1_2 m, boolean v) { m.fields.put("enabled", v); }
    public static void i0(j1_2 m, boolean v) { m.fields.put("flagged", v); }

    public static void O(j1_2 m, int i, e1_2 v) { m.<e1_2>mutableList("events").set(i, v); }
    public static void S(j1_2 m, e1_2 v) { m.<e1_2>mutableList("events").add(v); }
    public static void C0(j1_2 m, int i) { m.mutableList("events").remove(i); }
    public static void A0(j1_2 m, Iterable<? extends e1_2> v) { for (e1_2 e : v) S(m, e); }
    public static void Q(j1_2 m, k1_2 v) { m.<k1_2>mutableList("eventInfos").add(v); }
    public static void j0(j1_2 m, Iterable<? extends c1_2> v) { for (c1_2 e : v) m.<c1_2>mutableList("eventParams").add(e); }
    public static void D0(j1_2 m, int i, n1_2 v) { m.<n1_2>mutableList("properties").set(i, v); }
    public static void E0(j1_2 m, n1_2 v) { m.<n1_2>mutableList("properties").add(v); }
    public static void F0(j1_2 m, Iterable<? extends n1_2> v) { for (n1_2 e : v) E0(m, e); }
    public static void R(j1_2 m, Iterable<? extends Integer> v) { for (int id : v) m.<Integer>mutableList("ids").add(id); }

    public List<e1_2> J() { return list("events"); }
    public int r1() { return J().size(); }
    public e1_2 H1(int i) { return J().get(i); }
    public List<n1_2> K() { return list("properties"); }
    public n1_2 K1(int i) { return K().get(i); }
    public String M1() { return text("messageId"); }
    public String x() { return text("session"); }
    public String z() { return text("origin"); }
    public int v1() { return (int) number("level"); }
    public long A1() { return number("startTime"); }
    public long E1() { return number("duration"); }
}
