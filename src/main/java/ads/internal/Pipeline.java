package ads.internal;

/** A processing pipeline from requests of type A to results of type B. */
public final class Pipeline<A, B> {
}
