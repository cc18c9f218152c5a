/*
 * Declares one accessor that returns an mm_2 value.
 */
package ads.internal;

import com.google.android.gms.internal.ads.mm_2;

public interface ScriptHost {
    mm_2 getAdSpec();
}
