/*
 * Holds the state of one batch of ad assets: its ids, the raw cache keys it was built from,
 * success and failure counters, the collected assets with their URLs, and a listener.
 */
package ad.render;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdAssetBatch {
    public int batchSuccessCount;
    public int batchFailureCount;
    public String batchId;
    public String adId;
    public Set<CacheKey> rawAssets;
    public final WeakReference<AssetListener> listener;
    public List<com.inmobi.media.d_2> assets;
    public Set<String> assetUrls;

    public AdAssetBatch(String batchId, Set<CacheKey> rawAssets, AssetListener listener, String adId) {
        this.batchId = batchId;
        this.adId = adId;
        this.rawAssets = rawAssets;
        // The listener is held only weakly, so the batch does not keep it alive, and getListener
        // returns null once it has been collected.
        this.listener = new WeakReference<>(listener);
        this.assets = new ArrayList<>();
        this.assetUrls = new HashSet<>();
    }

    public final AssetListener getListener() {
        return listener.get();
    }

    @Override
    public final String toString() {
        // Only the raw assets and the two counters appear here.
        return "AdAssetBatch{mRawAssets=" + rawAssets + ", mBatchDownloadSuccessCount=" + batchSuccessCount + ", mBatchDownloadFailureCount=" + batchFailureCount + "}";
    }
}
