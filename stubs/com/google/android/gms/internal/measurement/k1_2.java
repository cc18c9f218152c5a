// Stand-in for a Google measurement SDK message (obfuscated k1_2), which no registry serves: the
// event info that j1_2.Q adds to the bundle.
package com.google.android.gms.internal.measurement;

public class k1_2 extends h2_2 {
}
