// Stand-in for the mediation SDK's UnityAds network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMUnityAdsAdapter extends AdNetworkAdapter {
}
