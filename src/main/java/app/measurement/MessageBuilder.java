/*
 * Mutable builder for a j1_2 message, created from j1_2.J1() and held in the inherited field b.
 * Mutators follow one pattern: if the inherited flag c is set they call h() and clear c, then pass
 * b and their arguments to a static j1_2 method and return this so calls can be chained. Getters
 * skip that check and read b directly, so they see whatever state b holds at that moment. Events
 * can be added from EventBuilder, EventInfoBuilder or whole iterables, and properties from
 * PropertyBuilder, single n1_2 values or iterables.
 */
package app.measurement;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends com.google.android.gms.internal.measurement.d2_2<com.google.android.gms.internal.measurement.j1_2, app.measurement.MessageBuilder> implements app.measurement.MutableMessage {
    /**
     * Starts from the instance j1_2.J1() returns; the FluentFunctionBuilder constructor at the end
     * does the same.
     */
    public MessageBuilder() {
        super(com.google.android.gms.internal.measurement.j1_2.J1());
    }

    public final app.measurement.MessageBuilder clearOrigin() {
        // Checking c before touching b, and clearing it right after h(), means a run of mutations
        // calls h() only once until c is set again elsewhere; this guard opens each mutator below.
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.l0(this.b);
        return this;
    }

    /**
     * Takes no value; after the guard, only b goes to j1_2.M.
     */
    public final app.measurement.MessageBuilder clearAppId() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.M(this.b);
        return this;
    }

    /**
     * Hands b alone to j1_2.B0 once the guard has run.
     */
    public final app.measurement.MessageBuilder clearSource() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.B0(this.b);
        return this;
    }

    public final app.measurement.MessageBuilder setName(String name) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2 message = this.b;
        int value = com.google.android.gms.internal.measurement.j1_2.zza;
        throw null;
    }

    /**
     * Passes b with no other argument to j1_2.g0.
     */
    public final app.measurement.MessageBuilder clearSessionName() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.g0(this.b);
        return this;
    }

    /**
     * timestamp goes to j1_2.T unchanged; no range check or unit conversion happens here, so
     * negative or zero values pass through.
     */
    public final app.measurement.MessageBuilder setTimestamp(long timestamp) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.T(this.b, timestamp);
        return this;
    }

    /**
     * Only b reaches j1_2.a0; this method takes no argument.
     */
    public final app.measurement.MessageBuilder clearDuration() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.a0(this.b);
        return this;
    }

    /**
     * endTime is forwarded to j1_2.K0 as given, with no check against any start time.
     */
    public final app.measurement.MessageBuilder setEndTime(long endTime) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.K0(this.b, endTime);
        return this;
    }

    /**
     * Calls j1_2.O0 with b alone after the guard.
     */
    public final app.measurement.MessageBuilder clearFlags() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.O0(this.b);
        return this;
    }

    /**
     * Passes index and builder.f() to j1_2.O; this method checks neither the index range nor the
     * builder, so a null builder fails at builder.f() with a NullPointerException.
     */
    public final app.measurement.MessageBuilder setEventAt(int index, app.measurement.EventBuilder builder) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.O(this.b, index, builder.f());
        return this;
    }

    /**
     * Forwards only b to j1_2.M0.
     */
    public final app.measurement.MessageBuilder clearIndex() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.M0(this.b);
        return this;
    }

    /**
     * packageName is handed to j1_2.m0 as is; a null or empty string is not rejected here.
     */
    public final app.measurement.MessageBuilder setPackageName(String packageName) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.m0(this.b, packageName);
        return this;
    }

    /**
     * Calls j1_2.X on b with no other input.
     */
    public final app.measurement.MessageBuilder clearOwner() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.X(this.b);
        return this;
    }

    /**
     * sourceName goes unchanged to j1_2.y0; no trimming or validation happens in this method.
     */
    public final app.measurement.MessageBuilder setSourceName(String sourceName) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.y0(this.b, sourceName);
        return this;
    }

    /**
     * trackName is forwarded to j1_2.h0 without any null or empty check here.
     */
    public final app.measurement.MessageBuilder setTrackName(String trackName) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.h0(this.b, trackName);
        return this;
    }

    /**
     * Runs j1_2.p0 on b alone.
     */
    public final app.measurement.MessageBuilder clearTag() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.p0(this.b);
        return this;
    }

    /**
     * startTime reaches j1_2.Y0 unchanged; getStartTime later reads b.A1().
     */
    public final app.measurement.MessageBuilder setStartTime(long startTime) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Y0(this.b, startTime);
        return this;
    }

    /**
     * index goes straight to j1_2.C0 with no bounds check in this method; a negative index is
     * passed through too.
     */
    public final app.measurement.MessageBuilder removeEventAt(int index) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.C0(this.b, index);
        return this;
    }

    /**
     * token is passed to j1_2.f0 as given, without validation here.
     */
    public final app.measurement.MessageBuilder setToken(String token) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.f0(this.b, token);
        return this;
    }

    /**
     * The boolean is forwarded to j1_2.Z unchanged.
     */
    public final app.measurement.MessageBuilder setEnabled(boolean enabled) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Z(this.b, enabled);
        return this;
    }

    /**
     * sequence is an int handed to j1_2.G0 with no range check, so zero and negative values pass
     * through.
     */
    public final app.measurement.MessageBuilder setSequence(int sequence) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.G0(this.b, sequence);
        return this;
    }

    /**
     * bundleId goes to j1_2.R0 unchanged.
     */
    public final app.measurement.MessageBuilder setBundleId(String bundleId) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.R0(this.b, bundleId);
        return this;
    }

    /**
     * debugName is forwarded to j1_2.P without any check in this method.
     */
    public final app.measurement.MessageBuilder setDebugName(String debugName) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.P(this.b, debugName);
        return this;
    }

    // The argument is ignored; the platform is always "android".
    public final app.measurement.MessageBuilder setPlatform(String platform) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Q0(this.b, "android");
        return this;
    }

    /**
     * delay is a long passed to j1_2.L as given.
     */
    public final app.measurement.MessageBuilder setDelay(long delay) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.L(this.b, delay);
        return this;
    }

    public final app.measurement.MessageBuilder addEvent(app.measurement.EventInfoBuilder evt) {
        if (this.c) {
            h();
            this.c = false;
        }
        // This path takes evt.f(), a k1_2. addEventBuilder and setEventAt take e1_2 instead, so
        // the two builder kinds are not interchangeable.
        com.google.android.gms.internal.measurement.j1_2.Q(this.b, evt.f());
        return this;
    }

    /**
     * created reaches j1_2.N0 unchanged.
     */
    public final app.measurement.MessageBuilder setCreated(long created) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.N0(this.b, created);
        return this;
    }

    /**
     * period is forwarded to j1_2.L0 without range checks.
     */
    public final app.measurement.MessageBuilder setPeriod(long period) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.L0(this.b, period);
        return this;
    }

    /**
     * Reads b.r1() directly, skipping the c guard and h() call that mutators run.
     */
    public final int getEventCount() {
        return this.b.r1();
    }

    // The argument is ignored; the level is always 1.
    public final app.measurement.MessageBuilder setLevel(int level) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.o0(this.b, 1);
        return this;
    }

    /**
     * action goes to j1_2.W as given.
     */
    public final app.measurement.MessageBuilder setAction(String action) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.W(this.b, action);
        return this;
    }

    /**
     * count is an int passed to j1_2.N unchanged; negative counts are not rejected here.
     */
    public final app.measurement.MessageBuilder setCount(int count) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.N(this.b, count);
        return this;
    }

    /**
     * flagged is forwarded to j1_2.i0 as is.
     */
    public final app.measurement.MessageBuilder setFlagged(boolean flagged) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.i0(this.b, flagged);
        return this;
    }

    /**
     * latency reaches j1_2.J0 unchanged, with no unit conversion.
     */
    public final app.measurement.MessageBuilder setLatency(long latency) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.J0(this.b, latency);
        return this;
    }

    /**
     * offset is an int handed to j1_2.U0 without bounds checks.
     */
    public final app.measurement.MessageBuilder setOffset(int offset) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.U0(this.b, offset);
        return this;
    }

    /**
     * runtime is passed as a long to j1_2.H0.
     */
    public final app.measurement.MessageBuilder setRuntime(long runtime) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.H0(this.b, runtime);
        return this;
    }

    // The argument is ignored; the version code is always 46000.
    public final app.measurement.MessageBuilder setVersionCode(long versionCode) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.Z0(this.b, 46000L);
        return this;
    }

    /**
     * Passes index and an already built n1_2 to j1_2.D0; unlike addPropertyBuilder there is no f()
     * call, so value is used exactly as given.
     */
    public final app.measurement.MessageBuilder setPropertyAt(int index, com.google.android.gms.internal.measurement.n1_2 value) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.D0(this.b, index, value);
        return this;
    }

    /**
     * title goes to j1_2.T0 unchanged.
     */
    public final app.measurement.MessageBuilder setTitle(String title) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.T0(this.b, title);
        return this;
    }

    /**
     * Reads b.K1(index) with no guard; this method does no bounds check of its own.
     */
    public final com.google.android.gms.internal.measurement.n1_2 getPropertyAt(int index) {
        return this.b.K1(index);
    }

    /**
     * Returns b.M1() directly, without running the c guard.
     */
    public final String getMessageId() {
        return this.b.M1();
    }

    /**
     * Returns b.x() as is, with no guard or copy.
     */
    public final String getSessionId() {
        return this.b.x();
    }

    /**
     * Returns b.z() directly.
     */
    public final String getOrigin() {
        return this.b.z();
    }

    /**
     * Wraps b.J() in an unmodifiable view: callers cannot add or remove elements through it, yet
     * later changes to the list that J() returned show through.
     */
    public final List<com.google.android.gms.internal.measurement.e1_2> getEventsList() {
        return Collections.unmodifiableList(this.b.J());
    }

    /**
     * code is forwarded to j1_2.W0 unchanged.
     */
    public final app.measurement.MessageBuilder setCode(String code) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.W0(this.b, code);
        return this;
    }

    /**
     * The same kind of read-only view as getEventsList, here built over b.K().
     */
    public final List<com.google.android.gms.internal.measurement.n1_2> getPropertiesList() {
        return Collections.unmodifiableList(this.b.K());
    }

    /**
     * locale goes to j1_2.b0 as given; no format check happens here.
     */
    public final app.measurement.MessageBuilder setLocale(String locale) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.b0(this.b, locale);
        return this;
    }

    /**
     * Reads b.v1() directly; setLevel writes through j1_2.o0.
     */
    public final int getLevel() {
        return this.b.v1();
    }

    /**
     * Returns b.A1() without the guard.
     */
    public final long getStartTime() {
        return this.b.A1();
    }

    /**
     * region is passed to j1_2.V0 unchanged.
     */
    public final app.measurement.MessageBuilder setRegion(String region) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.V0(this.b, region);
        return this;
    }

    /**
     * Returns b.E1() directly; setDuration writes through j1_2.q0 and clearDuration through
     * j1_2.a0.
     */
    public final long getDuration() {
        return this.b.E1();
    }

    /**
     * versionName goes to j1_2.X0 as given.
     */
    public final app.measurement.MessageBuilder setVersionName(String versionName) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.X0(this.b, versionName);
        return this;
    }

    /**
     * Reads b.H1(index) without a bounds check in this method.
     */
    public final com.google.android.gms.internal.measurement.e1_2 getEventAt(int index) {
        return this.b.H1(index);
    }

    /**
     * Takes c1_2 items, while addAllEventList takes e1_2; both hand the whole iterable on, to
     * j1_2.j0 and j1_2.A0 respectively.
     */
    public final app.measurement.MessageBuilder addAllEvents(Iterable<? extends com.google.android.gms.internal.measurement.c1_2> events) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.j0(this.b, events);
        return this;
    }

    /**
     * limit is an int forwarded to j1_2.n0 without a range check.
     */
    public final app.measurement.MessageBuilder setLimit(int limit) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.n0(this.b, limit);
        return this;
    }

    public final app.measurement.MessageBuilder addAllEventList(Iterable<? extends com.google.android.gms.internal.measurement.e1_2> events) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.A0(this.b, events);
        return this;
    }

    /**
     * size reaches j1_2.e0 unchanged; zero and negative values are not rejected here.
     */
    public final app.measurement.MessageBuilder setSize(int size) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.e0(this.b, size);
        return this;
    }

    /**
     * ids is an Iterable of Integer passed whole to j1_2.R; null elements are not filtered in this
     * method.
     */
    public final app.measurement.MessageBuilder addAllIds(Iterable<? extends Integer> ids) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.R(this.b, ids);
        return this;
    }

    /**
     * expiry goes to j1_2.U as given.
     */
    public final app.measurement.MessageBuilder setExpiry(long expiry) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.U(this.b, expiry);
        return this;
    }

    /**
     * The iterable of n1_2 values is handed whole to j1_2.F0, unlike addProperty, which adds one
     * value through j1_2.E0.
     */
    public final app.measurement.MessageBuilder addAllProperties(Iterable<? extends com.google.android.gms.internal.measurement.n1_2> properties) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.F0(this.b, properties);
        return this;
    }

    /**
     * duration is forwarded to j1_2.q0 unchanged.
     */
    public final app.measurement.MessageBuilder setDuration(long duration) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.q0(this.b, duration);
        return this;
    }

    /**
     * Forwards builder.f() to j1_2.S, while setEventAt sends its builder.f() to j1_2.O; a null
     * builder throws a NullPointerException at f().
     */
    public final app.measurement.MessageBuilder addEventBuilder(app.measurement.EventBuilder builder) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.S(this.b, builder.f());
        return this;
    }

    /**
     * host is passed to j1_2.z0 without any check here.
     */
    public final app.measurement.MessageBuilder setHost(String host) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.z0(this.b, host);
        return this;
    }

    /**
     * baseTime reaches j1_2.d0 as given.
     */
    public final app.measurement.MessageBuilder setBaseTime(long baseTime) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.d0(this.b, baseTime);
        return this;
    }

    public final app.measurement.MessageBuilder addPropertyBuilder(app.measurement.PropertyBuilder builder) {
        if (this.c) {
            h();
            this.c = false;
        }
        // This funnels into the same j1_2.E0 call as addProperty, with the n1_2 of builder.f().
        com.google.android.gms.internal.measurement.j1_2.E0(this.b, builder.f());
        return this;
    }

    /**
     * serviceName goes to j1_2.S0 unchanged.
     */
    public final app.measurement.MessageBuilder setServiceName(String serviceName) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.S0(this.b, serviceName);
        return this;
    }

    public final app.measurement.MessageBuilder addProperty(com.google.android.gms.internal.measurement.n1_2 value) {
        if (this.c) {
            h();
            this.c = false;
        }
        // This ends in the same E0 call as addPropertyBuilder, but takes an already-built n1_2.
        com.google.android.gms.internal.measurement.j1_2.E0(this.b, value);
        return this;
    }

    /**
     * Runs j1_2.c0 with b alone after the guard.
     */
    public final app.measurement.MessageBuilder clearEvents() {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.measurement.j1_2.c0(this.b);
        return this;
    }

    /**
     * Ignores its argument and starts from j1_2.J1(), giving the same initial state as the
     * no-argument constructor.
     */
    public MessageBuilder(FluentFunctionBuilder ignored) {
        super(com.google.android.gms.internal.measurement.j1_2.J1());
    }
}
