/*
 * Empty final class; LoaderEngineFactory builds a new one on each get.
 */
package ads.internal;

public final class LoaderEngine {
}
