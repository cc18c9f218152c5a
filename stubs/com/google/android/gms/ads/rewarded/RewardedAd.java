// Stand-in for Google Mobile Ads (see MobileAds): a shown ad gives its reward before it is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback cb) {
        MobileAds.answer(() -> cb.onAdLoaded(new RewardedAd()), cb::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback cb) { callback = cb; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward item here carries no type or amount, unlike the SDK's, and it is given on
        // every show.
        MobileAds.play(() -> callback, () -> listener.onUserEarnedReward(new RewardItem() {}));
    }
}
