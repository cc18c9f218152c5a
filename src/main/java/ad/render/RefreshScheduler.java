package ad.render;

import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Periodically pulls a request from {@link RequestSource} and sends it through
 * {@link RetryScheduler} when the {@link TimingStore} conditions of a {@link RefreshEntry} are met.
 */
public class RefreshScheduler implements ResultCallback {

    public static final String threadName = "g1";

    public HashMap<String, RefreshEntry> entries;
    public ScheduledExecutorService executor;
    public List<String> scheduledKeys;

    public TimingStore timeStore;
    public RequestSource requestProvider;
    public AtomicBoolean inFlight;
    public AtomicBoolean stopped;

    public RefreshScheduler(TimingStore timeStore, RequestSource requestProvider, RefreshEntry initialEntry) {
        this.timeStore = timeStore;
        this.requestProvider = requestProvider;
        inFlight = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        scheduledKeys = new LinkedList<>();
        entries = new HashMap<>(1);
        registerEntry(initialEntry);
    }

    /** Single refresh cycle invoked by the executor tick. */
    public static void runScheduled(RefreshScheduler refreshScheduler, String key,
                                    RequestContext requestContext, boolean useExponentialBackoff) {
        // Skips the tick after stop, or while an earlier send still awaits its callback; onSuccess
        // and onFailure clear inFlight.
        if (refreshScheduler.stopped.get() || refreshScheduler.inFlight.get())
            return;

        refreshScheduler.timeStore.applyRetention(refreshScheduler.getEntry(key).retention);

        int storedCount = refreshScheduler.timeStore.count();
        // A NetworkType value of TYPE_WIFI selects altBatchSize and altRetryInterval; any other
        // value selects batchSize and retryInterval.
        int networkType = NetworkType.get();
        int batchSize = (networkType == ConnectivityManager.TYPE_WIFI)
                ? refreshScheduler.getEntry(key).altBatchSize
                : refreshScheduler.getEntry(key).batchSize;
        long retryIntervalSeconds = (networkType == ConnectivityManager.TYPE_WIFI)
                ? refreshScheduler.getEntry(key).altRetryInterval
                : refreshScheduler.getEntry(key).retryInterval;

        // Fire when the stored count reaches the batch size or the store reports the entries as due.
        if (batchSize <= storedCount
                || refreshScheduler.timeStore.hasExpired(refreshScheduler.getEntry(key).maxAge)
                || refreshScheduler.timeStore.isDue(refreshScheduler.getEntry(key).interval,
                        refreshScheduler.getEntry(key).maxAge)) {
            UploadRequest request;

            if ((request = refreshScheduler.requestProvider.nextRequest()) != null) {
                refreshScheduler.inFlight.set(true);

                RefreshEntry refreshEntry = refreshScheduler.getEntry(key);
                RetryScheduler retryScheduler = RetryScheduler.getInstance();
                String url = refreshEntry.url;
                // Total attempts, e.g. maxRetries 2 gives 3. It is passed as both total and
                // remaining, so the first attempt has no delay and no retry-count header.
                int retriesConfigured = refreshEntry.maxRetries + 1;

                retryScheduler.sendWithRetry(request, url,
                        retriesConfigured, retriesConfigured, retryIntervalSeconds,
                        requestContext, refreshScheduler, useExponentialBackoff);
            }
        }
    }

    @Override
    public final void onSuccess(UploadRequest request) {
        int requestId = request.ids.get(0);

        timeStore.remove(request.ids);
        timeStore.setLastSendTime(System.currentTimeMillis());

        inFlight.set(false);
    }

    @Override
    public final void onFailure(UploadRequest request, boolean hasExhaustedRetries) {
        int requestId = request.ids.get(0);

        // Ids stay stored unless the request allows discarding and all attempts failed; a request
        // that was never sent keeps them.
        if (request.discardOnFailure && hasExhaustedRetries)
            timeStore.remove(request.ids);

        timeStore.setLastSendTime(System.currentTimeMillis());

        inFlight.set(false);
    }

    /** Seconds to wait before next refresh to stay on schedule; 0 if overdue. */
    public final long getDelaySeconds(String key) {
        RefreshEntry entry = getEntry(key);
        long timeStamp = timeStore.getLastSendTime();

        // -1 means no send recorded. The current time is stored, but this call still uses -1 ms,
        // which truncates to 0 s, so it returns 0 unless interval exceeds the current epoch
        // seconds.
        if (timeStamp == -1) {
            timeStore.setLastSendTime(System.currentTimeMillis());
        }

        timeStamp = TimeUnit.MILLISECONDS.toSeconds(timeStamp);
        long nextDispatchTime = timeStamp + entry.interval;

        if ((nextDispatchTime - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) > 0)
            return nextDispatchTime - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        return 0;
    }

    public final void schedule(final String key, long period, final boolean useExponentialBackoff) {
        // Each key is scheduled once; later calls for it are ignored, whatever period or backoff
        // flag they pass.
        if (!scheduledKeys.contains(key)) {
            scheduledKeys.add(key);

            if (executor == null)
                executor = Executors.newSingleThreadScheduledExecutor(
                        new NamedThreadFactory(threadName));

            // First tick after getDelaySeconds(key), then every period seconds on the single
            // shared thread; a period of 0 or less makes this call throw.
            executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public final void run() {
                    runScheduled(RefreshScheduler.this, key, null, useExponentialBackoff);
                }
            }, getDelaySeconds(key), period, TimeUnit.SECONDS);
        }
    }

    public final void startRefresh(String key, boolean useExponentialBackoff) {
        if (stopped.get())
            return;

        schedule(key, getEntry(key).interval, useExponentialBackoff);
    }

    public final void registerEntry(RefreshEntry entry) {
        String entryKey = entry.key == null ? "default" : entry.key;
        entries.put(entryKey, entry);
    }

    public final RefreshEntry getEntry(String key) {
        // Null for an unregistered key, which makes runScheduled throw and cancels that key's
        // repeating task.
        return entries.get(key);
    }
}
