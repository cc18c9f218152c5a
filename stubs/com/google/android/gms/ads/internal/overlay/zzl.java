// Stand-in for the Google Mobile Ads SDK's ad overlay type (overlay.zzl). Only a type here.
package com.google.android.gms.ads.internal.overlay;

public final class zzl {
}
