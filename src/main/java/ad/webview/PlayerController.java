/*
 * Lifecycle, page, error, click and video-control callbacks of an ad player; getCurrentPosition
 * reports milliseconds. AdActionHandler implements it for HTML ads, where the video controls do
 * nothing and the position is always 0.
 */
package ad.webview;

import jp.maio.sdk.android.AdErrorType;

public interface PlayerController {

    int getPriority();

    void onPageLoaded(String replacedQueryString);

    void reportAdResult(AdErrorType result);

    void onPause();

    void onMuteChanged(Boolean isMute);

    void openUrl(String urlString);

    void onStart();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void startVideo();

    void pauseVideo();

    void replayVideo();

    void setSkipped(boolean skipped);

    void closeAd(String zoneEid);

    /**
     * Position of the video in ms.
     */
    int getCurrentPosition();
}
