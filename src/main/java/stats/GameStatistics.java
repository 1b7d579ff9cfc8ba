package stats;

import rules.GameRules;

/**
 * The game's rules under the name SwitchingProvider gives them.
 */
@SuppressWarnings("rawtypes")
public interface GameStatistics extends GameRules {
}
