// Stand-in for the mediation SDK's Facebook network adapter.
package com.tapdaq.adapters;

import core.AdNetworkAdapter;

public class TMFacebookAdapter extends AdNetworkAdapter {
}
