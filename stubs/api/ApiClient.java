// Stand-in for the mediation SDK's server client: posts JSON to the server at serverUrl.
package api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import errors.ErrorInfo;
import stats.StatsEvent;
import util.GsonProvider;

public class ApiClient {
    /**
     * The server's address; the "mediation.server" system property sets it.
     */
    public static String serverUrl = System.getProperty("mediation.server", "http://localhost:8080");

    /**
     * Posts the events to /stats. A 2xx JSON answer goes to onResponse, anything else to onResult.
     */
    public void sendEvents(Context context, List<StatsEvent> events, ApiCallback callback) {
        try {
            HttpURLConnection connection = post("/stats", GsonProvider.get().toJson(events));
            int status = connection.getResponseCode();
            if (status / 100 == 2) {
                callback.onResponse(new JSONObject(read(connection)));
            } else {
                callback.onResult(new ErrorInfo(status, connection.getResponseMessage()));
            }
        } catch (IOException | JSONException e) {
            callback.onResult(new ErrorInfo(0, e.toString()));
        }
    }

    static HttpURLConnection post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
