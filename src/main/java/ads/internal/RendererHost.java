/*
 * Declares one accessor that returns a zza value to its callers.
 */
package ads.internal;

import com.google.android.gms.ads.internal.zza;

public interface RendererHost {
    zza getAdAdapter();
}
