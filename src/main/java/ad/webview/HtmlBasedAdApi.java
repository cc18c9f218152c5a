/*
 * Backs the page-facing AdApi: it builds the JSON ad info the page loads, decorates click URLs and
 * view-log queries with device parameters, the deliver-test flag, the view token and an MD5
 * checksum, and hands the results to the display callback or the view log manager. sendRequest
 * runs a GET on ThreadPools.executor, only for hosts in the allow list, and blocks until it
 * finishes. The thread field is the only mutable state; openClickUrl uses it to drop clicks while
 * an earlier one is still being delivered.
 */
package ad.webview;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import jp.maio.sdk.android.AdFrame;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlBasedAdApi implements AdApi {
    public final AdDisplayCallback display;
    public final AdSession viewTokenProvider;
    public final ViewLogManager eventLogger;
    public final MediaInfo adSettings;
    public final AdCreative adMeta;
    public final CampaignInfo playbackConfig;
    public final AdData urlConfig;
    /**
     * Last click-delivery thread started by openClickUrl; it is only assigned when a base URL is
     * configured.
     */
    public Thread thread;

    public HtmlBasedAdApi(AdDisplayCallback display,
                          AdSession viewTokenProvider,
                          ViewLogManager eventLogger,
                          MediaInfo adSettings,
                          AdCreative adMeta,
                          CampaignInfo playbackConfig,
                          AdData urlConfig) {
        this.display = display;
        this.viewTokenProvider = viewTokenProvider;
        this.eventLogger = eventLogger;
        this.adSettings = adSettings;
        this.adMeta = adMeta;
        this.playbackConfig = playbackConfig;
        this.urlConfig = urlConfig;
    }

    @Override
    public String buildAdInfo() {
        try {
            JSONObject jso = new JSONObject();
            JSONObject device = new JSONObject();
            device.put("plt", DeviceInfo.getPlatform());
            device.put("sdkv", "1.1.16");
            jso.put("device", device);

            JSONObject featureFlags = new JSONObject();
            featureFlags.put("clickTrackingAndOpenWithStoreId", true);
            jso.put("featureFlags", featureFlags);

            JSONObject conversionItems = new JSONObject();
            conversionItems.put("conversion_trace_mode", adMeta.getZoneSettings().getConversionTraceMode());
            conversionItems.put("ct_ctid_query_name", adMeta.getZoneSettings().getCtCtidQueryName());
            conversionItems.put("ct_amid_query_name", adMeta.getZoneSettings().getCtAmidQueryName());
            conversionItems.put("ct_adid_query_name", adMeta.getZoneSettings().getCtAdidQueryName());
            conversionItems.put("ct_cb_query_name", adMeta.getZoneSettings().getCtCbQueryName());
            conversionItems.put("ct_hzid_query_name", adMeta.getZoneSettings().getCtHzidQueryName());
            conversionItems.put("shzi", adMeta.getZoneSettings().getShzi());
            jso.put("conversionItems", conversionItems);

            JSONObject baseLogItems = new JSONObject();
            baseLogItems.put("zone_id", playbackConfig.getZoneId());
            baseLogItems.put("campaign_id", adMeta.getZoneSettings().getCampaignId());
            baseLogItems.put("creative_id", adMeta.getCreativeId());
            baseLogItems.put("ad_media_id", adMeta.getZoneSettings().getAdMediaId());
            jso.put("baseLogItems", baseLogItems);

            JSONObject trackingJs = new JSONObject();
            trackingJs.put("log_click_url", this.adSettings.getTrackingConfig().getLogClickUrl());
            jso.put("settings", trackingJs);

            jso.put("view_completed_tracking_url", adMeta.getTemplateUrl());
            jso.put("ec", adMeta.getZoneSettings().getEc());
            jso.put("isDefaultMute", playbackConfig.isDefaultMute());
            jso.put("allowed_skip", playbackConfig.isAllowedSkip());
            jso.put("skippable_after_sec", playbackConfig.getSkippableAfterSec());

            jso.put("force_view_seconds", adMeta.getTemplateSize());

            return jso.toString();
        } catch (JSONException e) {
            Logger.logDetailed("HtmlBasedAdApi", "", "ad info load failed", e);
            return null;
        }
    }


    @Override
    public void openClickUrl(String urlString) {
        // Ignore further clicks while a previous one is still being delivered
        if (this.thread != null && this.thread.isAlive()) return;
        try {
            // When the URL parses, everything before the first '?' is kept and the query is
            // replaced by one with the common parameters added; a malformed URL is left as it
            // came.
            URL url = new URL(urlString);
            String q = this.appendCommonParams(url.getQuery());
            urlString = urlString.split("\\?")[0] + "?" + q;
        } catch (MalformedURLException e) {
        }
        String urlStr = String.format("%s&ad_deliver_test=%s&vt=%s", urlString,
                this.adSettings.getDeliverTest(),
                this.viewTokenProvider.getViewToken());
        Uri uri = Uri.parse(urlStr);

        // "cd" carries the MD5 checksum of the encoded query
        String cd = UrlHasher.md5(uri.getEncodedQuery());
        // The checksum covers the encoded query including ad_deliver_test and vt but not cd
        // itself, so cd must stay the last parameter added.
        final String urlStrCd = String.format("%s&cd=%s", urlStr, cd);

        String baseUrl = this.urlConfig.getBaseUrl();
        // Without a base URL the event is delivered synchronously on the caller's thread and
        // thread is not set, so the in-flight guard above does not apply to these clicks.
        if (baseUrl == null || baseUrl.equals("")) {
            this.display.onAdEvent(urlStrCd);
            return;
        }

        try {
            // Otherwise delivery runs on a new thread kept in the field; until it ends, further
            // calls return at the guard.
            this.thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    display.onAdEvent(urlStrCd);
                }
            });
            this.thread.start();
        } catch (Exception e) {

        }
    }


    @Override
    public void setOrientation(AdFrame orientation) {
        this.display.onOrientationRequested(orientation);
    }

    @Override
    public void closeAd(boolean isCloseByServer) {
        if (isCloseByServer) {
            this.display.onAdClosed();
        } else {
            this.display.onAdClosed();
        }
    }

    @Override
    public void sendClickRequest(String urlString) {
        try {
            URL url = new URL(urlString);
            String q = this.appendCommonParams(url.getQuery());
            urlString = urlString.split("\\?")[0] + "?" + q;
        } catch (MalformedURLException e) {
        }
        String urlStr = String.format("%s&ad_deliver_test=%s&vt=%s", urlString,
                this.adSettings.getDeliverTest(),
                this.viewTokenProvider.getViewToken());
        Uri uri = Uri.parse(urlStr);

        String cd = UrlHasher.md5(uri.getEncodedQuery());
        final String urlStrCd = String.format("%s&cd=%s", urlStr, cd);

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    display.onAdClick(urlStrCd);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    @Override
    public void sendViewLog(String query, boolean isForceSkip, float viewTime) {
        String queryString = query;
        if (query != null) {
            queryString = this.appendCommonParams(query);
            queryString = String.format("%s&vt=%s&ad_deliver_test=%s", queryString,
                    this.viewTokenProvider.getViewToken(),
                    this.adSettings.getDeliverTest());
        }
        String cd = UrlHasher.md5(queryString);
        final String hashedQueryString = String.format("%s&cd=%s", queryString, cd);

        ViewLog viewLog = new ViewLog(this.playbackConfig.getZoneEid(),
                                      String.valueOf(this.adMeta.getCampaignId()),
                                      String.valueOf(this.adMeta.getCreativeId()),
                                      String.valueOf(viewTime),
                                      isForceSkip,
                                      this.viewTokenProvider.getViewToken(),
                                      hashedQueryString,
                                      false,
                                      Calendar.getInstance().getTime());
        // The log goes to the view log manager with the tracking timeout; only when addLog reports
        // success is the view reported, for example viewTime 12.9 is reported as 12 seconds.
        boolean logAdded = this.eventLogger.addLog(viewLog, this.adSettings.getTrackingConfig().getTimeoutMs());
        if (logAdded) {
            ErrorReporter.reportView((int) viewTime, isForceSkip, 1, this.playbackConfig.getZoneEid());
        }
    }

    @Override
    public void openStore(String storeId) {
        this.display.onOpenStore(storeId);
    }

    @Override
    public int sendRequest(String urlString) {
        Uri uri = Uri.parse(urlString);

        if (!this.isAllowedHost(uri)) return -1;

        int responseCode = -1;
        Future<Integer> future = ThreadPools.executor.submit(new Callable<Integer>() {
            @Override
            public Integer call() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(urlString);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    return connection.getResponseCode();
                } catch (MalformedURLException e) {

                } catch (IOException e) {

                } finally {
                    if (connection != null) connection.disconnect();
                }
                return -1;
            }
        });

        try {
            return future.get();
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
        return responseCode;
    }

    /**
     * Both sides are lowercased with Locale.ROOT, and each non-empty entry matches the host
     * exactly or as a parent domain through a leading dot: entry "Host.test" gives suffix
     * ".host.test", so "cdn.host.test" passes while "badhost.test" fails; a URI with no host is
     * rejected.
     */
    public boolean isAllowedHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);

        String[] allowedHosts = this.urlConfig.getAllowedHosts();
        for (String allowedHost : allowedHosts) {
            if (allowedHost == null || allowedHost.isEmpty()) continue;
            String allowed = allowedHost.toLowerCase(Locale.ROOT);
            String suffix = allowed.startsWith(".") ? allowed : "." + allowed;
            if (host.equals(allowed) || host.endsWith(suffix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the query into QueryParams, adds device, SDK version and conversion-trace parameters,
     * and serializes it; if any step throws, the original query is returned unchanged so callers
     * still have a string to send.
     */
    public final String appendCommonParams(String query) {
        try {
            QueryParams queryParams = new QueryParams(query);
            queryParams.put("plt", DeviceInfo.getPlatform());
            queryParams.put("appid", DeviceInfo.getAppId());
            queryParams.put("lang", DeviceInfo.getLanguage());
            queryParams.put("dvbrnd", DeviceInfo.getDeviceBrand());
            queryParams.put("dvnm", DeviceInfo.getDeviceName());
            queryParams.putInt("dpw", DeviceInfo.getScreenWidth());
            queryParams.putInt("dph", DeviceInfo.getScreenHeight());
            queryParams.put("osv", DeviceInfo.getOsVersion());
            queryParams.putFloat("dpr", DeviceInfo.getDpr());
            queryParams.put("gaid", DeviceInfo.getGaid());
            queryParams.put("nws", DeviceInfo.getNetworkState());
            queryParams.put("sdkv", "1.1.16");
            queryParams.putInt("appv", DeviceInfo.getAppVersion());
            queryParams.put("conversion_trace_mode", this.adMeta.getZoneSettings().getConversionTraceMode());
            return queryParams.toString();
        } catch (Exception e) {

        }
        return query;
    }
}
