/*
 * Holds the outcome of one request: an error, headers, a content length and a body. The body is
 * copied on the way in and on the way out, and the decoded text is built from it once and cached.
 */
package ad.render;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class NetworkResponse {
    public ErrorInfo error;
    public Map<String, List<String>> headers;
    public int contentLength;
    public byte[] data;
    public String text;

    public final boolean hasError() {
        return this.error != null;
    }

    public final String getText() {
        if (this.text == null) {
            // Decoded on the first call and cached; a later setData does not refresh the text.
            this.text = decode(this.data);
        }
        return this.text;
    }

    public final void setData(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            // Null or empty input stores an empty array, so data is non-null after any setData.
            this.data = new byte[0];
            return;
        }
        this.data = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.data, 0, bytes.length);
    }

    public static String decode(byte[] bytes) {
        // Null or empty bytes decode to "", and other bytes are read as UTF-8.
        if (bytes != null) {
            try {
                if (bytes.length != 0) {
                    return new String(bytes, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        }
        return "";
    }

    public final byte[] getData() {
        byte[] source = this.data;
        // Returns a fresh copy so callers cannot alter the stored body.
        if (source == null || source.length == 0) {
            return new byte[0];
        }
        byte[] copy = new byte[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    }

    /**
     * Measures only text that is already cached: it is 0 while text is null, as before the first
     * getText call.
     */
    public final long getTextLength() {
        long length = 0;
        try {
            String current = this.text;
            if (current != null) {
                length = current.length();
            }
        } catch (Exception e) {
        }
        return length;
    }
}
