package ads.internal;

import com.google.android.gms.internal.ads.pm_2;

public interface SizeSource {
    pm_2 getAdParams();
}
