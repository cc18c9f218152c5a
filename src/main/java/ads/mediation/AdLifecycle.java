/*
 * Two entry points for loading a placement: a plain load, and a load that also carries an error.
 */
package ads.mediation;

import android.app.Activity;

import core.AdError2;

public interface AdLifecycle {
    void load(Activity activity, int placementId);

    void loadWithError(Activity activity, int placementId, AdError2 error);
}
