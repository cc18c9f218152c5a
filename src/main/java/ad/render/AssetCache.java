package ad.render;

import android.content.Context;

import java.io.File;

/**
 * Ad assets downloaded to the app's cache folder, each in a file named by the MD5 of its url.
 */
public final class AssetCache {
    public static final AssetCache INSTANCE = new AssetCache();

    public static AssetCache getInstance() {
        return INSTANCE;
    }

    /**
     * The cached asset of url, or null when its file is not there.
     */
    public static com.inmobi.media.d_2 getAsset(String url) {
        // Without an app context there is no cache folder, and without a url no file name.
        Context context = com.inmobi.media.l1_2.g();
        if (context == null || url == null) {
            return null;
        }
        // The same url always maps to the same file under ad_assets.
        File file = new File(new File(context.getCacheDir(), "ad_assets"), DeviceIdentity.digest(url, "MD5"));
        // A directory of that name also counts as absent.
        return file.isFile() ? new com.inmobi.media.d_2(file.getAbsolutePath()) : null;
    }
}
