/*
 * Asks the inherited connection for its response code and content length, then disconnects, and
 * turns each kind of failure into an error code on the returned NetworkResponse.
 */
package ad.render;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public final class ContentLengthRequest extends com.inmobi.media.i1_2 {
    public ContentLengthRequest(com.inmobi.media.j1_2 connRequest) {
        super(connRequest);
    }

    @Override
    public final NetworkResponse e() {
        NetworkResponse responseObject = new NetworkResponse();
        try {
            try {
                this.b.getResponseCode();
                responseObject.contentLength = this.b.getContentLength();
            } finally {
                this.b.disconnect();
            }
        } catch (SocketTimeoutException e) {
            responseObject.error = new ErrorInfo(HttpURLConnection.HTTP_GATEWAY_TIMEOUT, "HTTP_GATEWAY_TIMEOUT");
        } catch (IOException e) {
            responseObject.error = new ErrorInfo(-2, "NETWORK_IO_ERROR");
        } catch (OutOfMemoryError e) {
            responseObject.error = new ErrorInfo(-3, "OUT_OF_MEMORY_ERROR");
        } catch (Exception e) {
            responseObject.error = new ErrorInfo(-1, "UNKNOWN_ERROR");
        }
        return responseObject;
    }
}
