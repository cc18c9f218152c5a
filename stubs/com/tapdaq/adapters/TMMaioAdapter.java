// Stand-in for the mediation SDK's Maio network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMMaioAdapter extends AdNetworkAdapter {
}
