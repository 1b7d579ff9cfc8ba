/*
 * Holds a fixed, immutable list of four ranks sorted by rising score, and maps scores to ranks and
 * to the next goal.
 */
package ranks;

import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * The player ranks in the order of the scores that reach them.
 */
public class RankTable {
    public final List<Rank> ranks = ImmutableList.of(
            new Rank("Beginner", 0),
            new Rank("Apprentice", 1000),
            new Rank("Expert", 5000),
            new Rank("Master", 20000));

    /**
     * The highest rank the score reaches.
     */
    public Rank rankFor(long score) {
        // Starting at the first rank means a negative score still gets Beginner. The loop keeps
        // the last rank reached, which depends on the rising order: 6000 passes 0, 1000 and 5000
        // and ends at Expert.
        Rank reached = ranks.get(0);
        for (Rank rank : ranks) {
            if (score >= rank.score) {
                reached = rank;
            }
        }
        return reached;
    }

    /**
     * The score that reaches the rank after this one; for the last rank, its own score.
     */
    public int threshold(Rank rank) {
        // For Expert the index is 2, so this returns Master's 20000; for Master, min caps the
        // index at 3 and returns its own 20000.
        return ranks.get(Math.min(ranks.indexOf(rank) + 1, ranks.size() - 1)).score;
    }
}
