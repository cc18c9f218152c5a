// Stand-in for the Google Mobile Ads SDK's version info (obfuscated name zzcgz): a holds the SDK version.
package com.google.android.gms.internal.ads;

public final class zzcgz {
    public final String a;

    public zzcgz(String a) {
        this.a = a;
    }
}
