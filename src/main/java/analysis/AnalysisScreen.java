/*
 * A placeholder screen registered under the name AnalysisScreen. Its constructor takes the full
 * set of game-screen collaborators but passes only the name to the base and keeps none of the
 * arguments.
 */
package analysis;

import logging.LoggerFactory;
import widgets.WidgetFactory;
import events.EventBus;
import events.Event;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.Coordinate;
import board.BoardActor;
import app.screen.MainScreen;
import screens.ClockFormatter;
import screens.PieceSetCatalog;
import screens.BoardCatalog;
import app.board.PieceSet;
import game.GameController;
import app.geometry.Dimensions;
import screens.PlaceholderScreen;

/**
 * The analysis screen: a named screen that shows nothing and ignores the cell it is given.
 */
public class AnalysisScreen extends PlaceholderScreen {
    /**
     * The constructor does not set this field, so it is null until some caller assigns it.
     */
    public Dimension dimension;

    /**
     * The cell is dropped; a call changes nothing on the screen.
     */
    public void selectCell(Coordinate cell) {
    }

    /**
     * Carries no settings; the factory's provider makes a new one on every request.
     */
    public static class Options {
    }

    public AnalysisScreen(LoggerFactory loggers, WidgetFactory widgets, EventBus<Event> events, Dimension dimension, BoardActor.Config boardConfig, Options options, MainScreen.Relayouter gameOptions, ClockFormatter clockFormatter, Engine engine, PieceSetCatalog pieceSets, BoardCatalog boards, GameController game, Dimensions size, PieceSet<?, ?, ?> board) {
        super("AnalysisScreen");
    }
}
