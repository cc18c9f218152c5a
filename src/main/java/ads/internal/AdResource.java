/*
 * Empty final class; MessageReceiver.putResource takes values of this type by key.
 */
package ads.internal;

public final class AdResource {
}
