/*
 * Keeps a log of ad impressions as JSON strings, stored as a Gson-encoded list under "Impressions"
 * in "Ad_Data", and answers count queries over it. recordImpressionAt reloads the log, drops
 * entries older than one day, appends the new entry and saves the whole list back. Queries reload
 * the log filtered to their own period, then match on type and placement.
 */
package app.stats;

import android.content.Context;

import com.google.gson.Gson;

import config.AdUnit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import storage.KeyValueStore;
import storage.LocalStore;

import com.google.gson.reflect.TypeToken;

import util.Logger;
import util.TimeUtils;

public class ImpressionStore {
    public KeyValueStore storage;

    public ImpressionStore(Context context) {
        this.storage = new LocalStore(context);
    }

    public JSONObject buildImpression(long time, int type, String placement) {
        JSONObject json = new JSONObject();
        try {
            json.put("DateTime", time);
            json.put("Type", type);
            json.put("Placement", placement);
        } catch (JSONException e) {
            // If a put fails, the object is returned with only the fields set before the failure.
            Logger.log(e);
        }
        return json;
    }

    /**
     * An entry is kept only if its DateTime is strictly greater than baseTime minus period, plus
     * offset.
     */
    public final long cutoffTime(long period) {
        return (TimeUtils.baseTime() - period) + TimeUtils.offset();
    }

    public List<String> loadImpressions(long period) {
        List<String> impressions = new ArrayList<>();
        if (this.storage.contains("Impressions", "Ad_Data")) {
            // With no stored key, the empty list is returned unchanged; a null list from Gson
            // becomes an empty list in filterRecent.
            impressions = filterRecent(new Gson().fromJson(this.storage.get("Impressions", "Ad_Data"), new TypeToken<List<String>>() {
            }.getType()), period);
        }
        return impressions;
    }

    public final void saveImpressions(List<String> list) {
        this.storage.save("Impressions", "Ad_Data", new Gson().toJson(list), true);
    }

    // Keeps only the entries newer than the cutoff for the given period
    public List<String> filterRecent(List<String> list, long period) {
        List<String> recent = new ArrayList<>();
        if (list != null) {
            long cutoffTime = cutoffTime(period);
            for (String str : list) {
                try {
                    JSONObject json = new JSONObject(str);
                    // Entries with no DateTime, or that fail to parse, are dropped here, so they
                    // disappear from storage on the next save.
                    if (json.has("DateTime") && json.getLong("DateTime") > cutoffTime) {
                        recent.add(str);
                    }
                } catch (JSONException e) {
                    Logger.log(e);
                }
            }
        }
        return recent;
    }

    public void recordImpression(AdUnit adUnit) {
        recordImpressionAt(adUnit, TimeUtils.now());
    }

    public void recordImpressionAt(AdUnit adUnit, long time) {
        String placement = adUnit.getPlacement();
        int type = adUnit.getType();
        // Only the impressions of the last day (in milliseconds) are kept
        List<String> impressions = loadImpressions(86400000);
        impressions.add(buildImpression(time, type, placement).toString());
        saveImpressions(impressions);
    }

    public final List<String> findMatching(Integer type, String placement, long period) {
        List<String> matching = new ArrayList<>();
        for (String str : loadImpressions(period)) {
            try {
                JSONObject json = new JSONObject(str);
                // A null type or a null placement matches any entry; placements are compared
                // ignoring case.
                if ((type == null || (json.has("Type") && ((Integer) json.get("Type")).intValue() == type.intValue())) && (placement == null || (json.has("Placement") && ((String) json.get("Placement")).equalsIgnoreCase(placement)))) {
                    matching.add(str);
                }
            } catch (JSONException e) {
                Logger.log(e);
            }
        }
        return matching;
    }

    public int countMatching(Integer type, String placement, long period) {
        return findMatching(type, placement, period).size();
    }
}
