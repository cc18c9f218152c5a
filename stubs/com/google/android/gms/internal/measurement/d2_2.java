// Stand-in for the Google measurement SDK's message builder base (obfuscated d2_2), which no registry
// serves: a copy-on-write builder over one message.
package com.google.android.gms.internal.measurement;

public abstract class d2_2<M extends h2_2, B extends d2_2<M, B>> {
    /** The message being built. */
    public M b;
    /** Set while b is shared (the starting message, or one handed out by f()): write to a copy. */
    public boolean c = true;

    protected d2_2(M message) {
        b = message;
    }

    /** Replaces b by a copy of it, so that writes no longer reach the shared message. */
    @SuppressWarnings("unchecked")
    public void h() {
        b = (M) b.copy();
    }

    /** The message built so far; a later write goes to a copy. */
    public M f() {
        c = true;
        return b;
    }
}
