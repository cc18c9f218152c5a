package ad.webview;

import jp.maio.sdk.android.AdErrorType;

public interface AdCallback {

    /**
     * The zone is given by both id and name.
     */
    void onStateChanged(int state, boolean canShow, int zoneId, String zoneName);
    void onReward(AdErrorType errorType, String zoneName);
    void onFinish(String zoneName);
    void onFailed(String zoneName);
    void onStart(String zoneName);
    void onClick(String zoneName);
}
