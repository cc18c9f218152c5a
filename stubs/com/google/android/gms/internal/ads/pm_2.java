// Stand-in for the Google Mobile Ads SDK type pm_2: an ad web view's ad params. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class pm_2 {
}
