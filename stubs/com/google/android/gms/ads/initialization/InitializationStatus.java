// Stand-in for Google Mobile Ads (see MobileAds): the SDK's state after initialize.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
