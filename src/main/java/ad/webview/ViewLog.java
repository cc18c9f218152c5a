/*
 * Record of one ad view in which every field except sent is final and set once in the constructor.
 * It is Serializable, so a whole record can be written out and read back.
 */
package ad.webview;

import java.io.Serializable;
import java.util.Date;

/**
 * One view of an ad: kept by ViewLogManager, which posts its payload and marks it sent.
 */
public class ViewLog implements Serializable {
    public final String zoneId;
    public final String campaignId;
    public final String creativeId;
    public final String viewTime;
    public final boolean skipped;
    public final String token;
    public final String payload;
    public boolean sent;
    /**
     * The Date is stored as passed, not copied, so later changes to it show here.
     */
    public final Date timestamp;

    public ViewLog(String zoneId, String campaignId, String creativeId, String viewTime, boolean skipped,
                   String token, String payload, boolean sent, Date timestamp) {
        this.zoneId = zoneId;
        this.campaignId = campaignId;
        this.creativeId = creativeId;
        this.viewTime = viewTime;
        this.skipped = skipped;
        this.token = token;
        this.payload = payload;
        this.sent = sent;
        this.timestamp = timestamp;
    }
}
