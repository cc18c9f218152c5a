// Stand-in for the Google Mobile Ads SDK type eh_2: the requester pipeline's result. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class eh_2 {
}
