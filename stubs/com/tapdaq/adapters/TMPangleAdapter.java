// Stand-in for the mediation SDK's Pangle network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMPangleAdapter extends AdNetworkAdapter {
}
