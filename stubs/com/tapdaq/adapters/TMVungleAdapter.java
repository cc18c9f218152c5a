// Stand-in for the mediation SDK's Vungle network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMVungleAdapter extends AdNetworkAdapter {
}
