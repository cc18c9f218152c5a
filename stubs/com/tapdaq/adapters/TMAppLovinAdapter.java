// Stand-in for the mediation SDK's AppLovin network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMAppLovinAdapter extends AdNetworkAdapter {
}
