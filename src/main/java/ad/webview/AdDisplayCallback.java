/*
 * Declares the callbacks that report ad display events: start, store opening, custom events,
 * click, completion, closing and orientation requests.
 */
package ad.webview;

import jp.maio.sdk.android.AdFrame;

public interface AdDisplayCallback {

    void onAdStart();

    void onOpenStore(String storeId);

    void onAdEvent(String eventData);

    void onAdComplete();

    void onAdClosed();

    void onAdClick(String url);

    void onOrientationRequested(AdFrame orientation);
}
