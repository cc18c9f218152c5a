package app.debug;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tapdaq.sdk.TMTestActivity;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;

import core.AdNetworkAdapter;
import util.ResourceUtils;

/**
 * Menu screen; the adapter is null for general SDK testing, or a network adapter to test that
 * network only.
 */
public class DebugNavFragment extends Fragment {
    public AdNetworkAdapter debugger;

    public class NavClickListener implements View.OnClickListener {
        public Fragment first;
        public Fragment second;

        public NavClickListener(Fragment fragment, Fragment fragment2) {
            this.first = fragment;
            this.second = fragment2;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Navigation works only when hosted in TMTestActivity; under any other host the click
            // is ignored.
            FragmentActivity activity = DebugNavFragment.this.getActivity();
            if (activity instanceof TMTestActivity) {
                ((TMTestActivity) activity).J(this.first, this.second, false);
            }
        }
    }

    public class PlacementTextWatcher implements TextWatcher {
        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public PlacementTextWatcher() {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Passes every edit straight through, so the host's placement value follows the field
            // keystroke by keystroke.
            if (DebugNavFragment.this.getActivity() instanceof TMTestActivity) {
                ((TMTestActivity) DebugNavFragment.this.getActivity()).H(charSequence.toString());
            }
        }
    }

    public DebugNavFragment() {
    }

    public DebugNavFragment(AdNetworkAdapter networkAdapter) {
        this.debugger = networkAdapter;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_nav_fragment"), new FrameLayout(getActivity()));
        // Each button pairs a fresh nav fragment with its target screen, both bound to the same
        // adapter.
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "interstitials_btn")).setOnClickListener(new NavClickListener(new DebugNavFragment(this.debugger), new InterstitialFragment(this.debugger)));
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "banner_btn")).setOnClickListener(new NavClickListener(new DebugNavFragment(this.debugger), new BannerDebuggerFragment(this.debugger)));
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "native_btn")).setOnClickListener(new NavClickListener(new DebugNavFragment(this.debugger), new NativeFragment(this.debugger)));
        View findViewById = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "interstitials_btn"));
        AdNetworkAdapter adapter = this.debugger;
        // Interstitials stay visible if any of types 1, 2 or 3 is enabled; banner uses type 0 and
        // native type 4.
        findViewById.setVisibility((adapter == null || adapter.isAdTypeEnabled(getActivity(), 1) || this.debugger.isAdTypeEnabled(getActivity(), 2) || this.debugger.isAdTypeEnabled(getActivity(), 3)) ? 0 : 8);
        View findViewById2 = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "banner_btn"));
        AdNetworkAdapter adapter2 = this.debugger;
        findViewById2.setVisibility((adapter2 == null || adapter2.isAdTypeEnabled(getActivity(), 0)) ? 0 : 8);
        View findViewById3 = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "native_btn"));
        AdNetworkAdapter adapter3 = this.debugger;
        findViewById3.setVisibility((adapter3 == null || adapter3.isAdTypeEnabled(getActivity(), 4)) ? 0 : 8);
        // The adapter info panel is shown only when testing a specific network.
        if (this.debugger != null) {
            TDDebuggerAdapterInfoLayout tDDebuggerAdapterInfoLayout = (TDDebuggerAdapterInfoLayout) inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "adapter_info_layout"));
            tDDebuggerAdapterInfoLayout.c(getActivity(), this.debugger);
            tDDebuggerAdapterInfoLayout.setVisibility(0);
        }
        ((EditText) inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "placement_input"))).addTextChangedListener(new PlacementTextWatcher());
        return inflate;
    }
}
