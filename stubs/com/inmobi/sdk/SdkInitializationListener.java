// Stand-in for com.inmobi.sdk.SdkInitializationListener of the InMobi SDK: a type the crash handler
// names and never calls.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
