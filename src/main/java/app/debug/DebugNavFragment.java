/*
 * Shows a menu for one ad network adapter, or for none, with buttons that move the host activity
 * to an interstitial, banner or native test screen. Each button carries a fresh menu fragment and
 * the matching ad fragment, both built around this fragment's adapter. A click hands that pair to
 * the activity's J method when the host is a TMTestActivity. A button is visible when the adapter
 * is null or enables one of its type codes: 1, 2 or 3 for interstitials, 0 for banners and 4 for
 * native. Text typed in the placement field goes to the activity's H method on every change.
 */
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

public class DebugNavFragment extends Fragment {
    /**
     * May be null, which shows every button and leaves the adapter info section untouched.
     */
    public AdNetworkAdapter networkAdapter;

    /**
     * Holds the fragment pair for one button; a click in any other kind of host activity does
     * nothing.
     */
    public class NavClickListener implements View.OnClickListener {
        public Fragment first;
        public Fragment second;

        public NavClickListener(Fragment first, Fragment second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void onClick(View view) {
            FragmentActivity activity = DebugNavFragment.this.getActivity();
            if (activity instanceof TMTestActivity) {
                ((TMTestActivity) activity).J(this.first, this.second, false);
            }
        }
    }

    public class PlacementTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public PlacementTextWatcher() {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Passes the whole current text on each keystroke, not only the changed part.
            if (DebugNavFragment.this.getActivity() instanceof TMTestActivity) {
                ((TMTestActivity) DebugNavFragment.this.getActivity()).H(charSequence.toString());
            }
        }
    }

    public DebugNavFragment() {
    }

    public DebugNavFragment(AdNetworkAdapter networkAdapter) {
        this.networkAdapter = networkAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_nav_fragment"), new FrameLayout(getActivity()));
        // The pairs are built once per view creation, so repeated clicks on one button pass the
        // same two fragment instances.
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "interstitials_btn")).setOnClickListener(new NavClickListener(new DebugNavFragment(this.networkAdapter), new InterstitialFragment(this.networkAdapter)));
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "banner_btn")).setOnClickListener(new NavClickListener(new DebugNavFragment(this.networkAdapter), new BannerDebuggerFragment(this.networkAdapter)));
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "native_btn")).setOnClickListener(new NavClickListener(new DebugNavFragment(this.networkAdapter), new NativeFragment(this.networkAdapter)));
        View interstitialsButton = view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "interstitials_btn"));
        // The null check comes first, so isAdTypeEnabled is never called on a null adapter; for an
        // adapter enabling only type 2, this button shows while the banner and native buttons are
        // gone.
        interstitialsButton.setVisibility((this.networkAdapter == null || this.networkAdapter.isAdTypeEnabled(getActivity(), 1) || this.networkAdapter.isAdTypeEnabled(getActivity(), 2) || this.networkAdapter.isAdTypeEnabled(getActivity(), 3)) ? View.VISIBLE : View.GONE);
        View bannerButton = view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "banner_btn"));
        bannerButton.setVisibility((this.networkAdapter == null || this.networkAdapter.isAdTypeEnabled(getActivity(), 0)) ? View.VISIBLE : View.GONE);
        View nativeButton = view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "native_btn"));
        nativeButton.setVisibility((this.networkAdapter == null || this.networkAdapter.isAdTypeEnabled(getActivity(), 4)) ? View.VISIBLE : View.GONE);
        // Without an adapter the info layout keeps whatever visibility the layout file gives it.
        if (this.networkAdapter != null) {
            TDDebuggerAdapterInfoLayout adapterInfoLayout = (TDDebuggerAdapterInfoLayout) view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "adapter_info_layout"));
            adapterInfoLayout.c(getActivity(), this.networkAdapter);
            adapterInfoLayout.setVisibility(View.VISIBLE);
        }
        ((EditText) view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "placement_input"))).addTextChangedListener(new PlacementTextWatcher());
        return view;
    }
}
