/*
 * Posts an upload request's payload under the "payload" parameter and retries on error, each
 * attempt scheduled on one single-thread executor. A failed attempt calls sendWithRetryOn with one
 * fewer attempt left; the callback then receives onSuccess, onFailure(request, true) after the
 * last failed attempt, or onFailure(request, false) when the pre-send checks fail.
 */
package ad.render;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RetryScheduler {

    public final static String threadName = "h1";

    public static ScheduledExecutorService scheduler;

    public RetryScheduler() {
        // Assigns the static scheduler, so every construction replaces the executor all instances
        // schedule on; getInstance builds only the holder's single instance.
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public static String getThreadName() {
        return threadName;
    }

    public static RetryScheduler getInstance() {
        return RetrySchedulerHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, normally on the first
     * getInstance call, and the JVM makes that initialization thread-safe.
     */
    public static final class RetrySchedulerHolder {
        public static final RetryScheduler INSTANCE = new RetryScheduler();
    }

    public static void sendWithRetryOn(
                            RetryScheduler instance,
                            final UploadRequest request,
                            final String url,
                            final int maxRetries,
                            final int retriesLeft,
                            final long delayInSeconds,
                            final RequestContext requestContext,
                            final ResultCallback callback,
                            final boolean useExponentialBackoff) {
        instance.sendWithRetry(request, url,
                        maxRetries, retriesLeft, delayInSeconds, requestContext, callback, useExponentialBackoff);
    }

    /**
     * Fire a request. If fails, retry maxRetries time with delay
     *
     * @param maxRetries           total number of attempts
     * @param retriesLeft          attempts still remaining
     * @param delayInSeconds       base delay between attempts
     * @param requestContext       passed on to the network request
     * @param callback             ResultCallback interface
     */
    public final void sendWithRetry(final UploadRequest request,
                               final String url,
                               final int maxRetries,
                               final int retriesLeft,
                               final long delayInSeconds,
                               final RequestContext requestContext,
                               final ResultCallback callback,
                               boolean useExponentialBackoff) {

        // Both checks must pass before anything is sent; otherwise the callback hears
        // onFailure(request, false) at once on the calling thread.
        if (com.inmobi.media.p1_2.g() && com.inmobi.media.l1_2.p()) {
            final com.inmobi.media.j1_2 httpRequest = new com.inmobi.media.j1_2("POST", url, requestContext);
            Map<String, String> params = new HashMap<>();
            params.put("payload", request.payload);
            httpRequest.g(params);

            // Counts attempts already made: 0 on the first call, so the retry header appears only
            // from the second attempt on, with values 1, 2 and so on.
            int retries = maxRetries - retriesLeft;
            if (retries > 0) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("X-im-retry-count", String.valueOf(retries));
                httpRequest.b(headers);
            }
            httpRequest.w = false;
            httpRequest.o = false;

            // The first attempt runs at once. With maxRetries 3 and delayInSeconds 10, the second
            // attempt waits 20 seconds with backoff (2^1 x 10) or 10 without, the third 40 or 10.
            long delay = maxRetries == retriesLeft ? 0
                    : useExponentialBackoff ? ((long) Math.pow(2, retries))*delayInSeconds
                           : delayInSeconds;

            scheduler.schedule(new Runnable() {

                public void run() {
                    RequestExecutor worker = new RequestExecutor(httpRequest);
                    NetworkResponse response = worker.execute();
                    if (response.hasError()) {
                        // retriesLeft includes this attempt, so at 1 nothing remains and the
                        // failure is reported as final.
                        if (retriesLeft > 1) {
                            RetryScheduler.sendWithRetryOn(RetryScheduler.this,
                                    request,
                                    url,
                                    maxRetries,
                                    retriesLeft - 1,
                                    delayInSeconds,
                                    requestContext,
                                    callback,
                                    useExponentialBackoff);
                        } else
                            callback.onFailure(request, true);
                    } else
                        callback.onSuccess(request);
                }
            }, delay, TimeUnit.SECONDS);
        } else
            callback.onFailure(request, false);
    }

}
