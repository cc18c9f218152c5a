package ad.webview;

import android.net.Uri;
import android.text.TextUtils;

import java.util.NoSuchElementException;

import jp.maio.sdk.android.AdFrame;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlBasedCommandHandler implements CommandHandler {

    public final AdApi adApi;

    public HtmlBasedCommandHandler(AdApi adApi) {
        this.adApi = adApi;
    }

    @Override
    public boolean handle(JsCallback webView, String urlString) {
        Uri uri = Uri.parse(urlString);

        // Command name is the host, its JSON arguments the last path segment
        String host = uri.getHost();
        JSONObject args = null;
        try {
            String lastPathSegment = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(lastPathSegment)) {
                args = new JSONObject(lastPathSegment);
            }
        } catch (Exception e) {
            Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "args parse failed", e);
            return true;
        }

        // A command with no argument segment is ignored, loadAdInfo included, so the page must
        // send at least an empty JSON object.
        if (args == null) return true;

        String result;
        String callbackId;
        try {
            callbackId = args.getString("__callbackId");
        } catch (JSONException e) {
            // Without __callbackId the reply is still sent, with a null id.
            callbackId = null;
        }
        switch (host) {
            case "sendViewLog":
                String queryString;
                try {
                    queryString = args.getString("queryString");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "sendViewLog", e);
                    return true;
                }
                // The view data is read from the query itself:
                // "view_completed=false&view_time=3.5" gives isForceSkip true and viewTime 3.5,
                // and if either lookup throws NoSuchElementException the log is dropped.
                QueryParams queryParams = new QueryParams(queryString);
                boolean isForceSkip;
                float viewTime;
                try {
                    isForceSkip = !queryParams.getBoolean("view_completed");
                    viewTime = queryParams.getFloat("view_time");
                } catch (NoSuchElementException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "sendViewLog", e);
                    return true;
                }

                // The raw query string is forwarded, and HtmlBasedAdApi adds the common parameters
                // and checksum to it.
                this.adApi.sendViewLog(queryString, isForceSkip, viewTime);
                return true;
            case "openClickUrl":
                String url;
                try {
                    url = args.getString("url");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "openClickUrl", e);
                    return true;
                }

                this.adApi.openClickUrl(url);
                return true;
            case "sendRequestForClickUrl":
                try {
                    url = args.getString("url");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "sendRequestForClickUrl", e);
                    return true;
                }

                this.adApi.sendClickRequest(url);
                return true;
            case "sendRequest":
                try {
                    url = args.getString("url");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "sendRequest", e);
                    return true;
                }

                // The request blocks until it finishes, so it runs on the executor; its status code,
                // -1 for a rejected or failed request, goes back to the page on the main thread.
                final String requestUrl = url;
                // Captured in final locals so the background task and the posted reply can use
                // them.
                final String requestCallbackId = callbackId;
                ThreadPools.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final String statusCode = String.valueOf(adApi.sendRequest(requestUrl));
                        ThreadPools.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.sendResult(requestCallbackId, statusCode);
                            }
                        });
                    }
                });
                return true;
            case "openStoreWithId":
                String storeId;
                try {
                    storeId = args.getString("id");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "openStoreWithId", e);
                    return true;
                }

                this.adApi.openStore(storeId);
                return true;
            case "closeAd":
                boolean isCloseByServer;
                try {
                    // The showEndCard flag is passed on as isCloseByServer.
                    isCloseByServer = args.getBoolean("showEndCard");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "closeAd", e);
                    return true;
                }

                this.adApi.closeAd(isCloseByServer);
                return true;
            case "requestOrientation":
                int value;
                try {
                    value = args.getInt("orientation");
                } catch (JSONException e) {
                    Logger.logDetailed("HtmlBasedWebViewCommandHandler", "", "requestOrientation", e);
                    return true;
                }

                // The page sends the orientation as an int, which AdFrame.fromValue converts.
                AdFrame orientation = AdFrame.fromValue(value);
                this.adApi.setOrientation(orientation);
                return true;
            case "loadAdInfo":
                result = this.adApi.buildAdInfo();
                // A null result means the ad info JSON could not be built, and the page then gets
                // no reply.
                if (result == null) return true;
                break;

            default:
                return true;
        }

        // Only loadAdInfo reaches this line through break; every other case has already returned.
        webView.sendResult(callbackId, result);
        return true;
    }
}
