/*
 * Turns a caught throwable into an analytics event tagged crashReporting and catchEvent, carrying
 * its class name, message, stack trace and current thread name as a JSON string payload.
 */
package ad.render;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashEvent extends AnalyticsEvent {

    public CrashEvent(Throwable th) {
        super("crashReporting", "catchEvent");

        JSONObject crashParams = new JSONObject();
        try {
            crashParams.put("name", th.getClass().getSimpleName());
            crashParams.put("message", th.getMessage());
            crashParams.put("stack", Log.getStackTraceString(th));
            crashParams.put("thread", Thread.currentThread().getName());
            // If any put throws JSONException, this assignment is skipped and the constructor
            // leaves payload unset; a null th throws at getClass instead.
            this.payload = crashParams.toString();
        } catch (JSONException ignored) {
        }
    }
}
