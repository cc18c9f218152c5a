// Stand-in for com.inmobi.media.g1_2 of the InMobi SDK (its telemetry): keeps each reported event
// as a row of the "telemetry" TimingStore, which a RefreshScheduler uploads.
package com.inmobi.media;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

import ad.render.AnalyticsEvent;
import ad.render.SqliteStore;
import ad.render.TimingStore;

public class g1_2 {
    public static final String TABLE = "telemetry";
    static final g1_2 INSTANCE = new g1_2();

    public static g1_2 a() {
        return INSTANCE;
    }

    /** An uncaught crash. */
    public void e(AnalyticsEvent event) {
        store(event);
    }

    /** A caught exception or other event. */
    public void f(AnalyticsEvent event) {
        store(event);
    }

    void store(AnalyticsEvent event) {
        new TimingStore(TABLE);
        ContentValues row = new ContentValues();
        try {
            row.put("payload", new JSONObject().put("component", event.component).put("name", event.name)
                    .put("payload", event.payload).toString());
        } catch (JSONException e) {
            return;
        }
        row.put("ts", System.currentTimeMillis());
        SqliteStore store = SqliteStore.getInstance();
        store.insertRow(TABLE, row);
        store.release();
    }
}
