/*
 * Declares one method, which returns the threshold width as an int.
 */
package app.ui;

/**
 * A layout breakpoint: the width from which a language gets the wider layout.
 */
public interface Breakpoint {
  int getThreshold();
}
