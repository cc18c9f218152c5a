package ads.mediation;

import config.AdConfig;

/**
 * Holds the config the mediator was started with.
 */
public class ConfigProvider {
    /**
     * Final, so a different config needs a new provider.
     */
    public final AdConfig config;

    public ConfigProvider(AdConfig config) {
        this.config = config;
    }
}
