/*
 * Callback interface with a single no-argument onFocusChanged method.
 */
package ads.internal;

public interface AudioFocusListener {
    void onFocusChanged();
}
