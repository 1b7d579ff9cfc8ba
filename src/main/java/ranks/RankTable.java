package ranks;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class RankTable {
    public Rank rankFor(long score) {
        return new Rank();
    }

    public int threshold(Rank rank) {
        return 0;
    }
}
