package ad.render;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One telemetry event: the component it comes from, its name and a JSON payload.
 */
public class AnalyticsEvent {
    public final String component;
    public final String name;
    public String payload;

    public AnalyticsEvent(String component, String name) {
        this.component = component;
        this.name = name;
    }

    /**
     * An uncaught crash of thread; the payload names the exception and the thread it killed.
     */
    public AnalyticsEvent(Thread thread, Throwable th) {
        // Crash events always use component crashReporting and name crashEvent; only the payload
        // depends on the crash.
        this("crashReporting", "crashEvent");
        try {
            // A null message leaves the key out, since put with null removes it; a JSONException
            // leaves payload null.
            payload = new JSONObject().put("name", th.getClass().getSimpleName()).put("message", th.getMessage())
                    .put("stack", Log.getStackTraceString(th)).put("thread", thread.getName()).toString();
        } catch (JSONException ignored) {
        }
    }
}
