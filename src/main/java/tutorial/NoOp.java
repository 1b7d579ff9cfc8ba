/*
 * A single-constant enum, so INSTANCE is the only value here.
 */
package tutorial;

import gameplay.TutorialState;

/**
 * No tutorial.
 */
public enum NoOp implements TutorialState {
  INSTANCE
}
