/*
 * An immutable pair of a rank title and the lowest score that reaches it.
 */
package ranks;

/**
 * A player rank: its title and the score that reaches it.
 */
public class Rank {
    public final String title;
    public final int score;

    public Rank(String title, int score) {
        this.title = title;
        this.score = score;
    }
}
