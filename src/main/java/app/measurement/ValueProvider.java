package app.measurement;

/**
 * Defines methods to evaluate and produce a value given a String.
 */
public interface ValueProvider {

  /**
   * Accepts a String and returns the corresponding Object.
   */
  Object lookup(String name);
}
