/*
 * ApiCallback for a stats upload. When a result arrives, it lets the base class handle it first,
 * then writes the event list as JSON to local storage. onResponse only delegates to the base
 * class.
 */
package app.stats;

import android.content.Context;

import api.ApiCallback;

import errors.ErrorInfo;

import java.util.List;

import org.json.JSONObject;

import stats.StatsEvent;

import storage.KeyValueStore;
import storage.LocalStore;

import util.GsonProvider;

public class StatsUploader extends ApiCallback {
    public List<StatsEvent> events;
    public KeyValueStore store;

    public StatsUploader(Context context, String tag, List<StatsEvent> events) {
        super(context, tag);
        this.events = events;
        this.store = new LocalStore(context);
    }

    @Override
    public void onResult(ErrorInfo error) {
        super.onResult(error);
        // Runs whatever error is passed, null included, so the events are written after any result
        // reported through this method.
        flushStats();
    }

    @Override
    public void onResponse(JSONObject response) {
        super.onResponse(response);
    }

    // Keeps the events in local storage under "StatsEvents"/"stats"
    public void flushStats() {
        this.store.save("StatsEvents", "stats", GsonProvider.get().toJson(this.events), false);
    }
}
