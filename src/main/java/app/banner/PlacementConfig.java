/*
 * Holds the mutable settings for one placement: whether it is enabled and loaded, five network
 * slots, an ad unit id, a format, an optional label and two maps of extras and per-network tags.
 * Every field is public and also exposed through plain getters and setters, which do no checks
 * except in the extra putters.
 */
package app.banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ResourceUtils;

public class PlacementConfig {

    public boolean enabled = false;

    /**
     * All five network slots start as a_2.UNKNOWN until a setter replaces them.
     */
    public com.tapdaq.sdk.a_2 primaryNetwork = com.tapdaq.sdk.a_2.UNKNOWN;
    public com.tapdaq.sdk.a_2 fallbackNetwork = com.tapdaq.sdk.a_2.UNKNOWN;
    public com.tapdaq.sdk.a_2 secondaryNetwork = com.tapdaq.sdk.a_2.UNKNOWN;
    public String format = null;
    public com.tapdaq.sdk.a_2 tertiaryNetwork = com.tapdaq.sdk.a_2.UNKNOWN;
    public com.tapdaq.sdk.a_2 lastNetwork = com.tapdaq.sdk.a_2.UNKNOWN;
    public String adUnitId;
    public boolean loaded = false;

    public String label = null;
    public boolean labelEnabled = false;

    /**
     * The typed putters box values as Integer, String or Boolean, so callers must cast on read.
     */
    public Map<String, Object> extras = new HashMap<>();
    /**
     * Lists of tags keyed by an integer network value; getTags returns null when a value has no
     * entry.
     */
    public Map<Integer, List<String>> tags = new HashMap<>();

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True only when the label flag is set and the label is non-null and non-empty; an empty label
     * with the flag on still yields false.
     */
    public boolean hasValidLabel() {
        return labelEnabled && label != null && !label.isEmpty();
    }

    public String getFormat() {
        return format;
    }

    public com.tapdaq.sdk.a_2 getSecondaryNetwork() {
        return secondaryNetwork;
    }

    /**
     * Returns the map itself, so changes made through it alter this config.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public com.tapdaq.sdk.a_2 getFallbackNetwork() {
        return fallbackNetwork;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Null for a network with no entry, and also for one mapped to a null list.
     */
    public List<String> getTags(int network) {
        if (tags.containsKey(network)) {
            return tags.get(network);
        } else {
            return null;
        }
    }

    public com.tapdaq.sdk.a_2 getLastNetwork() {
        return lastNetwork;
    }

    /**
     * Gives the same result as getLastNetwork.
     */
    @Deprecated
    public com.tapdaq.sdk.a_2 getLastNetworkCompat() {
        return lastNetwork;
    }

    public String getLabel() {
        return label;
    }

    public com.tapdaq.sdk.a_2 getPrimaryNetwork() {
        return primaryNetwork;
    }

    public com.tapdaq.sdk.a_2 getTertiaryNetwork() {
        return tertiaryNetwork;
    }

    public void removeExtra(String key) {
        extras.remove(key);
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSecondaryNetwork(com.tapdaq.sdk.a_2 secondaryNetwork) {
        this.secondaryNetwork = secondaryNetwork;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFallbackNetwork(com.tapdaq.sdk.a_2 fallbackNetwork) {
        this.fallbackNetwork = fallbackNetwork;
    }

    public void setLabelEnabled(boolean labelEnabled) {
        this.labelEnabled = labelEnabled;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setLastNetwork(com.tapdaq.sdk.a_2 lastNetwork) {
        this.lastNetwork = lastNetwork;
    }

    /**
     * Keys failing ResourceUtils.isValid are dropped without notice; a valid key already present
     * is overwritten, whatever type its old value had.
     */
    public void putIntExtra(String key, int value) {
        if (ResourceUtils.isValid(key)) {
            extras.put(key, value);
        }
    }

    public void putStringExtra(String key, String value) {
        if (ResourceUtils.isValid(key)) {
            extras.put(key, value);
        }
    }

    public void putBooleanExtra(String key, boolean value) {
        if (ResourceUtils.isValid(key)) {
            extras.put(key, value);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrimaryNetwork(com.tapdaq.sdk.a_2 primaryNetwork) {
        this.primaryNetwork = primaryNetwork;
    }

    public void setTertiaryNetwork(com.tapdaq.sdk.a_2 tertiaryNetwork) {
        this.tertiaryNetwork = tertiaryNetwork;
    }
}
