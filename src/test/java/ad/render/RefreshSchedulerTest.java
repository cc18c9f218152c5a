/*
 * Checks upload retries and batched refresh against a loopback server at /upload. For each
 * request, the server records the X-im-retry-count header and the URL-decoded body in received. It
 * answers 503 while failuresLeft is above zero and 200 after that. The retry tests wait on Outcome
 * for the result of RetryScheduler.sendWithRetry. The batch test fills a TimingStore table through
 * SqliteStore, drives RefreshScheduler ticks, and checks what reaches the server and what stays in
 * the store.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshSchedulerTest {
    private HttpServer server;
    private String url;
    /**
     * Read by the server's handler thread and set by the test thread, hence atomic. Each request
     * takes one failure through getAndDecrement.
     */
    private final AtomicInteger failuresLeft = new AtomicInteger();
    // One entry per request received: "<retry-count header> <decoded body>".
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(10);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestHeaders().getFirst("X-im-retry-count") + " "
                    + URLDecoder.decode(body, "UTF-8"));
            // Example: with failuresLeft set to 1, the first request reads 1 and gets 503, and the
            // second reads 0 and gets 200. A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(failuresLeft.getAndDecrement() > 0 ? 503 : 200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Collects ResultCallback calls in a queue, so a test can block on the first outcome with a
     * timeout instead of sleeping for a fixed time.
     */
    private static class Outcome implements ResultCallback {
        final BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

        @Override
        public void onSuccess(UploadRequest request) {
            results.add("success");
        }

        @Override
        public void onFailure(UploadRequest request, boolean isFinal) {
            results.add("failure " + isFinal);
        }
    }

    @Test
    public void retrySucceedsOnSecondAttempt() throws Exception {
        failuresLeft.set(1);
        Outcome outcome = new Outcome();
        RetryScheduler.getInstance().sendWithRetry(new UploadRequest(Arrays.asList(1), "p"), url, 3, 3, 0, null, outcome, true);
        assertEquals("success", outcome.results.poll(10, TimeUnit.SECONDS));
        // The first attempt carries no retry header, so getFirst gives null. The retry that
        // succeeds carries count 1.
        assertEquals("null payload=p", received.poll());
        assertEquals("1 payload=p", received.poll());
    }

    @Test
    public void retryGivesUpAfterLastAttempt() throws Exception {
        failuresLeft.set(5);
        Outcome outcome = new Outcome();
        RetryScheduler.getInstance().sendWithRetry(new UploadRequest(Arrays.asList(1), "p"), url, 2, 2, 0, null, outcome, false);
        assertEquals("failure true", outcome.results.poll(10, TimeUnit.SECONDS));
        // Five pending failures outlast the attempts allowed, so the failure arrives with isFinal
        // true after exactly two requests reached the server.
        assertEquals(2, received.size());
    }

    @Test
    public void batchSentOnceBatchSizeReached() throws Exception {
        TimingStore store = new TimingStore("upload_events");
        RefreshEntry entry = new RefreshEntry();
        entry.url = url;
        entry.batchSize = entry.altBatchSize = 3;
        entry.interval = 1;
        entry.maxAge = entry.retention = 3600;
        RefreshScheduler scheduler = new RefreshScheduler(store, store, entry);
        insert(store, "a");
        insert(store, "b");

        scheduler.startRefresh("default", false);
        // The same tick run here: two rows are below the batch size, so nothing is sent.
        RefreshScheduler.runScheduled(scheduler, "default", null, false);
        assertFalse(scheduler.inFlight.get());

        insert(store, "c");
        // Once the third row is in, a scheduled tick finds the batch size met and sends all three
        // payloads as one JSON array. That first upload again has no retry header.
        String sent = received.poll(10, TimeUnit.SECONDS);
        assertEquals("null payload=[\"a\",\"b\",\"c\"]", sent);
        // Rows leave the table some time after the upload succeeds, so the loop waits up to about
        // five seconds (50 rounds of 100 ms) for the count to reach zero.
        for (int i = 0; i < 50 && store.count() > 0; i++) {
            Thread.sleep(100);
        }
        // Stopping the executor ends further ticks before the final checks. An empty received
        // queue then shows that no second upload of the rows arrived.
        scheduler.executor.shutdownNow();
        assertEquals(0, store.count());
        assertTrue(store.getLastSendTime() > 0);
        assertTrue(received.isEmpty());
    }

    private static void insert(TimingStore store, String payload) {
        ContentValues row = new ContentValues();
        row.put("payload", payload);
        row.put("ts", System.currentTimeMillis());
        // Each getInstance here is matched by a release once the row is written.
        SqliteStore db = SqliteStore.getInstance();
        db.insertRow(store.table, row);
        db.release();
    }
}
