// Stand-in for com.inmobi.media.s0_2 of the InMobi SDK (layout parameters of a native ad's nodes):
// only the member the carried adapters call.
package com.inmobi.media;

import android.view.ViewGroup;

import ad.render.ContainerNode;

public class s0_2 {

    /** A page fills the carousel's parent. */
    public static ViewGroup.LayoutParams d(ContainerNode page, ViewGroup parent) {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
