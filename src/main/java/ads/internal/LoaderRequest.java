/*
 * Empty final class, used as the request type of the loader Pipeline.
 */
package ads.internal;

public final class LoaderRequest {
}
