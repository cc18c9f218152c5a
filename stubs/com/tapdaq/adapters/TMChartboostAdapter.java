// Stand-in for the mediation SDK's Chartboost network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMChartboostAdapter extends AdNetworkAdapter {
}
