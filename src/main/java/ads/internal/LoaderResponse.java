/*
 * Empty final class, used as the response type of the loader Pipeline.
 */
package ads.internal;

public final class LoaderResponse {
}
