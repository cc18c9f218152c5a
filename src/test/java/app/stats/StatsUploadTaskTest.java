/*
 * Runs StatsUploadTask against a local JDK HttpServer on a free port to check how stats events are
 * uploaded as JSON. The server queues each request body and answers with the status held in a
 * field, which the test switches between two runs. After a 200 nothing is kept under
 * "StatsEvents"/"stats" in LocalStore. After a 503 the serialized events are stored there.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import api.ApiClient;
import stats.StatsEvent;
import storage.LocalStore;
import util.GsonProvider;

@RunWith(RobolectricTestRunner.class)
public class StatsUploadTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Volatile because the server's handler thread reads the status that the test thread sets.
     */
    private volatile int status;

    @Test
    public void statsArePostedAndKeptWhenTheUploadFails() throws Exception {
        BlockingQueue<String> posted = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stats", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // serverUrl is static, so every ApiClient created from here on sends its requests to
            // this server.
            ApiClient.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            List<StatsEvent> events = Arrays.asList(new StatsEvent("impression", "home", 5L), new StatsEvent("click", "home", 6L));
            LocalStore store = new LocalStore(context);

            status = 200;
            // run() is called directly, so the request has finished on the test thread before the
            // assertions read the queue.
            new StatsUploadTask(context, new ApiClient(), events).run();
            // poll removes the first body, which leaves the queue empty before the second run.
            assertEquals(GsonProvider.get().toJson(events), posted.poll());
            assertFalse(store.contains("StatsEvents", "stats"));

            status = 503;
            new StatsUploadTask(context, new ApiClient(), events).run();
            // A single body after the 503 run shows that the failed upload sent exactly one
            // request.
            assertEquals(1, posted.size());
            assertTrue(store.contains("StatsEvents", "stats"));
            assertEquals(GsonProvider.get().toJson(events), store.get("StatsEvents", "stats"));
        } finally {
            server.stop(0);
        }
    }
}
