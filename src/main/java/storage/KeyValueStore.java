package storage;

/**
 * String values kept under a key inside a named folder.
 */
public interface KeyValueStore {
    boolean contains(String key, String folder);

    /**
     * Check with contains first; LocalStore returns null for a missing key.
     */
    String get(String key, String folder);

    /**
     * With commitNow the value is written before the call returns, otherwise in the background.
     */
    void save(String key, String folder, String value, boolean commitNow);
}
