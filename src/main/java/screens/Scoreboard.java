package screens;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class Scoreboard {
    public String title = "";
    public final List<LeaderboardEntry> entries = new ArrayList<>();
}
