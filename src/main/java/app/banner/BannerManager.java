/*
 * Keeps one ad banner per placement name, each hosted in its own PopupWindow, and loads, shows,
 * hides and destroys them. load builds the view and popup and records them in two shared static
 * maps; showAligned computes a pixel position and hands off to showAt. hide only dismisses the
 * popup, while destroy also drops both map entries. Window changes are posted to the UI thread.
 */
package app.banner;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.tapdaq.sdk.TMBannerAdView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import model.BannerSize;
import sizes.AdSizes;
import util.DisplayUtils;
import util.Logger;
import ui.PopupFactory;
import listeners.BannerListener;

public class BannerManager {

    /**
     * Maps each placement name to its banner view; load destroys any earlier view first, so each
     * placement holds at most one.
     */
    public static Map<String, TMBannerAdView> banners = new HashMap<>();
    /**
     * Maps each banner view to the popup hosting it; entries are added and removed together with
     * those in banners.
     */
    public static Map<TMBannerAdView, PopupWindow> popups = new HashMap<>();

    public static void destroyDefault(Activity parentActivity) {
        destroy(parentActivity, "default");
    }

    /**
     * Map entries are removed at once on the calling thread, so isShowing and a later load see the
     * placement as gone before the posted dismiss runs.
     */
    public static void destroy(final Activity parentActivity, String placement) {
        if (!banners.containsKey(placement)) {
            Logger.warning("No banner loaded, nothing to destroy");
            return;
        }

        final TMBannerAdView banner = banners.get(placement);
        final PopupWindow popupWindow = popups.get(banner);

        banners.remove(placement);
        popups.remove(banner);

        if (banner != null) {
            banner.s(parentActivity);

            parentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null) {
                        // isAttachedInDecor exists only from API 22; older versions dismiss
                        // without this check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            if (!popupWindow.isAttachedInDecor()) return;
                        }
                        popupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Four names must match apart from case; smart matches any name containing TDMBannerSmart in
     * that exact case, so "MyTDMBannerSmart" gives smart but "tdmbannersmart" and unknown names
     * give standard.
     */
    public static BannerSize parseSize(String sizeName) {
        if (sizeName.equalsIgnoreCase("TDMBannerLarge")) return AdSizes.large;
        if (sizeName.equalsIgnoreCase("TDMBannerMedium")) return AdSizes.medium;
        if (sizeName.equalsIgnoreCase("TDMBannerFull")) return AdSizes.full;
        if (sizeName.equalsIgnoreCase("TDMBannerLeaderboard")) return AdSizes.leaderboard;
        if (sizeName.contains("TDMBannerSmart")) return AdSizes.smart;

        return AdSizes.standard;
    }

    /**
     * Compares by name ignoring case; a size matching none of the six known names maps to
     * TDMBannerStandard.
     */
    public static String sizeToName(BannerSize size) {
        if (size.name.equalsIgnoreCase(AdSizes.standard.name)) return "TDMBannerStandard";
        if (size.name.equalsIgnoreCase(AdSizes.large.name)) return "TDMBannerLarge";
        if (size.name.equalsIgnoreCase(AdSizes.medium.name)) return "TDMBannerMedium";
        if (size.name.equalsIgnoreCase(AdSizes.full.name)) return "TDMBannerFull";
        if (size.name.equalsIgnoreCase(AdSizes.leaderboard.name)) return "TDMBannerLeaderboard";
        if (size.name.equalsIgnoreCase(AdSizes.smart.name)) return "TDMBannerSmart";

        return "TDMBannerStandard";
    }

    /**
     * Only dismisses the popup; both map entries stay, so the same banner can be shown again
     * without reloading.
     */
    public static void hide(final Activity parentActivity, String placement) {
        if (!banners.containsKey(placement)) {
            Logger.warning("No banner loaded, unable to hide");
            return;
        }

        final TMBannerAdView banner = banners.get(placement);
        final PopupWindow popup = popups.get(banner);
        if (popup == null || banner == null) {
            Logger.warning("Banner view is null, unable to hide");
            return;
        }

        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!popup.isAttachedInDecor()) return;
                }

                popup.dismiss();
            }
        });
    }

    /**
     * False when no view is registered for the placement; otherwise the view's u() decides.
     */
    public static boolean isShowing(String placement) {
        if (banners.containsKey(placement)) {
            TMBannerAdView banner = banners.get(placement);
            if (banner != null) {
                return banner.u();
            }
        }

        return false;
    }

    public static void loadWithSizeName(Activity parentActivity, String placement, String sizeName, BannerListener listener) {
        load(parentActivity, placement, parseSize(sizeName), listener);
    }

    public static void loadWithSize(Activity parentActivity, String placement, int width, int height, BannerListener listener) {
        load(parentActivity, placement, AdSizes.fromDimensions(width, height), listener);
    }

    public static void load(Activity parentActivity, String placement, BannerSize size, BannerListener listener) {
        if (banners.containsKey(placement)) {
            destroy(parentActivity, placement);
        }

        TMBannerAdView bannerAdView = new TMBannerAdView(parentActivity);

        // Size units are multiplied by this scale to get pixels: 320x50 at scale 2.0 gives a
        // 640x100 popup.
        float scale = DisplayUtils.getScale(parentActivity);
        float screenWidth = DisplayUtils.getScreenWidth(parentActivity);
        float screenHeight = DisplayUtils.getScreenHeight(parentActivity);

        Logger.debug("Creating PopupWindow with size : : " + size.width + "," + size.height + " and scale = " + scale + " and width = " + screenWidth);

        // a negative dimension means the banner spans the screen in that direction
        int width = (int) (size.width < 0 ? screenWidth : size.width * scale);
        int height = (int) (size.height < 0 ? screenHeight : size.height * scale);

        // An overly wide banner is only logged; the popup keeps that width.
        if (width > screenWidth) {
            Logger.debug(String.format(Locale.ENGLISH, "Width %d, ScreenWidth %.2f", width, screenWidth));
        }

        PopupWindow popup = PopupFactory.create(parentActivity, bannerAdView, width, height);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Both maps are filled before the view's load call, so hide, show and destroy find the
        // placement from here on.
        popups.put(bannerAdView, popup);
        banners.put(placement, bannerAdView);

        bannerAdView.y(parentActivity, placement, size, listener);
    }

    /**
     * Coordinates are pixels from the root view's top-left with no gravity; every check runs
     * inside the UI-thread task, so it sees the state at run time, not at call time.
     */
    public static void showAt(final Activity parentActivity, final String placement, final int x, final int y) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!banners.containsKey(placement)) {
                    Logger.warning("No banner loaded, unable to show");
                    return;
                }

                TMBannerAdView banner = banners.get(placement);
                if (banner == null) {
                    Logger.warning("Banner view is null, unable to show");
                    return;
                }

                PopupWindow popup = popups.get(banner);

                if (popup != null) {
                    // Showing is skipped when the popup is already showing or the activity is
                    // finishing; isDestroyed is only consulted on API 17 and above, where it
                    // exists.
                    if (!popup.isShowing()) {
                        if (!parentActivity.isFinishing()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (parentActivity.isDestroyed()) {
                                    return; // as parent activity is destroyed, don't try to add window
                                }
                            }

                            popup.showAtLocation(parentActivity.getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
                        }
                    }
                }

            }
        });
    }

    /**
     * The position is computed on the calling thread from the decor view's height; align "TOP" in
     * any case places the banner at the top, and any other value places it at the bottom.
     */
    public static void showAligned(Activity parentActivity, String placement, String align) {
        if (!banners.containsKey(placement)) {
            Logger.warning("No banner loaded, unable to show");
            return;
        }

        TMBannerAdView banner = banners.get(placement);
        if (banner == null) {
            Logger.warning("Banner view is null, unable to show");
            return;
        }

        int parentHeight = parentActivity.getWindow().getDecorView().getHeight();

        float scale = DisplayUtils.getScale(parentActivity);

        // Example: screen width 1080 and width 320 at scale 3.0 give 960 px, so x = (1080 - 960) /
        // 2 = 60; a negative width gives x = 0.
        int x = (int) (DisplayUtils.getScreenWidth(parentActivity) - (banner.getSize().width < 0 ? DisplayUtils.getScreenWidth(parentActivity) : scale * banner.getSize().width)) / 2;
        // Example: decor height 1920 and height 50 at scale 3.0 give y = 1920 - 150 = 1770; a
        // negative height gives y = 0 for either alignment.
        int y = (int) (align.equalsIgnoreCase(("TOP")) ? 0f : parentHeight - (banner.getSize().height < 0 ? parentHeight : scale * banner.getSize().height));

        showAt(parentActivity, placement, x, y);
    }
}
