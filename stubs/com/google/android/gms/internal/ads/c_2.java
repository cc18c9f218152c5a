// Stand-in for the Google Mobile Ads SDK type c_2: an ad web view's ad handle. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class c_2 {
}
