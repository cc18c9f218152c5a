// Stand-in for the Tapdaq debugger's adapter panel: a line naming the network adapter under test.
package com.tapdaq.sdk.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import core.AdNetworkAdapter;

public class TDDebuggerAdapterInfoLayout extends TextView {
    public TDDebuggerAdapterInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the panel for the adapter. */
    public void c(FragmentActivity activity, AdNetworkAdapter adapter) {
        setText(adapter.getName());
    }
}
