/*
 * Holds eight timing settings, defaulting to 5000 for startTimeout, 6300 for pollInterval and
 * 15000 for the rest. applyDefaults restores the default for any field that is zero or negative.
 */
package ad.render;

import java.io.Serializable;

public final class TimeoutConfig implements Serializable {
    public int startTimeout;
    public int loadTimeout;
    public int responseTimeout;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int pollInterval;
    public int sessionTimeout;

    private static final int DEFAULT_TIMEOUT_MS = 5000;

    public TimeoutConfig() {
        startTimeout = DEFAULT_TIMEOUT_MS;
        loadTimeout = 15000;
        connectTimeout = 15000;
        readTimeout = 15000;
        writeTimeout = 15000;
        responseTimeout = 15000;
        pollInterval = 6300;
        sessionTimeout = 15000;
    }

    /**
     * Right after construction applyDefaults changes nothing, since every field already holds its
     * positive default.
     */
    public static TimeoutConfig createDefault() {
        TimeoutConfig config = new TimeoutConfig();
        config.applyDefaults();
        return config;
    }

    public final int getStartTimeout() {
        return startTimeout;
    }

    public final int getLoadTimeout() {
        return loadTimeout;
    }

    public final int getConnectTimeout() {
        return connectTimeout;
    }

    public final int getReadTimeout() {
        return readTimeout;
    }

    public final int getWriteTimeout() {
        return writeTimeout;
    }

    public final int getResponseTimeout() {
        return responseTimeout;
    }

    public final int getPollInterval() {
        return pollInterval;
    }

    public final int getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * Matters after fields are written directly or filled by deserialization, which does not run
     * this class's constructor; e.g. loadTimeout -1 becomes 15000 while 8000 is kept.
     */
    public final void applyDefaults() {
        startTimeout = startTimeout > 0 ? startTimeout : DEFAULT_TIMEOUT_MS;
        loadTimeout = loadTimeout > 0 ? loadTimeout : 15000;
        connectTimeout = connectTimeout > 0 ? connectTimeout : 15000;
        readTimeout = readTimeout > 0 ? readTimeout : 15000;
        writeTimeout = writeTimeout > 0 ? writeTimeout : 15000;
        responseTimeout = responseTimeout > 0 ? responseTimeout : 15000;
        pollInterval = pollInterval > 0 ? pollInterval : 6300;
        sessionTimeout = sessionTimeout > 0 ? sessionTimeout : 15000;
    }
}
