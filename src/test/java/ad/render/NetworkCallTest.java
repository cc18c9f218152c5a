/*
 * Runs real HTTP exchanges against an in-process server on a free loopback port. The server's
 * handler replies with the request method, query, body and X-test header joined by single spaces,
 * and uses status 500 for the path /fail. Each test builds a j1_2 through request and hands it to
 * RequestExecutor, NetworkCall or ContentLengthRequest. It then checks the text, error code or
 * length of the NetworkResponse that comes back. A new server is started before every test and
 * stopped after it.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.inmobi.media.j1_2;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkCallTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound,
        // so tests never depend on a fixed number.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes method, query, body and one header; /fail answers 500.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body
                    + " " + exchange.getRequestHeaders().getFirst("X-test")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private j1_2 request(String method, String path) {
        j1_2 request = new j1_2(method, base + path, null);
        request.g(Collections.singletonMap("payload", "[1,2]"));
        request.b(Collections.singletonMap("X-test", "yes"));
        return request;
    }

    @Test
    public void getAndPostReturnTheBody() {
        // GET carries the pair in the query and sends an empty body, so the echo is "GET", the
        // query, an empty string and "yes". That is why two spaces sit before "yes".
        NetworkResponse get = new RequestExecutor(request("GET", "/ok")).execute();
        assertFalse(get.hasError());
        assertEquals("GET payload=[1,2]  yes", get.getText());

        NetworkResponse post = new RequestExecutor(request("POST", "/ok")).execute();
        // POST sends no query, so getQuery() gives null, which prints as "null". The body holds
        // the same pair form-encoded, with the brackets and the comma percent-escaped.
        assertEquals("POST null payload=%5B1%2C2%5D yes", post.getText());
        assertEquals(post.getText().length(), post.getTextLength());
    }

    @Test
    public void errorStatusAndRefusedConnectionAreErrors() {
        NetworkResponse failed = new RequestExecutor(request("GET", "/fail")).execute();
        assertTrue(failed.hasError());
        assertEquals(500, failed.error.code);

        // Stopping the server early makes the next call fail to connect. The response reports this
        // as code -2, not as an HTTP status.
        server.stop(0);
        NetworkResponse refused = new RequestExecutor(request("GET", "/ok")).execute();
        assertEquals(-2, refused.error.code);
    }

    @Test
    public void networkCallReportsToListener() {
        final StringBuilder seen = new StringBuilder();
        NetworkCall.ResponseListener listener = new NetworkCall.ResponseListener() {
            @Override
            public void onError() {
                seen.append("error;");
            }

            @Override
            public void onSuccess(NetworkResponse response) {
                seen.append(response.getText().startsWith("POST") ? "ok;" : "?;");
            }
        };
        // run() is called directly on the test thread, so each listener call is done before the
        // next line and the order of entries in seen is fixed.
        new NetworkCall.RequestRunnable(new NetworkCall(request("POST", "/ok"), listener)).run();
        new NetworkCall.RequestRunnable(new NetworkCall(request("POST", "/fail"), listener)).run();
        assertEquals("ok;error;", seen.toString());
    }

    @Test
    public void contentLengthRequestReadsOnlyTheLength() {
        NetworkResponse response = new ContentLengthRequest(request("GET", "/ok")).b();
        assertFalse(response.hasError());
        // The echo here is 22 characters. contentLength carries that number while getData() stays
        // empty.
        assertEquals("GET payload=[1,2]  yes".length(), response.contentLength);
        assertEquals(0, response.getData().length);
    }
}
