package ads.internal;

/** A Factory whose get builds a new instance from other providers. */
public interface InstanceFactory<T> extends Factory<T> {
}
