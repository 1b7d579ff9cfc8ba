/*
 * Keeps a panel's enabled flag as an immutable value inside the nested Flags class.
 */
package panel;

/**
 * Settings of a panel.
 */
public final class PanelSettings {

  /**
   * Whether the panel is shown.
   */
  public static final class Flags {
    public final boolean enabled;

    public Flags(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
