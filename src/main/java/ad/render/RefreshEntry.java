package ad.render;

/**
 * Upload settings of one key for RefreshScheduler. Times are in seconds; the alt* values apply on
 * Wi-Fi.
 */
public class RefreshEntry {
    /** Null registers the entry as "default". */
    public String key;
    public String url;
    /**
     * Every number starts at zero and url and key at null until the entry is filled in.
     */
    public int maxRetries;
    public int batchSize;
    public int altBatchSize;
    public long retryInterval;
    public long altRetryInterval;
    /** Period of the scheduler tick. */
    public long interval;
    /** Rows older than this are sent at the next tick. */
    public long maxAge;
    /** Rows older than this are dropped unsent. */
    public long retention;
}
