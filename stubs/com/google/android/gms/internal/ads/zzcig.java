// Stand-in for the Google Mobile Ads SDK's ad web view (obfuscated name zzcig): F hands out its
// web view client, which takes the view's size.
package com.google.android.gms.internal.ads;

public class zzcig {
    public tg_2 a;

    public static tg_2 F(zzcig view) {
        return view.a;
    }
}
