/*
 * A single boolean query, isEnabled, whose meaning each implementer decides.
 */
package ads.internal;

public interface AdWebViewClient {
    boolean isEnabled();
}
