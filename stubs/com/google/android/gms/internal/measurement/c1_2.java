// Stand-in for a Google measurement SDK message (obfuscated c1_2), which no registry serves: the
// element type of the bundle's second event list (j1_2.j0).
package com.google.android.gms.internal.measurement;

public class c1_2 extends h2_2 {
}
