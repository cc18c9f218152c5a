// Stand-in for the mediation SDK's InMobi network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMInMobiAdapter extends AdNetworkAdapter {
}
