// Stand-in for com.inmobi.ads.controllers.PublisherCallbacks of the InMobi SDK: the ad events a
// publisher's callbacks receive; each does nothing unless overridden.
package com.inmobi.ads.controllers;

import java.util.Map;

public abstract class PublisherCallbacks {
    public void onAdFetchSuccessful(ri.a_2 ad) {
    }

    public void onRequestPayloadCreated(byte[] payload) {
    }

    public void onRequestPayloadCreationFailed(com.inmobi.ads.a_2 status) {
    }

    public void onAdLoadSucceeded(ri.a_2 ad) {
    }

    public void onAdLoadFailed(com.inmobi.ads.a_2 status) {
    }

    public void onAdDisplayed(ri.a_2 ad) {
    }

    public void onAdDismissed() {
    }

    public void onAdClicked(Map<Object, Object> params) {
    }

    public void onUserLeftApplication() {
    }

    public void onRewardsUnlocked(Map<Object, Object> rewards) {
    }
}
