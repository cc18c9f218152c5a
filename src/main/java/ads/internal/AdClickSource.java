/*
 * Exposes an implementer's c_2 handle through a single getter.
 */
package ads.internal;

import com.google.android.gms.internal.ads.c_2;

public interface AdClickSource {
    c_2 getAdHandle();
}
