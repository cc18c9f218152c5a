/*
 * Covers ViewLogManager: storing view logs, saving them to the log file, and uploading each once
 * by POST. It also checks that an upload round keeps to the logs present when it started, and that
 * views are counted per zone for the frequency cap Campaign.firstItem applies to AdInfo items.
 * Uploads go to a loopback server, and AdFixture clears the singleton and log file before each
 * test.
 */
package ad.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewLogManagerTest {
    /**
     * One day in milliseconds, used to build timestamps a day or two back.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final AdFixture f = new AdFixture();

    private static ViewLog log(String zone, String token, boolean skipped, Date time) {
        // The payload is "token=" plus the view token, so each request body shows which log was
        // uploaded.
        return new ViewLog(zone, "3", "7", "10.0", skipped, token, "token=" + token, false, time);
    }

    private static AdInfo ad(int zoneId, int dailyLimit, int cooldownMinutes) {
        AdInfo ad = new AdInfo();
        ad.zoneId = zoneId; ad.dailyLimit = dailyLimit; ad.cooldownMinutes = cooldownMinutes;
        // Each ad gets a single default creative.
        ad.creatives = new Creative[]{new Creative()};
        return ad;
    }

    @Test
    public void viewLogsPersistAndUploadOnceEach() throws Exception {
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1); exchange.close();
        });
        server.start();
        try {
            Settings.Secure.putString(f.app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
            // A short interval makes the timer upload within the await below.
            ViewLogManager manager = ViewLogManager.getInstance("http://127.0.0.1:" + server.getAddress().getPort() + "/log", 1);
            Date now = new Date();
            assertTrue(manager.addLog(log("5", "t1", false, now), 60));
            assertTrue(manager.addLog(log("5", "t2", true, now), 60));
            // A second log with view token t1 is refused, so it is neither stored nor sent.
            assertFalse(manager.addLog(log("5", "t1", false, now), 60));

            assertTrue(AdFixture.await(() -> bodies.size() == 2));
            // The extra time lets the timer tick again. bodies must still hold only two entries,
            // so logs already sent are not uploaded again.
            Thread.sleep(1500);
            assertEquals(Arrays.asList("POST token=t1", "POST token=t2"), bodies);
            // The sent flags are saved, so the logs reloaded from the file show both as sent.
            assertEquals(2, manager.loadLogs().stream().filter(saved -> saved.sent).count());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aLogAddedDuringAnUploadRoundLeavesTheRoundWhole() throws Exception {
        List<String> bodies = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch added = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The first request is held open until t3 has been added, so the round is still
            // running when the list changes.
            try { added.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
            exchange.sendResponseHeaders(200, -1); exchange.close();
        });
        server.start();
        try {
            Settings.Secure.putString(f.app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
            ViewLogManager manager = new ViewLogManager(); // no timer: the test starts the round
            manager.createSendTask("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            manager.addLog(log("5", "t1", false, new Date()), 60);
            manager.addLog(log("5", "t2", false, new Date()), 60);
            manager.sendTask.run();
            assertTrue(AdFixture.await(() -> bodies.size() == 1));
            manager.addLog(log("5", "t3", false, new Date()), 60);
            added.countDown();
            assertTrue(AdFixture.await(() -> bodies.size() == 2));
            // The round sends t1 and t2 only. t3, added while the round was running, is not part
            // of it, and the round still completes.
            assertEquals(Arrays.asList("token=t1", "token=t2"), bodies);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void frequencyCapCountsViewsPerZoneWithinADay() {
        ViewLogManager manager = f.viewLogs();
        AdInfo capped = ad(5, 2, 0);
        AdInfo coolingDown = ad(6, 0, 30);
        Campaign campaign = new Campaign();
        campaign.items = new ArrayList<>(Arrays.asList(capped, coolingDown));
        // With no logs yet, both ads are eligible and the first in list order is chosen.
        assertSame(capped, campaign.firstItem());

        Date now = new Date();
        manager.addLog(log("5", "t1", false, now), 60);
        manager.addLog(log("5", "t2", true, now), 60);
        manager.addLog(log("5", "t3", false, new Date(now.getTime() - 2 * DAY)), 60);
        manager.addLog(log("7", "t4", false, now), 60);
        // Only t1 counts: t2 is skipped, t3 is two days old, and t4 belongs to zone 7. One view is
        // below the daily limit of 2, so zone 5 is still chosen.
        assertEquals(1, manager.countLogs(new Date(now.getTime() - DAY), "5"));
        assertSame(capped, campaign.firstItem());

        manager.addLog(log("5", "t5", false, now), 60);
        // t5 brings zone 5 to two counted views in the day, which meets its limit, so the next
        // item is chosen.
        assertSame(coolingDown, campaign.firstItem());

        manager.addLog(log("6", "t7", true, now), 60);
        // A zone-6 view from just now falls inside the 30-minute cooldown even though it was
        // skipped, so no item is eligible.
        assertNull(campaign.firstItem());
    }
}
