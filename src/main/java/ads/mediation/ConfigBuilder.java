/*
 * setDebug returns the same builder so calls can be chained.
 */
package ads.mediation;

public class ConfigBuilder {
    public ConfigBuilder setDebug(Boolean debug) {
        return this;
    }
}
