// Stand-in for a Google measurement SDK message (obfuscated n1_2), which no registry serves: a
// property of the bundle (j1_2).
package com.google.android.gms.internal.measurement;

public class n1_2 extends h2_2 {
}
