// Stand-in for the Tapdaq SDK's three-state privacy setting (called under an obfuscated name).
package com.tapdaq.sdk;

public enum a_2 {
    FALSE, TRUE, UNKNOWN;

    /** 0 FALSE, 1 TRUE, 2 UNKNOWN. */
    public static a_2 a(int i) {
        return values()[i];
    }
}
