// Stand-in for com.inmobi.media.r0_2 of the InMobi SDK (builds the views of a native ad's layout
// nodes): creates a page view, renders its child nodes into it, and takes used page views back.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ad.render.ContainerNode;
import ad.render.LayoutNode;

public class r0_2 {
    /** Index of the page shown first. */
    public int i;
    /** Page views handed back for reuse. */
    public final Pool k = new Pool();

    /** A page view for node: a recycled one when there is one, else a new one. */
    public ViewGroup b(ViewGroup parent, ContainerNode node) {
        ViewGroup page = k.views.isEmpty() ? new LinearLayout(parent.getContext()) : k.views.remove(k.views.size() - 1);
        page.setContentDescription(node.name);
        return page;
    }

    /** Renders node's children into page, one text view each showing the child's value. */
    public ViewGroup l(ViewGroup page, ContainerNode node) {
        for (LayoutNode child : node) {
            TextView view = new TextView(page.getContext());
            view.setText(child.value);
            page.addView(view);
        }
        return page;
    }

    public static final class Pool {
        public final List<ViewGroup> views = new ArrayList<>();

        /** Takes a page view back, emptied, for a later b. */
        public void k(View view) {
            if (view instanceof ViewGroup && view.getParent() == null) {
                ((ViewGroup) view).removeAllViews();
                views.add((ViewGroup) view);
            }
        }
    }
}
