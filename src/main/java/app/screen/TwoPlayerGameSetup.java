/*
 * Settings page for a two-player board game, built on BoardSettingsPage with only the timer option
 * turned on. applySettings loads saved settings into the timer selector and the inherited fields,
 * and getSettings reads the selector back, so the two form a round trip through timerSelect.
 */
package app.screen;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import app.geometry.Dimensions;
import localization.Localizer;
import game.GameController;
import settings.SoundManager;
import timing.TimerService;
import app.ui.UiFactory;

@AutoFactory
public class TwoPlayerGameSetup extends BoardSettingsPage {

    public TwoPlayerGameSetup(
            final @Provided Localizer localizer,
            final @Provided UiFactory uiBuilder,
            final @Provided TimerService timerService,
            final @Provided SoundManager soundManager,
            final GameController controller,
            final Dimensions dimensions) {
        super(localizer, uiBuilder, timerService, soundManager, controller, dimensions);
    }

    @Override
    public String getTitle() {
        return localizer.translate("board_common", "Two Player");
    }

    @Override
    public void applySettings(final TwoPlayerBoardGameSettings gameSettings) {
        TimeConstraints timeConstraints = gameSettings.getTimeConstraints();
        // indexOf maps the saved constraints to a position in timerOptions, and getSettings later
        // turns that position back into an option with optionAt.
        timerSelect.setSelectedIndex(BoardSettingsPage.indexOf(timerOptions, timeConstraints));
        // Runs after the timer is set and applies everything other than the timer through the
        // inherited helper.
        applyWeiqiSettings(gameSettings);
    }

    @Override
    public boolean hasDifficulty() {
        return false;
    }

    @Override
    public boolean hasTimer() {
        return true;
    }

    @Override
    public boolean hasSideOption() {
        return false;
    }

    @Override
    public TwoPlayerBoardGameSettings getSettings() {
        // The two-player settings are first made from the chosen timer option and then passed
        // through buildSettings.
        return buildSettings(
                TwoPlayerBoardGameSettings.twoPlayer(BoardSettingsPage.optionAt(timerOptions, timerSelect.getSelectedIndex())));
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "New 2 Player Game";
    }

    @Override
    public void dispose() {
    }
}
