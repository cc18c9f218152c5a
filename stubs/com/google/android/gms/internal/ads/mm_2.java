// Stand-in for the Google Mobile Ads SDK type mm_2: an ad web view's ad spec. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class mm_2 {
}
