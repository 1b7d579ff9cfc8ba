/*
 * Builds a table screen of a back button, name, rank, progress bar, progress text and coin
 * balance. The labels start empty. Because the constructor ends with resize, the layout exists
 * before anyone fills the labels. resize records the width and then rebuilds every cell through
 * layoutContent, so width must be set before layoutContent runs. Factory is a separate holder of
 * unresolved providers and never builds the screen in this file.
 */
package app.screen;

import app.audio.AudioPlayer;
import app.geometry.Dimensions;
import app.platform.Platform;
import app.save.ProfileStore;
import app.layout.TableFactory;
import app.ui.Icons;
import app.ui.UiFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import events.Event;
import events.EventBus;
import game.GameController;
import javax.inject.Provider;
import logging.Logger;
import logging.LoggerFactory;
import profile.ProfileService;
import ranks.RankTable;
import widgets.ChoiceButton;

/**
 * The player's stats: name, rank, the score toward the next rank and the coin balance. The board
 * stage fills the labels from the player's account before it shows the screen.
 */
public class GameScreen extends AbstractScreen {

    /**
     * The player's coins.
     */
    public interface Wallet {
        /**
         * The coin count as a plain int.
         */
        int balance();
    }

    public final Logger logger;
    public final UiFactory uiFactory;
    public final ProfileService account;
    public final RankTable rankTable;
    public final Wallet wallet;
    public final Label nameLabel;
    public final Label rankLabel;
    public final Label progressLabel;
    public final Label balanceLabel;
    /**
     * Runs from 0 to 100 in steps of 1 and is horizontal, because vertical is false.
     */
    public final ProgressBar progressBar = new ProgressBar(0, 100, 1, false, new ProgressBar.ProgressBarStyle());
    public final ChoiceButton backButton;
    /**
     * Stays 0 until resize runs at the end of the constructor. layoutContent reads it for every
     * width it sets.
     */
    public float width;

    public GameScreen(LoggerFactory loggerFactory, UiFactory uiFactory, ProfileService account, RankTable rankTable,
            Wallet wallet, GameController controller, Dimensions dimensions) {
        this.logger = loggerFactory.getLogger(GameScreen.class);
        this.uiFactory = uiFactory;
        this.account = account;
        this.rankTable = rankTable;
        this.wallet = wallet;
        nameLabel = uiFactory.createTitleLabel("");
        rankLabel = uiFactory.createBodyLabel("");
        progressLabel = uiFactory.createBodyLabel("");
        balanceLabel = uiFactory.createBodyLabel("");
        // The back button calls the controller's goBack through a method reference bound to the
        // controller given here.
        backButton = uiFactory.createSecondaryButton(Icons.glyph(2), controller::goBack);
        // Called last, because it lays out the labels and button, which must already exist.
        resize(dimensions);
    }

    /**
     * Lays the labels out again after they changed.
     */
    public void layoutContent() {
        // Clearing first lets this method run any number of times without stacking duplicate
        // cells.
        clearChildren();
        add(TableFactory.createRow(width, 150, backButton)).prefWidth(width).top();
        row();
        add(nameLabel).padTop(50f);
        row();
        add(rankLabel).padTop(20f);
        row();
        // The bar takes 60% of the screen width; at a width of 1000 it is 600 wide.
        add(progressBar).width(width * 0.6f).padTop(20f);
        row();
        add(progressLabel);
        row();
        // The last cell expands and aligns its contents to the top, so it takes up the spare
        // height and the rows above stay packed at the top.
        add(balanceLabel).padTop(20f).expand().top();
    }

    @Override
    public void resize(Dimensions dimensions) {
        validate();
        // The width is stored before layoutContent, because the layout reads it.
        width = dimensions.width;
        layoutContent();
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Stats";
    }

    @Override
    public void dispose() {
    }

    /**
     * The stats screen's factory as ScreenProvider hands it out: it holds the providers of the
     * screen's values, unresolved.
     */
    public static final class Factory {
        public final Provider<LoggerFactory> loggerFactory;
        public final Provider<UiFactory> uiFactory;
        public final Provider<ProfileStore> account;
        public final Provider<EventBus<Event>> eventBus;
        public final Provider<AudioPlayer> audioPlayer;
        public final Provider<DisplaySettings> wallet;
        public final Provider<Platform> platform;
        public final Provider<BoardState> boardState;
        public final Provider<MenuScreen.ResumeOption> resumeOption;
        public final Provider<AssetManager> assetManager;

        public Factory(Provider<LoggerFactory> loggerFactory, Provider<UiFactory> uiFactory,
                Provider<ProfileStore> account, Provider<EventBus<Event>> eventBus, Provider<AudioPlayer> audioPlayer,
                Provider<DisplaySettings> wallet, Provider<Platform> platform, Provider<BoardState> boardState,
                Provider<MenuScreen.ResumeOption> resumeOption, Provider<AssetManager> assetManager) {
            this.loggerFactory = loggerFactory;
            this.uiFactory = uiFactory;
            this.account = account;
            this.eventBus = eventBus;
            this.audioPlayer = audioPlayer;
            this.wallet = wallet;
            this.platform = platform;
            this.boardState = boardState;
            this.resumeOption = resumeOption;
            this.assetManager = assetManager;
        }
    }
}
