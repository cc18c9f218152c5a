/*
 * Contract with initialize, loadAd taking a zzbdg request, and cancel.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzbdg;

public interface AdLoadTask {
    void loadAd(zzbdg request);

    void cancel();

    void initialize();
}
