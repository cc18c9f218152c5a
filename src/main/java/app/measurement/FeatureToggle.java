package app.measurement;

/**
 * Exposes what features are enabled.
 */
public interface FeatureToggle {
  boolean isEnabled();
}
