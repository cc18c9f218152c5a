// Stand-in for the mediation SDK's waterfall endpoint client: posts the request to ApiClient.serverUrl + /waterfall.
package api;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;

import core.AdError2;
import model.WaterfallRequest;

public class WaterfallApi {
    /**
     * Runs on the caller's thread. A 2xx JSON answer goes to onResponse, anything else to onFailure.
     */
    public void fetchWaterfall(Activity activity, WaterfallRequest request, ApiCallback.ResponseListener listener) {
        JSONObject answer;
        try {
            HttpURLConnection connection = ApiClient.post("/waterfall", request.toJson().toString());
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                listener.onFailure(new AdError2(status, connection.getResponseMessage()));
                return;
            }
            answer = new JSONObject(ApiClient.read(connection));
        } catch (IOException | JSONException e) {
            listener.onFailure(new AdError2(0, e.toString()));
            return;
        }
        listener.onResponse(answer);
    }
}
