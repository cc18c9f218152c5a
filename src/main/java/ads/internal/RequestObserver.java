/*
 * Declares a callback that receives a url, its header map and an int source.
 */
package ads.internal;

import java.util.Map;

public interface RequestObserver {
    void onRequest(String url, Map<String, String> headers, int source);
}
