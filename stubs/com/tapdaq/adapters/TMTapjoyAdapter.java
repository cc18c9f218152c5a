// Stand-in for the mediation SDK's Tapjoy network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMTapjoyAdapter extends AdNetworkAdapter {
}
