package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import util.ResourceUtils;

/**
 * Shows a log adapter that is passed in; the caller owns it and keeps it filled.
 */
public class DebugLogFragment extends Fragment {
    public DebugLogAdapter adapter;

    /**
     * The framework recreates this fragment through the no-arg constructor, without the adapter,
     * unless the host's fragment factory passes it in again.
     */
    public DebugLogFragment() {
    }

    public DebugLogFragment(DebugLogAdapter logAdapter) {
        this.adapter = logAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_log_fragment"), new FrameLayout(getActivity()));
        ((ListView) view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "debugger_log_listview"))).setAdapter(this.adapter);
        return view;
    }
}
