// Stand-in for com.inmobi.media.q_2 of the InMobi SDK (base of the adapters that hand an ad's view
// to the SDK's viewability tracking): the constructors, the members the carried adapters override,
// and e.
package com.inmobi.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.inmobi.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class q_2 {
    /** The ad container or ad view the adapter was made for. */
    public final Object owner;
    /** The view last handed to e; held weakly. */
    public WeakReference<View> trackedView = new WeakReference<>(null);

    public q_2(m1_2 container) {
        this.owner = container;
    }

    public q_2(o_2 adView) {
        this.owner = adView;
    }

    public abstract View a(View convertView, ViewGroup parent, boolean nativeStrand);

    public abstract void c(byte clickAreaType);

    public abstract void d(Context context, byte type);

    public abstract void f(Map<View, FriendlyObstructionPurpose> obstructions);

    public abstract void i();

    public abstract View h();

    /** Takes the view the ad is shown in as the one to track. */
    public final void e(o_2 adView) {
        trackedView = new WeakReference<>(adView);
    }
}
