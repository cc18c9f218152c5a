/*
 * Runs a debug screen for banner ads with two panels: one drives an inline banner view, the other
 * a banner window placed by BannerManager. The radio group, the three spinners and the text fields
 * all feed updateViews, which enables the right fields, fills size and position values and redraws
 * the grey preview popup through showPopupWindow. Width and height are entered in
 * density-independent units and multiplied by the display scale. X and y are raw pixels. Buttons
 * load, show, hide or destroy the banner for the placement id from the base fragment.
 */
package app.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.banner.BannerManager;

import model.BannerSize;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import java.util.Locale;

import sizes.AdSizes;
import core.AdNetworkAdapter;
import util.DisplayUtils;
import util.Logger;
import util.ResourceUtils;
import ui.PopupFactory;

public class BannerDebuggerFragment extends BaseAdFragment {

	/**
	 * Item list shared by the type spinners of both panels; listeners pass the selected text to
	 * AdSizes.forName and compare it with "custom".
	 */
	public static String[] sizeNames = new String[]{
		AdSizes.flat.name,
		AdSizes.medium.name,
		AdSizes.small.name,
		AdSizes.large.name,
		AdSizes.leaderboard.name,
		AdSizes.skyscraper.name,
		AdSizes.fromDimensions(0, 0).name};

	/**
	 * Compared by exact text in the show, watcher and updateViews code, so renaming an entry
	 * changes which branch runs.
	 */
	public static String[] positionNames = new String[]{"TOP","BOTTOM","CUSTOM"};

	public TDBannerAdViewDebugger bannerView;
	public RelativeLayout bannerWindowLayout;
	public RelativeLayout bannerViewLayout;

	public PopupWindow popupWindow;

	public CheckBox fullscreenCheckBox;
	public Spinner typeSpinner;
	public Spinner windowTypeSpinner;
	public Spinner positionSpinner;

	public EditText xInput;
	public EditText yInput;

	public TextView xLabel;
	public TextView yLabel;

	public EditText widthInput;
	public EditText heightInput;

	/**
	 * Keeps the given adapter in the base class; load calls choose their overloads by whether
	 * networkAdapter is null.
	 */
	public BannerDebuggerFragment(AdNetworkAdapter networkAdapter) {
		super(networkAdapter);
	}

	/**
	 * The framework re-creates fragments through a public no-argument constructor; this one passes
	 * no adapter to the base class.
	 */
	public BannerDebuggerFragment() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Tear down the placement's banner and any preview popup together with the view, so neither
		// outlives the fragment's views.
		BannerManager.destroy(getActivity(), getPlacementId());
		// popupWindow stays null until showPopupWindow has built a preview at least once.
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * Hides both panels and the fullscreen box, then shows only the panel whose radio id matches;
	 * any other id leaves everything hidden. updateViews then refills the fields for the panel now
	 * visible.
	 */
	public class TypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int optionSelected) {
			bannerViewLayout.setVisibility(View.GONE);
			bannerWindowLayout.setVisibility(View.GONE);
			fullscreenCheckBox.setVisibility(View.GONE);

			if (optionSelected == ResourceUtils.getResourceId(getContext(), "id", "banner_view_radiobutton")) {
				bannerViewLayout.setVisibility(View.VISIBLE);
			} else if (optionSelected == ResourceUtils.getResourceId(getContext(), "id", "banner_window_radiobutton")) {
				bannerWindowLayout.setVisibility(View.VISIBLE);
				fullscreenCheckBox.setVisibility(View.VISIBLE);
			}
			updateViews();
		}
	}

	/**
	 * Mode 0 is wired to the inline panel's load button and mode 1 to the window panel's; any
	 * other value does nothing.
	 */
	public class LoadClickListener implements View.OnClickListener {

		public int mode;

		public LoadClickListener(int mode) {
			this.mode = mode;
		}

		public void onClick(View view) {

			if (mode == 0) {

				// Each branch logs first, then picks its call by whether the spinner reads
				// "custom" (no size passed) or names a size that AdSizes.forName resolves.
				if (networkAdapter != null) {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s with %s", typeSpinner.getSelectedItem(), networkAdapter.getName()));

					if (typeSpinner.getSelectedItem().equals("custom")) {
						bannerView.C(
								getActivity(),
								getPlacementId(),
								networkAdapter,
								adListener
						);
					} else {
						bannerView.B(
								getActivity(),
								getPlacementId(),
								AdSizes.forName((String) typeSpinner.getSelectedItem()),
								networkAdapter,
								adListener
						);
					}
				} else {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s", typeSpinner.getSelectedItem()));

					if (typeSpinner.getSelectedItem().equals("custom")) {
						bannerView.z(
								getActivity(),
								getPlacementId(),
								adListener
						);
					} else {
						bannerView.y(
								getActivity(),
								getPlacementId(),
								AdSizes.forName((String) typeSpinner.getSelectedItem()),
								adListener
						);
					}
				}

			} else if (mode == 1) {

				// Both fields are parsed on every mode-1 load, even for named sizes; a field that
				// holds no integer is logged and nothing is loaded.
				int customWidth;
				int customHeight;
				try {
					customWidth = Integer.parseInt(widthInput.getText().toString());
					customHeight = Integer.parseInt(heightInput.getText().toString());
				} catch (NumberFormatException ex) {
					Logger.log(ex);
					return;
				}

				// The width and height parsed above are used only when the window spinner reads
				// "custom"; named sizes go through BannerManager.sizeToName instead.
				if (networkAdapter != null) {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s with %s", windowTypeSpinner.getSelectedItem(), networkAdapter.getName()));

					if (windowTypeSpinner.getSelectedItem().equals("custom")) {
						BannerManager.loadWithSize(
								getActivity(),
								getPlacementId(),
								customWidth,
								customHeight,
								adListener
						);
					} else {
						BannerManager.loadWithSizeName(
								getActivity(),
								getPlacementId(),
								BannerManager.sizeToName(AdSizes.forName((String) windowTypeSpinner.getSelectedItem())),
								adListener
						);
					}
				} else {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s", windowTypeSpinner.getSelectedItem()));

					if (windowTypeSpinner.getSelectedItem().equals("custom")) {
						BannerManager.loadWithSize(
								getActivity(),
								getPlacementId(),
								customWidth,
								customHeight,
								adListener
						);
					} else {
						BannerManager.loadWithSizeName(
								getActivity(),
								getPlacementId(),
								BannerManager.sizeToName(AdSizes.forName((String) windowTypeSpinner.getSelectedItem())),
								adListener
						);
					}
				}
			}
		}
	}

	/**
	 * Mode 0 acts on the inline banner view and mode 1 on the placement's banner window; "Destroy
	 * Banner" is logged for either.
	 */
	public class DestroyClickListener implements View.OnClickListener {

		public int mode;

		public DestroyClickListener(int mode) {
			this.mode = mode;
		}

		public void onClick(View view) {
			logMessage("Destroy Banner");

			if (mode == 0) {
				bannerView.s(getActivity());
			} else if (mode == 1) {
				// Clicks already run on the UI thread, so runOnUiThread runs the destroy at once
				// and the status logged next reflects it.
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						BannerManager.destroy(getActivity(), getPlacementId());
					}
				});
				logMessage("IsReady: " + BannerManager.isShowing(getPlacementId()));
			}
		}
	}

	public class ShowWindowClickListener implements View.OnClickListener {
		public void onClick(View view) {
				logMessage(String.format(Locale.ENGLISH, "Show Banner at %s", positionSpinner.getSelectedItem()));

			// Only TOP and BOTTOM are passed by name to showAligned; CUSTOM and anything else fall
			// to the coordinate branch.
			if (positionSpinner.getSelectedItem().equals("TOP") || positionSpinner.getSelectedItem().equals("BOTTOM")) {
				if (fullscreenCheckBox.isChecked()) {
					// Hides the status and navigation bars on the fragment's root view before
					// showing, and only when the box is checked.
					requireView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				}
				BannerManager.showAligned(
						getActivity(),
						getPlacementId(),
						(String) positionSpinner.getSelectedItem()
				);
			} else {
				// CUSTOM placement uses the raw x and y fields as pixel coordinates; a field that
				// holds no integer is logged and nothing is shown.
				try {
					BannerManager.showAt(
						getActivity(),
						getPlacementId(),
						Integer.parseInt(xInput.getText().toString()),
						Integer.parseInt(yInput.getText().toString())
					);
				} catch (NumberFormatException ex) {
					Logger.log(ex);
				}
			}
		}
	}

	public class HideClickListener implements View.OnClickListener {
		public void onClick(View view) {
			logMessage("Hide Banner");
			BannerManager.hide(getActivity(), getPlacementId());
		}
	}

	/**
	 * Shared by all three spinners: any new selection re-runs updateViews.
	 */
	public class SpinnerListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			updateViews();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Attached to both the x and y fields.
	 */
	public class PositionTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Resizes only while the inline panel is visible, the banner view exists, "custom" is
			// selected and both size fields hold text.
			if (bannerViewLayout.getVisibility() == View.VISIBLE) {
				if (bannerView != null && typeSpinner.getSelectedItem().equals("custom")) {
					try {
						if (!widthInput.getText().toString().isEmpty()
							&& !heightInput.getText().toString().isEmpty()) {
							resizeBannerView();
						}
					} catch (Exception ex) {
						Logger.log(ex);
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs on every edit, even in the inline panel, where showPopupWindow only closes an
			// open preview.
			showPopupWindow();
		}
	}

	/**
	 * Attached to both size fields. In the inline panel it resizes a custom banner. In the window
	 * panel it recentres x and redraws the preview.
	 */
	public class SizeTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				if (bannerViewLayout.getVisibility() == View.VISIBLE) {
					if (typeSpinner.getSelectedItem().equals("custom")) {
						resizeBannerView();
					}
				} else {
					// For TOP or BOTTOM, x follows the new width. Example: width 300, scale 3.0,
					// screen 1080 gives 900 px and x = (1080 - 900) / 2 = 90. Setting x also fires
					// PositionTextWatcher.
					if (!positionSpinner.getSelectedItem().equals("CUSTOM")) {
						int screenWidth = DisplayUtils.getScreenWidth(getActivity());
						float scale = DisplayUtils.getScale(getActivity());
						int customWidth = (int) (Integer.parseInt(widthInput.getText().toString()) * scale);
						xInput.setText(String.format(Locale.ENGLISH, "%d", (screenWidth - customWidth) / 2));
					}
					// An empty or non-numeric width throws before this call; the exception is
					// logged and the preview is left as it was.
					showPopupWindow();
				}
			} catch (Exception ex) {
				Logger.log(ex);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * Turns the typed sizes into pixels on the banner view, e.g. 320 x 50 at scale 2.0 gives 640 x
	 * 100. Input that does not parse is logged and the size is left unchanged.
	 */
	public final void resizeBannerView() {
		try {
			int width = Integer.parseInt(widthInput.getText().toString());
			int height = Integer.parseInt(heightInput.getText().toString());

			float scale = DisplayUtils.getScale(getActivity());

			bannerView.getLayoutParams().width = (int) (width * scale);
			bannerView.getLayoutParams().height = (int) (height * scale);

			// The layout params object was changed in place; setting it again makes the view lay
			// itself out with the new size.
			bannerView.setLayoutParams(bannerView.getLayoutParams());
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}

	/**
	 * Shows a translucent grey box of the typed size at x and y as a preview of where the window
	 * banner will appear.
	 */
	public final void showPopupWindow() {
		float scale = DisplayUtils.getScale(getActivity());
		int screenWidth = DisplayUtils.getScreenWidth(getActivity());

		try {
			// All four fields are parsed before the old popup is dismissed, so one bad field
			// leaves the previous preview on screen.
			int posX = Integer.parseInt(xInput.getText().toString());
			int posY = Integer.parseInt(yInput.getText().toString());

			int width = (int) (Integer.parseInt(widthInput.getText().toString()) * scale);
			int height = (int) (Integer.parseInt(heightInput.getText().toString()) * scale);

			// A width of 0 or below fills the screen width; height gets no such fallback.
			if (width <= 0) {
				width = screenWidth;
			}

			// At most one preview exists: the old one is closed before any new one is built, even
			// when the window panel is hidden.
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}

			if (bannerWindowLayout.getVisibility() == View.VISIBLE) {
				FrameLayout dummyParent = new FrameLayout(getActivity());
				dummyParent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																		 ViewGroup.LayoutParams.MATCH_PARENT));
				dummyParent.setBackgroundColor(Color.argb(155, 155, 155, 155));
				// The preview is non-clickable and untouchable, so touches go to the UI underneath
				// it.
				dummyParent.setClickable(false);
				popupWindow = PopupFactory.create(getActivity(), dummyParent, width, height);
				popupWindow.getContentView().setLayoutParams(new FrameLayout.LayoutParams(width, height));
				popupWindow.setTouchable(false);

				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						// posX and posY are final locals captured by the Runnable; the popup is
						// read from the field when the Runnable runs.
						popupWindow.showAtLocation(getActivity().getWindow().getDecorView().getRootView(),
														   Gravity.NO_GRAVITY, posX, posY);
					}
				});
			}
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}

	/**
	 * Puts the fields in the state the current panel and spinners allow. It disables all four
	 * inputs, re-enables only the editable ones, fills in values and ends by redrawing the
	 * preview. Setting text here fires the text watchers, which run their own resize or preview
	 * steps.
	 */
	public final void updateViews() {
		float scale = DisplayUtils.getScale(getActivity());
		int screenWidth = DisplayUtils.getScreenWidth(getActivity());

		try
		{
			xInput.setEnabled(false);
			yInput.setEnabled(false);

			widthInput.setEnabled(false);
			heightInput.setEnabled(false);

			if (bannerViewLayout.getVisibility() == View.VISIBLE) {

				xInput.setVisibility(View.GONE);
				yInput.setVisibility(View.GONE);
				xLabel.setVisibility(View.GONE);
				yLabel.setVisibility(View.GONE);

				// The inline panel hides the x and y fields; its size fields track the banner view
				// itself.
				BannerSize bannerSize = AdSizes.forName((String)typeSpinner.getSelectedItem());

				if (bannerSize.name.equalsIgnoreCase("custom")) {

					widthInput.setEnabled(true);
					heightInput.setEnabled(true);

					// Custom type: the fields show the banner's current pixel size divided by
					// scale, e.g. 640 px at 2.0 shows 320.
					widthInput.setText(String.format(Locale.ENGLISH, "%s", (int)(bannerView.getWidth() / scale)));
					heightInput.setText(String.format(Locale.ENGLISH, "%s", (int)(bannerView.getHeight() / scale)));
				} else {
					// Text is written only when it differs, so an unchanged size does not fire the
					// watchers again.
					if (!widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", bannerSize.width))) {
						widthInput.setText(String.format(Locale.ENGLISH, "%s", bannerSize.width));
					}
					if (!heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", bannerSize.height))) {
						heightInput.setText(String.format(Locale.ENGLISH, "%s", bannerSize.height));
					}

					resizeBannerView();
				}

			} else {
				// Reached whenever the inline panel is not visible, including when no radio button
				// is checked.
				xInput.setVisibility(View.VISIBLE);
				yInput.setVisibility(View.VISIBLE);
				xLabel.setVisibility(View.VISIBLE);
				yLabel.setVisibility(View.VISIBLE);

				BannerSize bannerSize = AdSizes.forName((String)windowTypeSpinner.getSelectedItem());

				if (bannerSize.name.equalsIgnoreCase("custom")) {
					widthInput.setEnabled(true);
					heightInput.setEnabled(true);

					// Custom size: only the CUSTOM position makes x and y editable. TOP sets y to
					// 0. BOTTOM sets y to screen height minus the scaled height, e.g. 1920 - 3.0 *
					// 50 = 1770. x is left as it was.
					if (positionSpinner.getSelectedItem().equals("CUSTOM")) {
						xInput.setEnabled(true);
						yInput.setEnabled(true);
					} else if (positionSpinner.getSelectedItem().equals("TOP")) {
						yInput.setText(String.format(Locale.ENGLISH, "%d", (0)));
					} else if (positionSpinner.getSelectedItem().equals("BOTTOM")) {
						yInput.setText(String.format(Locale.ENGLISH, "%d", (int)(DisplayUtils.getScreenHeight(getActivity()) - (scale * Integer.parseInt(heightInput.getText().toString())))));
					}
				} else {
					String position = (String)positionSpinner.getSelectedItem();

					if (!widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", bannerSize.width))) {
						widthInput.setText(String.format(Locale.ENGLISH, "%s", bannerSize.width));
					}
					if (!heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", bannerSize.height))) {
						heightInput.setText(String.format(Locale.ENGLISH, "%s", bannerSize.height));
					}

					// Center the position
					int width = 0;
					// A size of 0 or less spans the whole screen, so the centred x works out to 0.
					if (bannerSize.width > 0) {
						width = (int)(scale * bannerSize.width);
					} else {
						width = screenWidth;
					}

					// Example: screen 1080, scale 3.0, width 320 gives 960 px and x = (1080 - 960)
					// / 2 = 60.
					int customX = (screenWidth - width) / 2;

					if (position.equalsIgnoreCase("TOP")) {

						xInput.setText(String.format(Locale.ENGLISH, "%d", customX));
						yInput.setText(String.format(Locale.ENGLISH, "%d", 0));

					} else if (position.equalsIgnoreCase("BOTTOM")) {

						// BOTTOM measures from the decor view height, e.g. 1920 - 3.0 * 50 = 1770.
						int customY = (int)(getActivity().getWindow().getDecorView().getHeight() - (scale * bannerSize.height));
						xInput.setText(String.format(Locale.ENGLISH, "%d", customX));
						yInput.setText(String.format(Locale.ENGLISH, "%d", customY));
					} else {
						// Any other position, i.e. CUSTOM, lets the user type x and y.
						xInput.setEnabled(true);
						yInput.setEnabled(true);
					}
				}
			}

			showPopupWindow();
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
		super.onCreateView(layoutInflater, viewGroup, bundle);
		// With a root given, inflate attaches the layout to the new FrameLayout and returns that
		// wrapper, which becomes the fragment's view.
		View view = layoutInflater.inflate(
				ResourceUtils.getResourceId(getContext(), "layout", "debugger_banner_fragment"),
				new FrameLayout(getActivity()));

		((RadioGroup) view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "banner_radiogroup")))
        .setOnCheckedChangeListener(new TypeCheckedListener());

		fullscreenCheckBox = (CheckBox)view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "fullscreen_checkbox"));

		bannerViewLayout = (RelativeLayout)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_view_layout"));

		bannerView = (TDBannerAdViewDebugger)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_view"));

		(view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_banner_btn")))
		.setOnClickListener(new LoadClickListener(0));

		(view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "destroy_banner_btn")))
		.setOnClickListener(new DestroyClickListener(0));

		typeSpinner = (Spinner)view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "banner_spinner"));
		ArrayAdapter adapter = new ArrayAdapter<String>(
				getContext(),
				android.R.layout.simple_spinner_item,
				sizeNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
		typeSpinner.setOnItemSelectedListener(new SpinnerListener());

		bannerWindowLayout = (RelativeLayout)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_layout"));

		(view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_banner_window_btn")))
		.setOnClickListener(new LoadClickListener(1));

		(view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_banner_window_btn")))
		.setOnClickListener(new ShowWindowClickListener());

		(view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "hide_banner_window_btn")))
		.setOnClickListener(new HideClickListener());

		(view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "destroy_banner_window_btn")))
		.setOnClickListener(new DestroyClickListener(1));

		windowTypeSpinner = (Spinner)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_type_spinner"));

		adapter = new ArrayAdapter<String>(
				getContext(),
				android.R.layout.simple_spinner_item,
				sizeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        windowTypeSpinner.setAdapter(adapter);
		windowTypeSpinner.setOnItemSelectedListener(new SpinnerListener());

		positionSpinner = (Spinner)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_position_spinner"));

		adapter = new ArrayAdapter<String>(
				getContext(),
				android.R.layout.simple_spinner_item,
				positionNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        positionSpinner.setAdapter(adapter);
		positionSpinner.setOnItemSelectedListener(new SpinnerListener());

		xInput = (EditText)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_x_input"));

		yInput = (EditText)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_y_input"));

		xLabel = (TextView)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_x_label"));
		yLabel = (TextView)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_y_label"));

		widthInput = (EditText)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_width_input"));

		heightInput = (EditText)view.findViewById(
				ResourceUtils.getResourceId(getContext(), "id", "banner_window_height_input"));

		// Watchers are added only after every field is assigned, since each watcher reads the
		// other fields.
		xInput.addTextChangedListener(new PositionTextWatcher());
		yInput.addTextChangedListener(new PositionTextWatcher());

		widthInput.addTextChangedListener(new SizeTextWatcher());
		heightInput.addTextChangedListener(new SizeTextWatcher());

		// Fills in the first field values and preview once all views and listeners are in place.
		updateViews();

		return (view);
    }
}
