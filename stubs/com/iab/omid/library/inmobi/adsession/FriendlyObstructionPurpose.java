// Stand-in for the InMobi-packaged OMID SDK's FriendlyObstructionPurpose: a type the carried code
// names and never reads.
package com.iab.omid.library.inmobi.adsession;

/**
 * OMID's enum has constants; this stub has none.
 */
public enum FriendlyObstructionPurpose {
}
