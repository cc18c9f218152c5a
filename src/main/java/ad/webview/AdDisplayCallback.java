package ad.webview;

import jp.maio.sdk.android.AdFrame;

public interface AdDisplayCallback {

    void onAdStart();

    void onAdPlay(String videopath);

    void onAdEvent(String eventData);

    void onAdComplete();

    void onAdClosed();

    void onAdClick(String zoneID);

    void onOrientationRequested(AdFrame orientation);
}
