/*
 * Operations the ad page can trigger through native commands: building ad info, clicks, view logs,
 * orientation, closing, opening the store and HTTP requests.
 */
package ad.webview;

public interface AdApi {

    String buildAdInfo();

    void openClickUrl(String url);

    void setOrientation(jp.maio.sdk.android.AdFrame orientation);

    void closeAd(boolean isCloseByServer);

    void sendClickRequest(String urlString);

    void sendViewLog(String queryString, boolean isForceSkip, float viewTimeSeconds);

    void openStore(String storeId);

    int sendRequest(String urlString);
}
