/*
 * Network-side contract: initialize with a context and an error value, then show an ad into a
 * container.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import core.AdError2;
import display.AdContainer;

public interface AdNetworkHandler {
    void initialize(Context context, AdError2 error);

    void show(Activity activity, AdContainer adContainer);
}
