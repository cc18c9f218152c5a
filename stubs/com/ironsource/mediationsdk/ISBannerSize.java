// Stand-in for the IronSource mediation SDK (see IronSource): banner sizes.
package com.ironsource.mediationsdk;

/**
 * The SDK's ISBannerSize also offers LARGE and SMART; this stub has only these two.
 */
public enum ISBannerSize {
    BANNER, RECTANGLE
}
