/*
 * The title starts empty rather than null; the final entry list starts empty and stays mutable.
 */
package screens;

import java.util.ArrayList;
import java.util.List;

/**
 * A scoreboard: its title and its rows, which the board stage lists.
 */
public class Scoreboard {
    public String title = "";
    public final List<LeaderboardEntry> entries = new ArrayList<>();
}
