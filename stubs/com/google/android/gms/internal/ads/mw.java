// Stand-in for the Google Mobile Ads SDK's protobuf-lite builder base (obfuscated name mw): b is the
// message being built, c says it was built and must be copied before the next change.
package com.google.android.gms.internal.ads;

public abstract class mw<M, B extends mw<M, B>> {
    public M b;
    public boolean c;

    protected mw(M message) {
        this.b = message;
    }

    /** Copies the message before a change; nothing here builds one, so c stays false. */
    protected void i() {
    }
}
