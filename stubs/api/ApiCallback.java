// Stand-in for the mediation SDK's API callback; the server's answer or error is logged under the tag.
package api;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import core.AdError2;
import errors.ErrorInfo;

public class ApiCallback {
    public final Context context;
    public final String tag;

    public ApiCallback(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void onResult(ErrorInfo error) {
        Log.w(tag, "Request failed: " + error.code + " " + error.message);
    }

    public void onResponse(JSONObject response) {
        Log.d(tag, "Response: " + response);
    }

    public interface ResponseListener {
        void onFailure(AdError2 error);

        void onResponse(JSONObject object);
    }
}
