// Stand-in for a Google measurement SDK message (obfuscated e1_2), which no registry serves: an event
// of the bundle (j1_2).
package com.google.android.gms.internal.measurement;

public class e1_2 extends h2_2 {
}
