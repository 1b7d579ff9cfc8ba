/*
 * Bundles three search settings fixed at construction: the depth limit, the clock, and an optional
 * least reply time in milliseconds.
 */
package ai;

import java.time.Clock;
import java.time.Duration;
import java.util.Optional;

/**
 * How deep an engine searches, the clock its time manager reads, and the least time a reply takes
 * (present only when replies are held back to it).
 */
public class SearchConfig {
  public final int maxDepth;
  public final Optional<Long> minMoveTime;
  public final Clock timeConfig;

  /**
   * When holdReply is true, minMoveTime must not be null and is stored in milliseconds: two
   * seconds becomes Optional.of(2000L). When holdReply is false, minMoveTime is ignored and the
   * field is empty.
   */
  public SearchConfig(int maxDepth, Duration minMoveTime, Clock timeConfig, boolean holdReply) {
    this.maxDepth = maxDepth;
    this.minMoveTime = holdReply ? Optional.of(minMoveTime.toMillis()) : Optional.empty();
    this.timeConfig = timeConfig;
  }
}
