// Stand-in for com.inmobi.media.i_2 of the InMobi SDK (a native ad's data model): the pages of a
// carousel and the members the carried adapters call.
package com.inmobi.media;

import org.json.JSONObject;

import ad.render.ContainerNode;
import ad.render.LayoutNode;

public class i_2 {
    /** The carousel container; its child containers are the pages. */
    public ContainerNode m;
    /** The ad's JSON the model was read from. */
    public JSONObject h;

    public i_2(ContainerNode carousel, JSONObject json) {
        this.m = carousel;
        this.h = json;
    }

    /** The page at index, or null when there is none or it is not a container. */
    public ContainerNode i(int index) {
        LayoutNode page = m == null ? null : m.getChild(index);
        return page instanceof ContainerNode ? (ContainerNode) page : null;
    }

    /** Number of pages. */
    public int w() {
        return m == null ? 0 : m.childCount;
    }
}
