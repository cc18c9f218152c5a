// Stand-in for the mediation SDK's AdColony network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMAdColonyAdapter extends AdNetworkAdapter {
}
