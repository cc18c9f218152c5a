// Stand-in for Google Mobile Ads (see MobileAds): a native ad's media (a plain ad has none).
package com.google.android.gms.ads;

public interface MediaContent {
}
