// Stand-in for the Tapdaq SDK's status names (called under an obfuscated name).
package com.tapdaq.sdk;

public class b_2 {
    /** The name of a core.SdkManager status. */
    public static String a(int status) {
        return status == 1 ? "INITIALISED" : "NOT INITIALISED";
    }
}
