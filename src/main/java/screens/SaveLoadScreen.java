package screens;

import storage.SaveSlots;
import widgets.WidgetFactory;
import skin.UiSkin;
import logging.LoggerFactory;
import cache.SimpleCache;
import com.badlogic.gdx.utils.Clipboard;
import prefs.GamePreferences;
import actors.ButtonFactory;
import analysis.PositionCodec;
import cloud.SaveRequest;
import widgets.ChoiceButton;
import game.GameController;
import app.geometry.Dimensions;

/**
 * Placeholder for the screens of a later issue: it only carries what the board stage reads.
 */
public class SaveLoadScreen extends PlaceholderScreen {
    public SaveRequest pendingRequest;
    public final Text titleLabel = new Text();
    public UiSkin translator;
    public SaveSlots slots;
    public final ChoiceButton[] slotButtons = new ChoiceButton[0];
    public ChoiceButton formatButton;
    public Notation notationFormat = new Notation();

    public String slotName(int index) {
        return "slot" + index;
    }

    public static class Notation {
        public int mode() {
            return 1;
        }
    }

    public SaveLoadScreen(SaveSlots slots, WidgetFactory widgets, UiSkin skin, LoggerFactory loggers, SimpleCache<Clipboard> clipboard, GamePreferences preferences, ButtonFactory buttons, PositionCodec codec, GameController game, Dimensions size) {
        super("SaveLoadScreen");
    }
}
