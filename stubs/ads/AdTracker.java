// Stand-in for the Tapdaq SDK's impression tracker: there is no stats server to report to.
package ads;

import android.app.Activity;

import requests.AdRequest;

public class AdTracker {
    private static final AdTracker instance = new AdTracker();

    public static AdTracker getInstance() {
        return instance;
    }

    public void trackShown(Activity activity, AdRequest request) {
    }
}
