/*
 * Inflates the info layout and attaches a new DebuggerInfoAdapter to its list each time the view
 * is created, so the list rows are rebuilt from the current settings then.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import util.ResourceUtils;

public class DebuggerInfoFragment extends Fragment {
    public ListView listView;
    public DebuggerInfoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_info_fragment"), new FrameLayout(getContext()));
        this.listView = (ListView) view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "debugger_info_listview"));
        // Both fields are replaced on each view creation; the old adapter is not reused.
        this.adapter = new DebuggerInfoAdapter(getContext());
        this.listView.setAdapter(this.adapter);
        return view;
    }
}
