// Stand-in for the mediation SDK's AdMob network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMAdMobAdapter extends AdNetworkAdapter {
}
