// Stand-in for the Google Mobile Ads SDK type i30: the telemetry message's ad type enum. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class i30 {
}
