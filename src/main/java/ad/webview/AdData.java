package ad.webview;

/**
 * An ad of a zone as the server delivers it: its texts and links, the conversion-tracking settings of its
 * zone and the URLs it may use.
 */
public interface AdData {
    String getAdName();

    /**
     * Zone, campaign and media ids are ints here, while ViewLog keeps its ids as strings.
     */
    int getZoneId();

    String getTrackingUrl();

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getCtaText();

    /**
     * The advertised app's package, opened as market://details?id=.
     */
    String getPackageName();

    String getBannerUrl();

    String getLandingUrl();

    String[] getTags();

    /**
     * The mode and the ct* query names below are zone settings, shared by every ad of that zone.
     */
    String getConversionTraceMode();

    String getCtCtidQueryName();

    String getCtAmidQueryName();

    String getCtAdidQueryName();

    String getCtCbQueryName();

    String getCtHzidQueryName();

    String getShzi();

    int getCampaignId();

    int getAdMediaId();

    String getEc();

    /**
     * Click URLs are delivered on a thread of their own when this is set.
     */
    String getBaseUrl();

    /**
     * Hosts the ad page may send requests to.
     */
    String[] getAllowedHosts();
}
