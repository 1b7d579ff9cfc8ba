/*
 * Static helper: a fresh libGDX Json on each call serializes the state by reflection over its
 * fields.
 */
package com.rensalix.serializable.state;

import com.badlogic.gdx.utils.Json;

/**
 * Writes a game state as JSON.
 */
public final class TwoPlayerBoardGameStateJsonTranslator {
    private TwoPlayerBoardGameStateJsonTranslator() {
    }

    public static String toJson(TwoPlayerBoardGameState state) {
        return new Json().toJson(state);
    }
}
