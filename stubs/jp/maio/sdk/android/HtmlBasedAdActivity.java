// Stand-in for the video-ad SDK's HTML ad activity (jp.maio.sdk.android.HtmlBasedAdActivity). The SDK hands it
// the ad's parts before starting it; it builds ZipHtmlLoader -> HtmlBasedAdApi -> HtmlBasedAdWebView and shows
// the view, and does no more.
package jp.maio.sdk.android;

import android.app.Activity;
import android.os.Bundle;

import ad.webview.AdDisplayCallback;
import ad.webview.AdCreative;
import ad.webview.AdSession;
import ad.webview.CampaignInfo;
import ad.webview.HtmlBasedAdApi;
import ad.webview.HtmlBasedAdWebView;
import ad.webview.MediaInfo;
import ad.webview.ViewLogManager;
import ad.webview.ZipHtmlLoader;

public class HtmlBasedAdActivity extends Activity {
    // Handed over by the SDK before it starts this activity.
    public static AdDisplayCallback display;
    public static AdSession session;
    public static ViewLogManager viewLogManager;
    public static MediaInfo mediaInfo;
    public static AdCreative creative;
    public static CampaignInfo zone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creative's template is the zip of its page, unpacked under the creative's id.
        ZipHtmlLoader loader = new ZipHtmlLoader(this,
                creative.getCreativeFile(creative.getTemplatePath()).getPath(), creative.getCreativeId());
        HtmlBasedAdApi api = new HtmlBasedAdApi(display, session, viewLogManager, mediaInfo, creative, zone,
                creative.getZoneSettings());
        setContentView(new HtmlBasedAdWebView(this, api, loader, this));
    }

    public void onScriptError() {
    }
}
