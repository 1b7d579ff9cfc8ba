/*
 * Holds the game's settings and two separate logs of untyped entries, which callers change
 * directly through each log's public list.
 */
package game;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of the game being played and its move and clock logs.
 */
public class GameRecord {
    public final TwoPlayerBoardGameSettings settings;
    public final Log moveLog = new Log();
    public final Log clockLog = new Log();

    public GameRecord(TwoPlayerBoardGameSettings settings) {
        this.settings = settings;
    }

    public static class Log {
        public final List<Object> entries = new ArrayList<>();

        /**
         * Removes the newest entry; on an empty log it does nothing rather than throwing.
         */
        public void popLast() {
            if (!entries.isEmpty()) {
                entries.remove(entries.size() - 1);
            }
        }
    }
}
