/*
 * Wraps a Callable as a native function: evaluate ignores its arguments, converts the callable's
 * result with Values.toValue, and returns Value.EMPTY if either step throws.
 */
package app.measurement;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeFunction {
  public final Callable<Object> callable;

  public AppMetadataFunction(String name, Callable<Object> callable) {
    super("internal.appMetadata");

    this.callable = callable;
  }

  @Override
  public final Value evaluate(Message messageContext, List<Value> args) {
    try {
      return Values.toValue(callable.call());
    } catch (Exception e) {
    }
    return Value.EMPTY;
  }
}
