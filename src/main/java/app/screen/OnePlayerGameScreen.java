/*
 * Settings page for a game against the computer. It fills the difficulty, timer and side selectors
 * from a settings object, and reads them back into new one-player settings. AutoFactory generates
 * the factory: the four @Provided services are injected, while the controller and dimensions are
 * supplied on each call.
 */
package app.screen;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import app.ui.UiFactory;
import game.GameController;
import localization.Localizer;
import settings.SoundManager;
import app.geometry.Dimensions;
import timer.TimerService;

@AutoFactory
public class OnePlayerGameScreen extends BoardSettingsPage {

    public OnePlayerGameScreen(@Provided final Localizer localizer, @Provided final UiFactory uiFactory, @Provided final TimerService timerService, @Provided final SoundManager soundManager, GameController controller, Dimensions dimensions) {
        super(localizer, uiFactory, timerService, soundManager, controller, dimensions);
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public String getTitle() {
        // The title is translated through the localizer under the board_common group.
        return localizer.translate("board_common", "One Player");
    }

    @Override
    public void applySettings(TwoPlayerBoardGameSettings settings) {
        final AIDifficulty difficulty = settings.getDifficulty();
        // indexOf maps the stored difficulty to its position in the option list so the selector
        // shows it. The timer and side selectors below follow the same pattern.
        this.difficultySelect.setSelectedIndex(BoardSettingsPage.indexOf(this.difficultyOptions, difficulty));
        final TimeConstraints constraints = settings.getTimeConstraints();
        this.timerSelect.setSelectedIndex(BoardSettingsPage.indexOf(this.timerOptions, constraints));
        final GameSide humanSide = settings.getHumanSide();
        this.sideSelect.setSelectedIndex(BoardSettingsPage.indexOf(this.sideOptions, humanSide));
        // Weiqi-specific options are applied last, after the three shared selectors have been set.
        this.applyWeiqiSettings(settings);
    }

    @Override
    public TwoPlayerBoardGameSettings getSettings() {
        // Each selector's index is turned back into its option. The options are passed to
        // onePlayer in side, difficulty, timer order, and the result goes through buildSettings.
        return this.buildSettings(TwoPlayerBoardGameSettings.onePlayer(BoardSettingsPage.optionAt(this.sideOptions, this.sideSelect.getSelectedIndex()),
            BoardSettingsPage.optionAt(this.difficultyOptions, this.difficultySelect.getSelectedIndex()),
            BoardSettingsPage.optionAt(this.timerOptions, this.timerSelect.getSelectedIndex())));
    }

    @Override
    public boolean hasTimer() {
        // All three has-flags return true, matching the three selectors that applySettings and
        // getSettings read and write.
        return true;
    }

    @Override
    public boolean hasSideOption() {
        return true;
    }

    @Override
    public boolean hasDifficulty() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "New 1 Player Game";
    }

    @Override
    public void dispose() {

    }
}
