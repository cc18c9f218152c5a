// Stand-in for the Google Mobile Ads SDK's response (obfuscated name qi_2): its content and resources.
package com.google.android.gms.internal.ads;

import ads.internal.ResourceRegistry;

public final class qi_2 {
    public final li_2 a;
    public final ResourceRegistry b;

    public qi_2(li_2 a, ResourceRegistry b) {
        this.a = a;
        this.b = b;
    }
}
