/*
 * Checks an ad unit's caps against impressions counted by ImpressionStore and stops at the first
 * cap that has been reached. Each cap counts over its own period. Ad-unit caps count by the unit's
 * type. Placement caps add up the counts for each listed placement. Any other kind counts zero.
 */
package app.stats;

import android.content.Context;

import caps.Cap;

import config.AdUnit;

import errors.ErrorInfo;

public class CapValidator {
    // Returns an error as soon as one of the ad unit's caps is reached, otherwise null
    public ErrorInfo checkCaps(Context context, AdUnit adUnit) {
        int count;
        ImpressionStore impressionStore = new ImpressionStore(context);
        if (adUnit.getCaps() != null) {
            for (Cap cap : adUnit.getCaps()) {
                if (cap.getKind().equalsIgnoreCase("ad_unit_cap")) {
                    count = impressionStore.countMatching(adUnit.getType(), null, cap.getPeriod());
                } else if (cap.getKind().equalsIgnoreCase("placement_cap")) {
                    int sum = 0;
                    for (String placement : cap.getPlacements()) {
                        sum += impressionStore.countMatching(null, placement, cap.getPeriod());
                    }
                    count = sum;
                } else {
                    count = 0;
                }
                // Because the test is >=, a limit of 3 with 3 impressions already fails, and so
                // does a limit of 0 with none.
                if (count >= cap.getLimit().intValue()) {
                    return new ErrorInfo(230, String.format("%s - %s - %s", adUnit.getName(), cap.getKind(), cap.getLabel()));
                }
            }
        }
        return null;
    }
}
