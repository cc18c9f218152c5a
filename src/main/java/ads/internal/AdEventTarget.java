/*
 * Getter and setter pair for an implementer's wg_2 state value.
 */
package ads.internal;

import com.google.android.gms.internal.ads.wg_2;

public interface AdEventTarget {
    wg_2 getAdState();

    void setAdState(wg_2 state);
}
