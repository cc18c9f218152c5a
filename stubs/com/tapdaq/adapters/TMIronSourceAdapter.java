// Stand-in for the mediation SDK's IronSource network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMIronSourceAdapter extends AdNetworkAdapter {
}
