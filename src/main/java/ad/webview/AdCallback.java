package ad.webview;

import jp.maio.sdk.android.AdErrorType;

public interface AdCallback {

    /**
     * A finished view: seconds watched, whether it was skipped, and the play count.
     */
    void onStateChanged(int viewSec, boolean skipped, int count, String zoneName);
    void onError(AdErrorType errorType, String zoneName);
    void onFinish(String zoneName);
    void onFailed(String zoneName);
    void onStart(String zoneName);
    void onClick(String zoneName);
}
