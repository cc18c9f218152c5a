package ads.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Observes the requests of an ad web view and keeps their URLs in order. */
public final class AdRequestTracker implements RequestObserver {
    public final List<String> urls = new ArrayList<>();

    @Override
    public void onRequest(String url, Map<String, String> headers, int source) {
        // Duplicates are kept; only the URL is recorded, not headers or source.
        this.urls.add(url);
    }
}
