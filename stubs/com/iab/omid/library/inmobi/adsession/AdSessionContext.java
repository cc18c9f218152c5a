// Stand-in for the InMobi-packaged OMID SDK's AdSessionContext: a type the carried code names.
package com.iab.omid.library.inmobi.adsession;

public class AdSessionContext {
}
