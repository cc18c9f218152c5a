// Stand-in for the Google Mobile Ads SDK type gi_2: the request info a remote ad load carries. Only a type in the code that uses it.
package com.google.android.gms.internal.ads;

public final class gi_2 {
}
