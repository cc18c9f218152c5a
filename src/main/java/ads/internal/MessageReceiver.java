/*
 * Interface that takes AdResource values under string keys through putResource.
 */
package ads.internal;

public interface MessageReceiver {
    void putResource(String key, AdResource resource);
}
