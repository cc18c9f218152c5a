// Stand-in for com.inmobi.media.i1_2 of the InMobi SDK (runs one j1_2 over HttpURLConnection and
// reads the answer into a NetworkResponse).
package com.inmobi.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import ad.render.ErrorInfo;
import ad.render.NetworkResponse;

public class i1_2 {
    public final j1_2 a;
    public HttpURLConnection b;

    public i1_2(j1_2 request) {
        this.a = request;
    }

    /**
     * Opens the connection into b, sends the headers and the parameters (form body, or query of a
     * GET), then reads the answer with e().
     */
    public NetworkResponse b() {
        try {
            String query = encode(a.params);
            boolean get = "GET".equals(a.method);
            String url = get && !query.isEmpty() ? a.url + (a.url.contains("?") ? "&" : "?") + query : a.url;
            b = (HttpURLConnection) new URL(url).openConnection();
            b.setRequestMethod(a.method);
            b.setConnectTimeout(15000);
            b.setReadTimeout(15000);
            for (Map.Entry<String, String> header : a.headers.entrySet()) {
                b.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!get && !query.isEmpty()) {
                b.setDoOutput(true);
                b.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = b.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Throwable t) {
            NetworkResponse response = new NetworkResponse();
            response.error = error(t);
            if (b != null) {
                b.disconnect();
            }
            return response;
        }
        return e();
    }

    /**
     * Reads status, headers and body; a status of 400 or more is an error with that code.
     */
    public NetworkResponse e() {
        NetworkResponse response = new NetworkResponse();
        try {
            int status = b.getResponseCode();
            response.headers = b.getHeaderFields();
            response.contentLength = b.getContentLength();
            response.setData(read(status < 400 ? b.getInputStream() : b.getErrorStream()));
            if (status >= 400) {
                response.error = new ErrorInfo(status, b.getResponseMessage());
            }
        } catch (Throwable t) {
            response.error = error(t);
        } finally {
            b.disconnect();
        }
        return response;
    }

    static ErrorInfo error(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return new ErrorInfo(504, "HTTP_GATEWAY_TIMEOUT");
        } else if (t instanceof IOException) {
            return new ErrorInfo(-2, "NETWORK_IO_ERROR");
        } else if (t instanceof OutOfMemoryError) {
            return new ErrorInfo(-3, "OUT_OF_MEMORY_ERROR");
        }
        return new ErrorInfo(-1, "UNKNOWN_ERROR");
    }

    static String encode(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    static byte[] read(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
