/*
 * Lazily computes one value from a delegate: the first get calls it under the instance lock with a
 * double check on initialized, caches the result, and drops the delegate.
 */
package app.measurement;

import java.util.Objects;

public final class MemoizedSupplier<T> implements Supplier<T> {
  public volatile Supplier<T> delegate;
  public volatile boolean initialized;
  public T value;

  public MemoizedSupplier(Supplier<T> delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          T t = delegate.get();
          value = t;
          // Because initialized is volatile and written after value, a thread that reads true also
          // sees the stored value, even though value itself is not volatile.
          initialized = true;
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object delegate = this.delegate;
    String valueForToString =
        delegate == null
            ? "<supplier that returned " + value + ">"
            : delegate.toString();

    return new StringBuilder("Suppliers.memoize(").append(valueForToString).append(")").toString();
  }
}
