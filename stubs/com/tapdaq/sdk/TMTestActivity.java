// Stand-in for the Tapdaq SDK's debugger activity (Tapdaq is not served): it hosts the project's
// debugger screens. The menu on top, the screen below it (the SDK info first), the log at the bottom.
package com.tapdaq.sdk;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;

import app.debug.DebugLogAdapter;
import app.debug.DebugLogFragment;
import app.debug.DebugNavFragment;
import app.debug.DebuggerInfoFragment;

public class TMTestActivity extends FragmentActivity {
    private static final int NAV = 1, SCREEN = 2, LOG = 3;
    /** The placement typed in the menu. */
    public String placement;
    public DebugLogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logAdapter = new DebugLogAdapter(this);
        // The log screen takes the log in its constructor, so a re-created activity builds it here.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                return className.equals(DebugLogFragment.class.getName()) ? new DebugLogFragment(logAdapter) : super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int id : new int[]{NAV, SCREEN, LOG}) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(id);
            root.addView(frame, new LinearLayout.LayoutParams(-1, id == NAV ? -2 : 0, id == SCREEN ? 2 : id == LOG ? 1 : 0));
        }
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(LOG, new DebugLogFragment(logAdapter)).commit();
            J(new DebugNavFragment(), new DebuggerInfoFragment(), false);
        }
    }

    /** Shows a menu and a screen; with addToBackStack, Back returns to the ones before. */
    public void J(Fragment nav, Fragment screen, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(NAV, nav).replace(SCREEN, screen);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void H(String placement) {
        this.placement = placement;
    }
}
