/*
 * Declares one accessor that returns a zzcgz value.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzcgz;

public interface SessionSource {
    zzcgz getSdkInfo();
}
