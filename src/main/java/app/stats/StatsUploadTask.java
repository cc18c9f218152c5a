/*
 * Runnable that sends a batch of stats events through the ApiClient. It passes a StatsUploader for
 * the same events as the callback, so the batch is also stored locally when a result comes back. A
 * null or empty list sends nothing.
 */
package app.stats;

import android.content.Context;

import api.ApiClient;

import java.util.List;

import stats.StatsEvent;

public class StatsUploadTask implements Runnable {
    public Context context;
    public List<StatsEvent> events;
    public ApiClient uploader;

    public StatsUploadTask(Context context, ApiClient uploader, List<StatsEvent> events) {
        this.context = context;
        this.uploader = uploader;
        this.events = events;
    }

    @Override
    public void run() {
        if (this.events != null && !this.events.isEmpty()) {
            this.uploader.sendEvents(this.context, this.events, new StatsUploader(this.context, "Stats", this.events));
        }
        // The context is cleared after the first run, so running the task again would pass a null
        // context.
        this.context = null;
    }
}
