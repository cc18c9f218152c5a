// Stand-in for Facebook Audience Network (see AudienceNetworkAds): what every ad is, and its load config.
package com.facebook.ads;

public interface Ad {
    final class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) { this.listener = listener; }
    }

    final class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener l) { listener = l; return this; }
        public LoadConfig build() { return new LoadConfig(listener); }
    }
}
