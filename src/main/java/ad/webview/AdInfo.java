/*
 * Holds one ad's delivery settings and display fields, and decides whether the ad may be shown
 * now. showAd calls selectCreative, which runs the isDeliverable checks and then picks a creative.
 * isDeliverable tests expiry, then a rolling 24-hour view count against dailyLimit, then the
 * cooldown window. The last two checks read view logs from ViewLogManager, chosen by storeKey and
 * storeVersion and filtered by the zone id as a string.
 */
package ad.webview;

import java.io.Serializable;
import java.util.Calendar;

public final class AdInfo implements Serializable, AdData
{
    public int zoneId;
    public Calendar expireTime;
    public int dailyLimit;
    public int cooldownMinutes;
    public Creative[] creatives;
    public String storeKey;
    public int storeVersion;
    public String adName;
    public String trackingUrl;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String ctaText;
    public String packageName;
    public String bannerUrl;
    public String landingUrl;
    public String[] tags;
    public String conversionTraceMode;
    public String ctCtidQueryName;
    public String ctAmidQueryName;
    public String ctAdidQueryName;
    public String ctCbQueryName;
    public String ctHzidQueryName;
    public String shzi;
    public int campaignId;
    public int adMediaId;
    public String ec;
    public String baseUrl;
    public String[] allowedHosts;

    @Override
    public String getAdName() {
        return adName;
    }

    @Override
    public int getZoneId() {
        return zoneId;
    }

    @Override
    public String getTrackingUrl() {
        return trackingUrl;
    }

    @Override
    public String getTitle() {
        // The literal text "null" becomes an empty string here and in the next three getters; each
        // field must be non-null, or equals throws NullPointerException.
        return title.equals("null") ? "" : title;
    }

    @Override
    public String getDescription() {
        return description.equals("null") ? "" : description;
    }

    @Override
    public String getIconUrl() {
        return iconUrl.equals("null") ? "" : iconUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl.equals("null") ? "" : imageUrl;
    }

    @Override
    public String getCtaText() {
        return ctaText.equals("null") ? "" : ctaText;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getBannerUrl() {
        return bannerUrl;
    }

    @Override
    public String getLandingUrl() {
        return landingUrl;
    }

    @Override
    public String[] getTags() {
        return tags;
    }

    @Override
    public String getConversionTraceMode() {
        return conversionTraceMode;
    }

    @Override
    public String getCtCtidQueryName() {
        return ctCtidQueryName;
    }

    @Override
    public String getCtAmidQueryName() {
        return ctAmidQueryName;
    }

    @Override
    public String getCtAdidQueryName() {
        return ctAdidQueryName;
    }

    @Override
    public String getCtCbQueryName() {
        return ctCbQueryName;
    }

    @Override
    public String getCtHzidQueryName() {
        return ctHzidQueryName;
    }

    @Override
    public String getShzi() {
        return shzi;
    }

    @Override
    public int getCampaignId() {
        return campaignId;
    }

    @Override
    public int getAdMediaId() {
        return adMediaId;
    }

    @Override
    public String getEc() {
        return ec;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String[] getAllowedHosts() {
        return allowedHosts;
    }

    /**
     * The checks short-circuit in order, so an expired ad returns false without either view-log
     * lookup.
     */
    public boolean isDeliverable()
	{
		if (!isNotExpired())
        {
			return false;
		}
		if (!isUnderDailyLimit())
        {
			return false;
		}
		if (!isOutsideCooldown())
        {
			return false;
		}
		return true;
	}

	// True when a creative can be shown
	public boolean showAd() {
        return this.selectCreative() != null;
    }

	/**
	 * Returns null when the ad is not deliverable or has no creatives; otherwise it returns
	 * element 0, so the array order decides which creative is shown.
	 */
	public Creative selectCreative() {
        if (!isDeliverable())
        {
            return null;
        }
        Creative[] creatives = this.getCreatives();
        return (creatives.length == 0) ? null : creatives[0];
    }

    public Creative[] getCreatives() {
        return this.creatives;
    }

	public final boolean isNotExpired() {
        // A null expireTime means the ad never expires; otherwise the current time must be
        // strictly before expireTime.
        return this.expireTime == null || Calendar.getInstance().compareTo(this.expireTime) < 0;
    }

	// Counts views within the last 24 hours against the daily limit
	public final boolean isUnderDailyLimit() {
        // A limit of zero turns the daily cap off.
        if (dailyLimit == 0)
        {
            return true;
        }
        Calendar c = Calendar.getInstance();
        // 1440 minutes is 24 hours, so this is a rolling window ending now, not a calendar day.
        c.add(Calendar.MINUTE, -1440);
        int count = ViewLogManager.getInstance(this.storeKey, this.storeVersion).countLogs(c.getTime(), String.valueOf(this.zoneId));
        // With dailyLimit 3, two logged views give true and three give false.
        return count < this.dailyLimit;
    }

	public final boolean isOutsideCooldown()
    {
        // A cooldown of zero turns this check off.
        if (cooldownMinutes == 0)
        {
            return true;
        }
        Calendar c = Calendar.getInstance();
        // With cooldownMinutes 30 at 12:00, the cutoff passed to isAllowedAt is 11:30 of the same
        // day.
        c.add(Calendar.MINUTE, -this.cooldownMinutes);
        return ViewLogManager.getInstance(this.storeKey, this.storeVersion).isAllowedAt(c.getTime(), String.valueOf(this.zoneId));
    }

}
