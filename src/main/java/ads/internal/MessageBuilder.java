/*
 * Fluent builder that fills a k30 object, starting from the one that k30.B0() returns. Every
 * setter first checks the inherited flag c: when it is set, i() runs and c is cleared, so i() runs
 * once for each time c is set rather than once per setter. The value is then handed, together with
 * the held object b, to one static k30 method, and this is returned for chaining.
 */
package ads.internal;

import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.j30;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.mw;

public final class MessageBuilder extends mw<k30, MessageBuilder> implements MessageAccessor {
    /**
     * Passes the object from k30.B0() to mw's constructor.
     */
    public MessageBuilder() {
        super(k30.B0());
    }

    /**
     * Takes an i30 written through k30.X; setResponseType takes the same i30 type but writes
     * through k30.Y, so the two cannot be told apart by argument type.
     */
    public final MessageBuilder setRequestType(i30 value) {
        // The check comes before the write, so i() always runs ahead of the first write after c is
        // set; clearing c lets the following setters write straight away.
        if (this.c) {
            i();
            this.c = false;
        }
        k30.X(this.b, value);
        return this;
    }

    public final MessageBuilder setResponseType(i30 value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.Y(this.b, value);
        return this;
    }

    /**
     * Takes no value: k30.Z receives only b.
     */
    public final MessageBuilder clearType() {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.Z(this.b);
        return this;
    }

    /**
     * Takes a j30, unlike the two i30 setters above it.
     */
    public final MessageBuilder setStatus(j30 value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.a0(this.b, value);
        return this;
    }

    /**
     * Start and end times go in as long; this pair and the load pair use b0, c0, d0 and f0, and
     * render start uses g0.
     */
    public final MessageBuilder setRequestStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.b0(this.b, value);
        return this;
    }

    public final MessageBuilder setRequestEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.c0(this.b, value);
        return this;
    }

    public final MessageBuilder setLoadStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.d0(this.b, value);
        return this;
    }

    public final MessageBuilder setLoadEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.f0(this.b, value);
        return this;
    }

    public final MessageBuilder setRenderStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.g0(this.b, value);
        return this;
    }

    /**
     * Nothing in this class checks the string before k30.h0 receives it.
     */
    public final MessageBuilder setAdUnitId(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.h0(this.b, value);
        return this;
    }

    public final MessageBuilder setRequestId(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.i0(this.b, value);
        return this;
    }

    /**
     * The only boolean setter in this builder; it writes through k30.j0.
     */
    public final MessageBuilder setTestMode(boolean value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.j0(this.b, value);
        return this;
    }

    /**
     * Declared after the ID setters but paired with k30.k0, which comes next after j0.
     */
    public final MessageBuilder setRenderEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.k0(this.b, value);
        return this;
    }

    /**
     * Counts and codes from here through setCacheHitCount take int, so a long value needs a
     * narrowing cast at the call site.
     */
    public final MessageBuilder setErrorCode(int value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.m0(this.b, value);
        return this;
    }

    public final MessageBuilder setNetworkType(int value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.n0(this.b, value);
        return this;
    }

    public final MessageBuilder setAttemptCount(int value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.o0(this.b, value);
        return this;
    }

    public final MessageBuilder setTimeoutCount(int value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.p0(this.b, value);
        return this;
    }

    public final MessageBuilder setCacheHitCount(int value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.q0(this.b, value);
        return this;
    }

    /**
     * Writes through k30.C0; from here on, k30 names do not follow setter order, so each pairing
     * has to be checked by name when editing.
     */
    public final MessageBuilder setSessionId(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.C0(this.b, value);
        return this;
    }

    /**
     * An int like the counts above, written through k30.r0, which sits between the C0 and D0
     * setters.
     */
    public final MessageBuilder setVersionCode(int value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.r0(this.b, value);
        return this;
    }

    /**
     * Writes through k30.D0; E0 through Q0 then follow in order for the init, queue, fetch, parse,
     * show, click, impression and adapter-name setters below.
     */
    public final MessageBuilder setPackageName(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.D0(this.b, value);
        return this;
    }

    /**
     * Start and end setters come in pairs with adjacent k30 methods, E0 and F0 here; nothing in
     * this class checks that an end is not before its start.
     */
    public final MessageBuilder setInitStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.E0(this.b, value);
        return this;
    }

    public final MessageBuilder setInitEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.F0(this.b, value);
        return this;
    }

    /**
     * Queue times pair with G0 and H0.
     */
    public final MessageBuilder setQueueStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.G0(this.b, value);
        return this;
    }

    public final MessageBuilder setQueueEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.H0(this.b, value);
        return this;
    }

    /**
     * Fetch times pair with I0 and J0.
     */
    public final MessageBuilder setFetchStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.I0(this.b, value);
        return this;
    }

    public final MessageBuilder setFetchEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.J0(this.b, value);
        return this;
    }

    /**
     * Parse times pair with K0 and L0.
     */
    public final MessageBuilder setParseStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.K0(this.b, value);
        return this;
    }

    public final MessageBuilder setParseEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.L0(this.b, value);
        return this;
    }

    /**
     * Show times pair with M0 and N0.
     */
    public final MessageBuilder setShowStartTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.M0(this.b, value);
        return this;
    }

    public final MessageBuilder setShowEndTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.N0(this.b, value);
        return this;
    }

    /**
     * A single time with no end partner, written through O0; setImpressionTime uses P0.
     */
    public final MessageBuilder setClickTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.O0(this.b, value);
        return this;
    }

    public final MessageBuilder setImpressionTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.P0(this.b, value);
        return this;
    }

    /**
     * Last of the Q0 run. k30.E, used by setAdapterVersion below, is a different method from the
     * k30.E0 used by setInitStartTime.
     */
    public final MessageBuilder setMediationAdapter(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.Q0(this.b, value);
        return this;
    }

    public final MessageBuilder setAdapterVersion(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.E(this.b, value);
        return this;
    }

    /**
     * Adapter init, load and show times map to F, G and H.
     */
    public final MessageBuilder setAdapterInitTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.F(this.b, value);
        return this;
    }

    public final MessageBuilder setAdapterLoadTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.G(this.b, value);
        return this;
    }

    public final MessageBuilder setAdapterShowTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.H(this.b, value);
        return this;
    }

    /**
     * k30.I takes the placement string; J follows for server latency.
     */
    public final MessageBuilder setPlacementId(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.I(this.b, value);
        return this;
    }

    public final MessageBuilder setServerLatency(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.J(this.b, value);
        return this;
    }

    /**
     * Client latency writes through P, while legacy latency below uses K; the letters follow
     * neither name nor order.
     */
    public final MessageBuilder setClientLatency(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.P(this.b, value);
        return this;
    }

    /**
     * Still writes through k30.K; the annotation only warns callers at compile time and changes
     * nothing at run time.
     */
    @Deprecated
    public final MessageBuilder setLegacyLatency(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.K(this.b, value);
        return this;
    }

    /**
     * This class computes nothing here: total latency is whatever the caller passes, written
     * through k30.Q, not a sum of the other latency setters.
     */
    public final MessageBuilder setTotalLatency(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.Q(this.b, value);
        return this;
    }

    /**
     * First and last byte times go through L and R; the byte counts go through M and N.
     */
    public final MessageBuilder setFirstByteTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.L(this.b, value);
        return this;
    }

    public final MessageBuilder setLastByteTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.R(this.b, value);
        return this;
    }

    /**
     * Byte counts are long like the times, so values past the int range can be passed as they are.
     */
    public final MessageBuilder setBytesReceived(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.M(this.b, value);
        return this;
    }

    /**
     * k30.S takes the correlation string, between the two byte-count setters.
     */
    public final MessageBuilder setCorrelationId(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.S(this.b, value);
        return this;
    }

    public final MessageBuilder setBytesSent(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.N(this.b, value);
        return this;
    }

    /**
     * Event name and event time go through T and U.
     */
    public final MessageBuilder setEventName(String value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.T(this.b, value);
        return this;
    }

    public final MessageBuilder setEventTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.U(this.b, value);
        return this;
    }

    /**
     * Written through O as passed; it is not derived from any start and end pair set above.
     */
    public final MessageBuilder setDuration(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.O(this.b, value);
        return this;
    }

    /**
     * Expiry and creation times end the run with V and W.
     */
    public final MessageBuilder setExpiryTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.V(this.b, value);
        return this;
    }

    public final MessageBuilder setCreationTime(long value) {
        if (this.c) {
            i();
            this.c = false;
        }
        k30.W(this.b, value);
        return this;
    }

    /**
     * Starts from k30.B0() in the same way as the no-argument constructor.
     */
    public MessageBuilder(MessageBuilderAccess access) {
        super(k30.B0());
    }
}
