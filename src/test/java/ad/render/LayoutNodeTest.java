/*
 * Robolectric tests for tracking on layout nodes and for verification event JSON. The first test
 * starts a local HTTP server, attaches two tracking events to an image node and fires click on
 * every node of a small tree, then checks that only the matching event sends a request, with its
 * macro filled in and its header attached. The second test checks which fields VerificationEvent's
 * string form writes.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutNodeTest {

    @Test
    public void nodeTreePingsMatchingEventsWithMacrosFilled() throws Exception {
        BlockingQueue<String> pings = new ArrayBlockingQueue<>(8);
        // Port 0 lets the system choose a free port; the handler records the path with its query
        // and the X-Ad header, then answers 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            pings.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Ad"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ImageNode image = new ImageNode("image", "logo", new Style(), "http://cdn/logo.png", (byte) 0, null);
            image.addEvents(Arrays.asList(
                    new TrackingEvent("click", 1, base + "/click?ts=$TS", Collections.singletonMap("X-Ad", "7")),
                    new TrackingEvent("impression", 2, base + "/view", null)));
            ContainerNode root = new ContainerNode("", "root", new Style(), (byte) 0, null, (byte) 0);
            root.children = new LayoutNode[]{image, new IconNode("icon", "badge", new Style(), "http://cdn/i.png")};
            root.childCount = 2;

            // Every node the container yields gets the click, but only the image carries a click
            // event.
            for (LayoutNode node : root) {
                // The macro value contains a space, which is encoded as a plus sign in the query,
                // so "12 3" becomes "12+3".
                node.fireEvents("click", Collections.singletonMap("$TS", "12 3"));
            }
            assertEquals("/click?ts=12+3 7", pings.poll(10, TimeUnit.SECONDS));
            // A short wait with no further request shows that neither the impression event nor the
            // icon fired.
            assertNull(pings.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void verificationEventJsonLeavesOutEmptyVendorFields() throws Exception {
        Map<String, String> extras = Collections.singletonMap("vendor", "v1");
        // The second argument is empty and one vendor extra is passed; the JSON is expected to
        // leave out verificationParams and write extras as key=value text.
        JSONObject json = new JSONObject(new VerificationEvent("acme", "", "impression", "http://v/x", extras).toString());
        assertEquals("impression", json.getString("eventType"));
        assertEquals("http://v/x", json.getString("url"));
        assertEquals("acme", json.getString("vendorKey"));
        assertFalse(json.has("verificationParams"));
        assertEquals("vendor=v1", json.getString("extras"));
    }
}
