/*
 * Shows a debug settings list whose rows are built once as InfoItem objects and bound to row views
 * in getView by their type code. Text rows hold values copied from the SDK manager at build time,
 * while toggle, spinner and user ID rows read the live config each time they are bound. Each
 * editable row carries a listener that serves both as the reader used while binding and as the
 * writer that stores the user's change back through the SDK manager or its config. The five type
 * codes and getViewTypeCount must agree, since list recycling relies on them.
 */
package app.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import config.AppCredentials;
import core.SdkManager;
import util.Logger;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class DebuggerInfoAdapter extends ArrayAdapter {
    /**
     * On a content rating selection the spinner position indexes straight into this array, and the
     * same array supplies that spinner's options, so positions and values stay in step only while
     * this one array is used for both.
     */
    public static final String[] RATINGS = {"", "G", "PG", "T", "MA"};
    /**
     * Spinner positions 0, 1 and 2 are handed to a_2.a(position) on selection, so this order must
     * match what that lookup expects for each index.
     */
    public static final String[] TRI_STATE_OPTIONS = {com.tapdaq.sdk.a_2.FALSE.toString(), com.tapdaq.sdk.a_2.TRUE.toString(), com.tapdaq.sdk.a_2.UNKNOWN.toString()};
    /**
     * List order is display order; getView and getItemViewType index it by position.
     */
    public ArrayList<InfoItem> items;

    public static String[] getRatings() {
        return RATINGS;
    }

    // Item types: 0 text, 1 text entry, 2 toggle, 3 spinner, 4 header.
    public class InfoItem {
        /**
         * At most one of the three listener fields is set per item, matching its type: toggles use
         * this one, spinners the selection listener, and the user ID entry row the click listener.
         */
        public CompoundButton.OnCheckedChangeListener checkedListener;
        public View.OnClickListener clickListener;
        public AdapterView.OnItemSelectedListener itemSelectedListener;
        public String[] options;
        public String text;
        public String title;
        public int type;

        public InfoItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public InfoItem(int type, String title, String text) {
            this.type = type;
            this.title = title;
            this.text = text;
        }

        /**
         * The given array is stored by reference, so spinner rows share TRI_STATE_OPTIONS or
         * RATINGS rather than copies.
         */
        public InfoItem(int type, String title, String[] options) {
            this.type = type;
            this.title = title;
            this.options = options;
        }

        public int getType() {
            return this.type;
        }

        public String getTitle() {
            return this.title;
        }

        public String getText() {
            return this.text;
        }

        public String[] getOptions() {
            return this.options;
        }

        /**
         * Setters return the item so buildItems can create and configure a row in one expression.
         */
        public InfoItem setCheckedListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
            this.checkedListener = onCheckedChangeListener;
            return this;
        }

        public InfoItem setItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
            this.itemSelectedListener = onItemSelectedListener;
            return this;
        }

        public InfoItem setClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
            return this;
        }

        public CompoundButton.OnCheckedChangeListener getCheckedListener() {
            return this.checkedListener;
        }

        public AdapterView.OnItemSelectedListener getItemSelectedListener() {
            return this.itemSelectedListener;
        }

        public View.OnClickListener getClickListener() {
            return this.clickListener;
        }
    }

    public DebuggerInfoAdapter(Context context) {
        // Resource 0 is never inflated by the base class because getView is overridden, and
        // getCount reads items rather than the base class's own empty list.
        super(context, 0);
        this.items = new ArrayList<>();
        // Runs after items exists, since buildItems clears and fills it.
        buildItems();
    }

    public final void buildItems() {
        // Clearing first lets a repeat call rebuild the list without duplicating rows.
        this.items.clear();
        // These five values are read once here, so a later change to them shows only after
        // buildItems runs again.
        this.items.add(new InfoItem(0, "SDK Version", SdkManager.getSdkVersion()));
        this.items.add(new InfoItem(0, "Plugin Version", SdkManager.getInstance().getConfig().getPluginVersion()));
        this.items.add(new InfoItem(0, "SDK Status", com.tapdaq.sdk.b_2.a(SdkManager.getInstance().getStatus())));
        this.items.add(new InfoItem(0, "AppId", AppCredentials.getAppId()));
        this.items.add(new InfoItem(0, "Client Key", AppCredentials.getClientKey()));
        this.items.add(new InfoItem(4, "User ID"));
        // getView casts this row's click listener to UserIdListener, so every type 1 row needs
        // one.
        this.items.add(new InfoItem(1, "UserId").setClickListener(new UserIdListener()));
        this.items.add(new InfoItem(2, "Forward UserId").setCheckedListener(new ForwardUserIdListener()));
        this.items.add(new InfoItem(4, "Tapdaq Settings"));
        this.items.add(new InfoItem(2, "Auto Reload").setCheckedListener(new AutoReloadListener()));
        this.items.add(new InfoItem(2, "Mute").setCheckedListener(new MuteListener()));
        this.items.add(new InfoItem(4, "Privacy"));
        // getView casts a type 3 row's selection listener to SpinnerListener, and the key string
        // chooses which setting it reads and writes.
        this.items.add(new InfoItem(3, "User Subject To GDPR", TRI_STATE_OPTIONS).setItemSelectedListener(new SpinnerListener("UserSubjectToGdpr")));
        this.items.add(new InfoItem(3, "Consent", TRI_STATE_OPTIONS).setItemSelectedListener(new SpinnerListener("GdprConsent")));
        this.items.add(new InfoItem(3, "Age Restricted User", TRI_STATE_OPTIONS).setItemSelectedListener(new SpinnerListener("AgeRestrictedUser")));
        this.items.add(new InfoItem(3, "AdMob Content Rating", RATINGS).setItemSelectedListener(new SpinnerListener("AdMobContentRating")));
        this.items.add(new InfoItem(3, "User Subject To US Privacy", TRI_STATE_OPTIONS).setItemSelectedListener(new SpinnerListener("UserSubjectToUSPrivacy")));
        this.items.add(new InfoItem(3, "US Privacy Do Not Sell", TRI_STATE_OPTIONS).setItemSelectedListener(new SpinnerListener("USPrivacy")));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type code, which must stay within 0 to 4 because the list view requires
        // view types below getViewTypeCount.
        return this.items.get(position).getType();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View row;
        int itemViewType = getItemViewType(position);
        // The list view passes back only rows of the same view type, so a non-null view can be
        // reused without checking its layout.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (itemViewType == 0) {
                row = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_info_text_item"), null);
            } else if (itemViewType == 1) {
                row = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_info_textentry_item"), null);
            } else if (itemViewType == 2) {
                row = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_info_toggle_item"), null);
            } else if (itemViewType == 3) {
                row = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_info_spinner_item"), null);
            } else {
                row = itemViewType == 4 ? layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_info_header_item"), null) : view;
            }
        } else {
            row = view;
        }
        InfoItem infoItem = this.items.get(position);
        // A row whose layout has no item_title view gets no title.
        TextView textView = (TextView) row.findViewById(ResourceUtils.getResourceId(getContext(), "id", "item_title"));
        if (textView != null) {
            textView.setText(infoItem.getTitle());
        }
        if (itemViewType == 0) {
            ((TextView) row.findViewById(ResourceUtils.getResourceId(getContext(), "id", "item_text"))).setText(infoItem.getText());
        } else if (itemViewType == 1) {
            EditText editText = (EditText) row.findViewById(ResourceUtils.getResourceId(getContext(), "id", "item_edittext"));
            UserIdListener userIdListener = (UserIdListener) infoItem.getClickListener();
            // The listener keeps only the most recently bound field, and its click saves whatever
            // text that field holds at click time.
            userIdListener.bindInput(editText);
            // Fills the field from the stored user ID each time the row is bound, which replaces
            // any unsaved text.
            editText.setText(userIdListener.getUserId());
            row.findViewById(ResourceUtils.getResourceId(getContext(), "id", "item_button")).setOnClickListener(userIdListener);
        } else if (itemViewType == 2) {
            CompoundButton.OnCheckedChangeListener checkedListener = infoItem.getCheckedListener();
            // A toggle whose listener is none of the three known kinds is shown unchecked.
            boolean checked = false;
            if (checkedListener instanceof AutoReloadListener) {
                checked = ((AutoReloadListener) checkedListener).isAutoReload();
            } else if (checkedListener instanceof ForwardUserIdListener) {
                checked = ((ForwardUserIdListener) checkedListener).isForwardUserId();
            } else if (checkedListener instanceof MuteListener) {
                checked = ((MuteListener) checkedListener).isMuted();
            }
            ToggleButton toggleButton = (ToggleButton) row.findViewById(ResourceUtils.getResourceId(getContext(), "id", "item_toggle"));
            // A recycled view's old listener is detached before the check state is set, so it
            // cannot write this row's value into its own setting.
            toggleButton.setOnCheckedChangeListener(null);
            toggleButton.setChecked(checked);
            toggleButton.setOnCheckedChangeListener(infoItem.getCheckedListener());
        } else if (itemViewType == 3) {
            SpinnerListener spinnerListener = (SpinnerListener) infoItem.getItemSelectedListener();
            // A new options adapter is built on each bind, so a recycled spinner row never keeps
            // another row's options.
            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, infoItem.getOptions());
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = (Spinner) row.findViewById(ResourceUtils.getResourceId(getContext(), "id", "item_spinner"));
            spinner.setAdapter(arrayAdapter);
            spinner.setOnItemSelectedListener(spinnerListener);
            // The selection is the index of the live value's text in the options; for example, a
            // consent value whose text equals TRI_STATE_OPTIONS[1] selects position 1.
            spinner.setSelection(Arrays.asList(infoItem.getOptions()).indexOf(spinnerListener.getValue()));
        }
        return row;
    }

    @Override
    public int getViewTypeCount() {
        // Five types, codes 0 through 4, as listed above InfoItem.
        return 5;
    }

    /**
     * Shared by the single user ID row; getView rebinds its field each time that row is bound.
     */
    public class UserIdListener implements View.OnClickListener {
        public EditText input;

        public UserIdListener() {
        }

        public String getUserId() {
            return SdkManager.getInstance().getConfig().getUserId();
        }

        public void bindInput(EditText editText) {
            this.input = editText;
        }

        @Override
        public void onClick(View view) {
            // Before the row has been bound there is no field, and a click stores nothing.
            if (this.input != null) {
                SdkManager.getInstance().setUserId(DebuggerInfoAdapter.this.getContext(), this.input.getText().toString());
            }
        }
    }

    /**
     * Reads and writes the same mute flag on the config with no copy kept here, so the toggle
     * reflects any change made elsewhere on the next bind.
     */
    public class MuteListener implements CompoundButton.OnCheckedChangeListener {
        public MuteListener() {
        }

        public boolean isMuted() {
            return SdkManager.getInstance().getConfig().isMuted();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            SdkManager.getInstance().getConfig().setMuted(isChecked);
        }
    }

    /**
     * Same pattern as MuteListener, for the auto reload flag.
     */
    public class AutoReloadListener implements CompoundButton.OnCheckedChangeListener {
        public AutoReloadListener() {
        }

        public boolean isAutoReload() {
            return SdkManager.getInstance().getConfig().isAutoReload();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            SdkManager.getInstance().getConfig().setAutoReload(isChecked);
        }
    }

    /**
     * Same pattern, for the forward user ID flag; the entered user ID itself is saved by
     * UserIdListener.
     */
    public class ForwardUserIdListener implements CompoundButton.OnCheckedChangeListener {
        public ForwardUserIdListener() {
        }

        public boolean isForwardUserId() {
            return SdkManager.getInstance().getConfig().isForwardUserId();
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            SdkManager.getInstance().getConfig().setForwardUserId(isChecked);
        }
    }

    public class SpinnerListener implements AdapterView.OnItemSelectedListener {
        /**
         * Matched case-insensitively against six fixed names in both getValue and onItemSelected,
         * so a new setting needs a branch in each.
         */
        public String key;

        public SpinnerListener(String key) {
            this.key = key;
        }

        /**
         * Returns the setting's text as shown in the spinner: five settings give their tri-state
         * value's toString, and the content rating gives its stored string.
         */
        public String getValue() {
            if (this.key.equalsIgnoreCase("UserSubjectToGdpr")) {
                return SdkManager.getInstance().getConfig().getUserSubjectToGdpr().toString();
            }
            if (this.key.equalsIgnoreCase("GdprConsent")) {
                return SdkManager.getInstance().getConfig().getGdprConsent().toString();
            }
            if (this.key.equalsIgnoreCase("AgeRestrictedUser")) {
                return SdkManager.getInstance().getConfig().getAgeRestrictedUser().toString();
            }
            if (this.key.equalsIgnoreCase("AdMobContentRating")) {
                return SdkManager.getInstance().getConfig().getAdMobContentRating();
            }
            if (this.key.equalsIgnoreCase("UserSubjectToUSPrivacy")) {
                return SdkManager.getInstance().getConfig().getUserSubjectToUSPrivacy().toString();
            }
            if (this.key.equalsIgnoreCase("USPrivacy")) {
                return SdkManager.getInstance().getConfig().getUSPrivacy().toString();
            }
            // An unmatched key falls back to the unknown option's text, which is the third
            // tri-state position.
            Logger.log("Unknown Selection");
            return com.tapdaq.sdk.a_2.UNKNOWN.toString();
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Tri-state settings turn the position back into a value through a_2.a and are stored
            // through the SDK manager with a context; the content rating is written straight to
            // the config as the RATINGS entry at that position.
            if (this.key.equalsIgnoreCase("UserSubjectToGdpr")) {
                SdkManager.getInstance().setUserSubjectToGdpr(DebuggerInfoAdapter.this.getContext(), com.tapdaq.sdk.a_2.a(position));
            } else if (this.key.equalsIgnoreCase("GdprConsent")) {
                SdkManager.getInstance().setGdprConsent(DebuggerInfoAdapter.this.getContext(), com.tapdaq.sdk.a_2.a(position));
            } else if (this.key.equalsIgnoreCase("AgeRestrictedUser")) {
                SdkManager.getInstance().setAgeRestrictedUser(DebuggerInfoAdapter.this.getContext(), com.tapdaq.sdk.a_2.a(position));
            } else if (this.key.equalsIgnoreCase("AdMobContentRating")) {
                SdkManager.getInstance().getConfig().setAdMobContentRating(getRatings()[position]);
            } else if (this.key.equalsIgnoreCase("UserSubjectToUSPrivacy")) {
                SdkManager.getInstance().setUserSubjectToUSPrivacy(DebuggerInfoAdapter.this.getContext(), com.tapdaq.sdk.a_2.a(position));
            } else if (this.key.equalsIgnoreCase("USPrivacy")) {
                SdkManager.getInstance().setUSPrivacy(DebuggerInfoAdapter.this.getContext(), com.tapdaq.sdk.a_2.a(position));
            } else {
                Logger.log("Unknown Selection");
            }
        }

        /**
         * With nothing selected the setting is left as it is.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
