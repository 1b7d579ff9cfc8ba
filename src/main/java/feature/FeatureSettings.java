/*
 * The outer class only encloses a nested holder of one boolean flag.
 */
package feature;

/**
 * Settings of a feature.
 */
public final class FeatureSettings {

  /**
   * Whether the feature is on.
   */
  public static final class Flags {
    public final boolean enabled;

    public Flags(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
