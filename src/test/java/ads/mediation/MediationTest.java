/*
 * Tests the mediation layer against a local HttpServer on an ephemeral port, whose /waterfall
 * handler records each request body and replies with the status and body the test sets. The tests
 * cover the network catalogue lookups and registration of adapters with the shared mediator. They
 * also cover WaterfallLoader turning the server's JSON into a linked chain of WaterfallItem
 * objects, or an AdError2, for its listener. setUp clears the AdManager singleton and points
 * ApiClient at the server before each test.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.tapdaq.adapters.TMPangleAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import core.AdError2;
import core.AdNetworkAdapter;
import waterfall.WaterfallItem;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * status and answer are volatile because the server handler reads them on its own thread while
     * the test thread sets them.
     */
    private volatile int status;
    private volatile String answer;

    @Before
    public void setUp() throws Exception {
        // Resetting the shared instance keeps adapters registered in one test from carrying into
        // the next.
        AdManager.instance = null;
        // Port 0 lets the system pick a free port; the actual port is read back below to build
        // serverUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/waterfall", exchange -> {
            // Bodies go into a blocking queue so the test thread can wait for them with a timeout.
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Passing the exact body length makes the server send a fixed Content-Length; answer
            // must be set before any request or this line throws on null.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ApiClient.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void catalogueLooksUpByIdNameAndKey() {
        assertEquals(12, AdNetworks.getCount());
        assertEquals(10, AdNetworks.getIdByName("unityads"));
        assertEquals(-1, AdNetworks.getIdByName("nope"));
        assertEquals("tiktok", AdNetworks.getNetworkById(8).getKey());
        // Id 12, equal to the count, gives an entry whose id is -1 rather than null.
        assertEquals(-1, AdNetworks.getNetworkById(12).getId());
        // keyToName maps the key TikTok to the name Pangle despite the case difference from
        // tiktok, and returns unknown keys unchanged.
        assertEquals("Pangle", AdNetworks.keyToName("TikTok"));
        assertEquals("other", AdNetworks.keyToName("other"));
        assertEquals("Vungle", AdNetworks.getNameById(11));
        // A negative id gives the empty string rather than null.
        assertEquals("", AdNetworks.getNameById(-3));
    }

    @Test
    public void adaptersFoundByNameAreRegisteredWithTheSharedMediator() {
        AdapterRegistry.registerAdapters();
        AdMediator mediator = AdManager.getInstanceOrDefault();
        assertEquals(12, mediator.adapters.size());
        // The lowercase name pangle finds the adapter, whose network key is tiktok, so adapter
        // names and network keys differ.
        AdNetworkAdapter pangle = mediator.getAdapter("pangle");
        assertTrue(pangle instanceof TMPangleAdapter);
        assertEquals("tiktok", pangle.getNetworkInfo().getKey());
        // createAdapter returns null for a network it cannot build, rather than throwing.
        assertNull(AdapterRegistry.createAdapter(new NetworkInfo(12, "Missing", "missing")));
    }

    @Test
    public void waterfallFromTheServerIsParsedInOrder() throws Exception {
        AdapterRegistry.registerAdapters();
        AdMediator mediator = AdManager.getInstanceOrDefault();
        status = 200;
        answer = "{\"items\":[{\"network\":\"tiktok\",\"ad_unit_id\":\"p1\"},{\"network\":\"admob\",\"ad_unit_id\":\"a2\"}]}";
        WaterfallLoader.setSessionId("s1");

        // Adapters are passed AdMob first, but the chain follows the server's order, Pangle first.
        Object result = request(Arrays.asList(mediator.getAdapter("AdMob"), mediator.getAdapter("Pangle")));
        WaterfallItem first = (WaterfallItem) result;
        assertEquals("Pangle", first.getNetworkName());
        assertEquals("p1", first.adUnitId);
        assertSame(mediator.getAdapter("Pangle"), first.getAdapter());
        // first.next links to the second item, and the last item's next is null.
        assertEquals("AdMob", first.next.getNetworkName());
        assertEquals("a2", first.next.adUnitId);
        assertNull(first.next.next);

        // Waits up to five seconds for the handler to record the body sent by requestWaterfall.
        JSONObject sent = new JSONObject(requests.poll(5, TimeUnit.SECONDS));
        // The sent body carries the placement given to requestWaterfall, the session id set above,
        // and a networks array in the order the adapters were passed, AdMob's key first.
        assertEquals("home", sent.getString("placement"));
        assertEquals("static_interstitial", sent.getString("format"));
        assertEquals("s1", sent.getString("session_id"));
        assertEquals("admob", sent.getJSONArray("networks").getJSONObject(0).getString("network"));
        assertEquals("tiktok", sent.getJSONArray("networks").getJSONObject(1).getString("network"));
    }

    @Test
    public void serverErrorsAndEmptyWaterfallsReachTheListener() throws Exception {
        status = 500;
        answer = "{}";
        // A non-200 status reaches onError with the HTTP status as the error code.
        assertEquals(500, ((AdError2) request(Collections.emptyList())).code);

        status = 200;
        answer = "{\"items\":[]}";
        AdError2 empty = (AdError2) request(Collections.emptyList());
        // A 200 with an empty items array is also an error, with code 140.
        assertEquals(140, empty.code);
        assertEquals("Empty Waterfall", empty.message);
    }

    /**
     * Runs one waterfall request and returns whichever WaterfallItem or AdError2 the listener
     * receives, failing if none arrives within ten seconds.
     */
    private Object request(List<AdNetworkAdapter> adapters) throws InterruptedException {
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        new WaterfallLoader().requestWaterfall(activity, "home", 1, adapters, new WaterfallLoader.WaterfallListener() {
            @Override
            public void onSuccess(WaterfallItem waterfall) {
                results.add(waterfall);
            }

            @Override
            public void onError(AdError2 error) {
                results.add(error);
            }
        });
        // The queue lets the test wait for the callback with a timeout, whichever thread delivers
        // it.
        Object result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", result);
        return result;
    }
}
