// Stand-in for the mediation SDK's ad loading interface, implemented by its network adapters.
package config;

import android.content.Context;

import ads.mediation.AdInstance;

public interface AdRequestLoader {
    void load(Context context, AdInstance instance);
}
