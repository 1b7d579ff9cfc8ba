/*
 * Mutable record of a saved game with public fields and getters, written to JSON by
 * TwoPlayerBoardGameStateJsonTranslator.
 */
package com.rensalix.serializable.state;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.timecontrol.TimeProfile;

import java.util.List;

/**
 * The saved state of a two-player board game: its settings, the moves played and the clock.
 */
public class TwoPlayerBoardGameState<C, D, M> {
    public TwoPlayerBoardGameSettings gameSettings;
    /**
     * Held as Object, so the list carries no move type of its own.
     */
    public List<Object> moves;
    public String extraMovesInfo;
    public TimeProfile timeProfile;

    public TwoPlayerBoardGameSettings getGameSettings() {
        return gameSettings;
    }

    public List<Object> getMoves() {
        return moves;
    }

    public String getExtraMovesInfo() {
        return extraMovesInfo;
    }

    public TimeProfile getTimeProfile() {
        return timeProfile;
    }
}
