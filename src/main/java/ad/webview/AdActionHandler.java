package ad.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.maio.sdk.android.AdErrorType;

/**
 * PlayerController for HTML ads: forwards page events to the display callback and reports errors
 * and clicks under the zone eid taken at construction.
 */
public class AdActionHandler implements PlayerController {

    public final AdDisplayCallback display;
    public final String zoneEid;
    public final Context context;

    public AdActionHandler(AdDisplayCallback display, CampaignInfo campaignInfo, Context context) {
        this.display = display;
        this.zoneEid = campaignInfo.getZoneEid();
        this.context = context;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onPageLoaded(String urlString) {
        this.display.onAdStart();
    }

    @Override
    public void reportAdResult(AdErrorType adErrorType) {
        ErrorReporter.reportError(adErrorType, this.zoneEid);
    }

    @Override
    public void onPause() {
        this.display.onAdComplete();
    }

    @Override
    public void onMuteChanged(Boolean isMute) {

    }

    @Override
    public void openUrl(String urlString) {
        // The new-task flag is required when the context is not an activity.
        IntentLauncher.launch(this.context, Uri.parse(urlString), Intent.FLAG_ACTIVITY_NEW_TASK);
        ErrorReporter.reportClick(this.zoneEid);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    // An HTML ad has no video of its own: the video controls do nothing.
    @Override
    public void startVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void replayVideo() {

    }

    @Override
    public void setSkipped(boolean skipped) {

    }

    @Override
    public void closeAd(String zoneEid) {

    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }
}
