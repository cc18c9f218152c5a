package ads.mediation;

import android.app.Activity;

import app.stats.ActivityContextProvider;
import config.AdConfig;
import config.DefaultAdConfig;

public class AdManager {
    public static AdMediator instance;

    /**
     * Creates the shared mediator on the first call only. Later calls return it and ignore the
     * activity and config passed.
     */
    public static AdMediator getInstance(Activity activity, AdConfig config) {
        if (instance == null) {
            instance = new AdMediator(new ActivityContextProvider(activity), new ConfigProvider(config));
        }
        return instance;
    }

    /**
     * Without a shared instance, creates and keeps one with no activity provider and the default
     * config.
     */
    public static AdMediator getInstanceOrDefault() {
        if (instance != null) {
            return instance;
        }
        else return instance = new AdMediator(null, new ConfigProvider(new DefaultAdConfig()));
    }
}
