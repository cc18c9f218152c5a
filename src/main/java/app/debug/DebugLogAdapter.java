package app.debug;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The debugger log: one line per message, oldest first.
 */
public class DebugLogAdapter extends ArrayAdapter<String> {
    public DebugLogAdapter(Context context) {
        // Starts empty; lines are added one by one and shown in the order added.
        super(context, android.R.layout.simple_list_item_1);
    }
}
