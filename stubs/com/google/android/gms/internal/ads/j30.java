// Stand-in for the Google Mobile Ads SDK type j30: the telemetry message's status enum. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class j30 {
}
