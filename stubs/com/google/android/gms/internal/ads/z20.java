// Stand-in for the Google Mobile Ads SDK's bundled MP4 box type (obfuscated name z20).
package com.google.android.gms.internal.ads;

public interface z20 {
}
