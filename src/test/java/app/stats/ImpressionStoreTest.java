/*
 * Robolectric tests of ImpressionStore and CapValidator. The store records impressions by ad type
 * and placement with a timestamp and keeps them across instances. countMatching counts the ones
 * inside a look-back window, where null matches any type or placement and placements match
 * regardless of case. CapValidator, given only the context, reads the same stored impressions to
 * check an AdUnit's caps, returning null when no cap is reached and an ErrorInfo otherwise.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import caps.Cap;
import config.AdUnit;
import errors.ErrorInfo;
import util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class ImpressionStoreTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void impressionsAreCountedPerTypeAndPlacementWithinThePeriod() {
        ImpressionStore store = new ImpressionStore(context);
        AdUnit inter = new AdUnit("inter", 1, "Home", null);
        store.recordImpression(inter);
        store.recordImpression(inter);
        store.recordImpression(new AdUnit("video", 2, "menu", null));
        store.recordImpressionAt(inter, TimeUtils.now() - 2 * HOUR);
        store.recordImpressionAt(inter, TimeUtils.now() - 30 * HOUR);
        // the entry older than a day is dropped by the next record
        store.recordImpression(new AdUnit("video", 2, "menu", null));

        ImpressionStore reopened = new ImpressionStore(context);
        // Worked counts for type 1: inside 48 hours the two fresh records and the 2-hour-old one
        // make 3, because the 30-hour entry was dropped. Inside one hour only the two fresh
        // records remain.
        assertEquals(3, reopened.countMatching(1, null, 48 * HOUR));
        assertEquals(2, reopened.countMatching(1, null, HOUR));
        // A null type with "home" matches the two fresh records placed as "Home"; "MENU" matches
        // the two video records placed as "menu".
        assertEquals(2, reopened.countMatching(null, "home", HOUR));
        assertEquals(2, reopened.countMatching(2, "MENU", HOUR));
        assertEquals(0, reopened.countMatching(2, "home", HOUR));
    }

    @Test
    public void aReachedCapGivesItsError() {
        Cap perUnit = new Cap("ad_unit_cap", HOUR, 2, null, "hourly");
        Cap perPlacement = new Cap("placement_cap", HOUR, 3, Arrays.asList("home", "menu"), "screens");
        AdUnit inter = new AdUnit("inter", 1, "home", Arrays.asList(perUnit, perPlacement));
        ImpressionStore store = new ImpressionStore(context);
        CapValidator validator = new CapValidator();

        store.recordImpression(inter);
        store.recordImpression(new AdUnit("video", 2, "menu", null));
        // So far there is one inter record and one "menu" record, which reaches neither limit.
        assertNull(validator.checkCaps(context, inter));

        store.recordImpression(new AdUnit("video", 2, "other", null));
        store.recordImpression(new AdUnit("video", 2, "menu", null));
        // The "home" and "menu" placements now hold 3 records (inter, menu, menu); "other" is not
        // counted. That reaches the placement cap's 3, and the error code is 230.
        ErrorInfo placementError = validator.checkCaps(context, inter);
        assertEquals(230, placementError.code);
        assertEquals("inter - placement_cap - screens", placementError.message);

        store.recordImpression(inter);
        // A second inter record reaches the per-unit cap's 2. Its error is the one reported now,
        // although the placement cap is also reached.
        assertEquals("inter - ad_unit_cap - hourly", validator.checkCaps(context, inter).message);
    }
}
