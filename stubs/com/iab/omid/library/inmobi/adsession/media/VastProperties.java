// Stand-in for the InMobi-packaged OMID SDK's VastProperties: a type the carried code names.
package com.iab.omid.library.inmobi.adsession.media;

public class VastProperties {
}
