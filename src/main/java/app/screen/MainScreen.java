/*
 * Builds the main screen: a button strip above a board area whose board and labels are placed by a
 * pluggable Relayouter. The constructor picks the optional buttons from launch mode, platform,
 * license and a flag, fixes their order and sets the show mode. Every board dimension change and
 * every resize calls relayout, which clears the table, rebuilds the strip and hands the table to
 * the Relayouter. DefaultRelayouter fits the board into the space left after the strip and the
 * label rows, keeping the grid's proportions, and places the labels beside the board in landscape
 * or above and below it in portrait.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.tile.Dimension;

import app.ui.Icons;
import app.actions.ThemeAction;
import app.board.BoardSettings;
import app.board.BoardTheme;
import app.board.PieceSet;
import app.config.LicenseType;
import events.Event;
import events.EventBus;
import game.GameController;
import app.geometry.Dimensions;
import app.grid.GridSize;
import app.layout.TableFactory;
import app.leaderboard.LeaderboardAction;
import logging.Logger;
import logging.LoggerFactory;
import app.platform.Platform;
import assets.AssetStore;
import assets.Overlay;
import app.services.ThemeSettings;
import app.ui.UiFactory;
import app.util.Utils;
import app.widgets.Buttons;
import widgets.ChoiceButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@AutoFactory
public class MainScreen extends AbstractScreen {
    /**
     * State codes: setState changes the buttons only for SHOW_MODE, PLAY_MODE and THEME_MODE;
     * UNSET_STATE or any other value just sets the field and refreshes the start label.
     */
    public static final int UNSET_STATE = 0;

    private static final int SHOW_MODE = 1;

    private static final int PLAY_MODE = 2;

    private static final int THEME_MODE = 3;

    /**
     * Height passed to TableFactory.createTable for the button strip.
     */
    private static final int THEME_HEIGHT = 150;

    public final Logger log;

    public final ChoiceButton modeButton;

    public final ChoiceButton startButton;

    public final ThemeSettings settingsStore;

    public final EventBus<Event> eventBus;

    public final UiFactory widgetFactory;

    public final PieceSetOptions layoutHelper;

    /**
     * Replaced on each resize and read by relayout for the strip width and the board sizing.
     */
    public Dimensions worldSize;

    public final GameController game;

    public final ChoiceButton osxButton;

    public final Overlay viewport;

    public final Relayouter relayouter;

    public final BoardSettings boardSettings;

    /**
     * Null unless the launch mode is 2, and googleButton and osxButton are likewise null when
     * their conditions fail; children holds only the buttons that exist.
     */
    public final ChoiceButton optionalButton;

    public final ConfigFlags settings;

    /**
     * Buttons in strip order, built once in the constructor and handed to a new strip table on
     * each relayout.
     */
    public final List<Actor> children;

    public final PieceSet<?, ?, ?> pieceSet;

    public Dimension boardDimension;

    public final BoardTheme.Options theme;

    public final ChoiceButton googleButton;

    public int state;

    /**
     * Two Platform values are injected: platform gates the OSX button together with a FREE
     * license, and platformInstant gates the Google Instant button. Both the mode and start
     * buttons must exist before setState, which updates them.
     */
    public MainScreen(@Provided LoggerFactory logFactory, @Provided Platform platform, @Provided LicenseType licenseType,
            @Provided UiFactory widgetFactory, @Provided Dimension boardDimension, @Provided ThemeSettings settingsStore,
            @Provided Platform platformInstant, @Provided EventBus eventBus, @Provided BoardTheme.Options theme, @Provided PieceSetOptions layoutHelper,
            @Provided Relayouter relayouter, @Provided ConfigFlags settings, @Provided LaunchOptions options,
            @Provided Overlay viewport, GameController game, Dimensions worldSize, PieceSet pieceSet,
            BoardSettings boardSettings) {
        this.log = logFactory.getLogger(MainScreen.class);
        this.settingsStore = settingsStore;
        this.eventBus = eventBus;
        this.settings = settings;
        this.relayouter = relayouter;
        this.theme = theme;
        this.widgetFactory = widgetFactory;
        this.layoutHelper = layoutHelper;
        this.worldSize = worldSize;
        this.game = game;
        this.modeButton = widgetFactory.createSecondaryButton(Icons.glyph(9), new ActionRunnable(this, 0));
        this.viewport = viewport;
        ChoiceButton themeButton = widgetFactory.createSecondaryButton(Icons.glyph(8), new ThemeAction(this.game, 1));
        // Its label comes from getModeLabel rather than from state, and every setState call resets
        // it to that same glyph.
        this.startButton = widgetFactory.createSecondaryButton(getModeLabel(), () -> this.game.requestUndo());
        ChoiceButton play = widgetFactory.createSecondaryButton(Icons.glyph(10), () -> this.game.newGame());
        if (options.mode == 2) {
            this.optionalButton = widgetFactory.createSecondaryButton(Icons.glyph(46), () -> this.game.showHistory());
        } else {
            this.optionalButton = null;
        }
        if (platformInstant == Platform.GOOGLE_INSTANT) {
            this.googleButton = widgetFactory.createSecondaryButton(Icons.glyph(37), new ActionRunnable(this, 1));
        } else {
            this.googleButton = null;
        }
        boolean showOsxButton = platform == Platform.OSX && licenseType == LicenseType.FREE;
        if (showOsxButton) {
            this.osxButton = widgetFactory.createTertiaryButton(Icons.glyph(6), new LeaderboardAction(this, 6));
        } else {
            this.osxButton = null;
        }
        this.boardSettings = boardSettings;
        this.pieceSet = pieceSet;
        setState(SHOW_MODE);
        this.children = new ArrayList<>();
        this.children.add(themeButton);
        this.children.add(startButton);
        // The play button is always created but only joins the strip when the flag is on.
        if (this.settings.enabled) {
            this.children.add(play);
        }
        if (this.optionalButton != null) {
            this.children.add(this.optionalButton);
        }
        if (googleButton != null) {
            this.children.add(googleButton);
        }
        if (osxButton != null) {
            this.children.add(osxButton);
        }
        // Final order handed to TableFactory.createTable: theme, start, then play, launch-mode,
        // Google and OSX buttons when present, and mode last.
        this.children.add(modeButton);
        Buttons.configure(this.children, true);
        // Runs last because its relayout reads children, worldSize, relayouter and boardSettings,
        // all set by now.
        setBoardDimension(boardDimension);
    }

    public final String getModeLabel() {
        return settings.enabled ? Icons.glyph(53) : Icons.glyph(10);
    }

    /**
     * PLAY_MODE disables the start button and THEME_MODE disables the mode button; both swap in
     * the alternate mode glyph, while SHOW_MODE restores the default glyph with both buttons
     * active.
     */
    public void setState(int mode) {
        state = mode;
        startButton.setText(getModeLabel());
        if (mode == UNSET_STATE) {
            return;
        }
        switch (mode) {
        case SHOW_MODE:
            modeButton.setText(Icons.glyph(9));
            modeButton.setActive(true);
            startButton.setActive(true);
            break;
        case PLAY_MODE:
            modeButton.setText(Icons.glyph(49));
            startButton.setActive(false);
            modeButton.setActive(true);
            break;
        case THEME_MODE:
            modeButton.setText(Icons.glyph(49));
            modeButton.setActive(false);
            startButton.setActive(true);
            break;
        default:
            break;
        }
    }

    @Override
    public void resize(Dimensions worldSize) {
        // Revalidates and reports the size change before relayout; the parent is dereferenced for
        // logging, so the screen must already be attached here.
        validate();
        sizeChanged();
        log.debug("Updating worldsize to %s", worldSize);
        log.debug("My parent size %s %s", getParent().getWidth(), getParent().getHeight());
        log.debug("My size %s %s", this.getWidth(), this.getHeight());
        this.worldSize = worldSize;
        relayout();
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Main";
    }

    @Override
    public void dispose() {
    }

    /**
     * Strategy that fills the cleared screen table with the given strip cell, board and labels;
     * relayout passes the screen itself as the parent.
     */
    public interface Relayouter {
        void relayout(Table relayoutParent, Dimensions worldSize, Dimension boardSize, BoardTheme.Options theme,
                PieceSetOptions layoutHelper, Table boardTableCell, PieceSet<?, ?, ?> pieceSet, BoardSettings boardSettings);
    }

    /**
     * Does nothing when Utils.isSame reports the new dimension equal to the current one; otherwise
     * stores it, hands the piece set to boardSettings and rebuilds.
     */
    public void setBoardDimension(Dimension boardDimension) {
        if (Utils.isSame(boardDimension, this.boardDimension)) {
            return;
        }
        this.boardDimension = boardDimension;
        boardSettings.setPieceSet(pieceSet);
        relayout();
    }

    public final void relayout() {
        clearChildren();
        float width = worldSize.width;
        Objects.requireNonNull(widgetFactory);
        // Clearing first and building a fresh strip each call keeps repeated relayouts from
        // stacking rows.
        Table boardTableCell = TableFactory.createTable(width, THEME_HEIGHT, this.children);
        relayouter.relayout(this, worldSize, boardDimension, theme, layoutHelper, boardTableCell, pieceSet, boardSettings);
    }

    public static final class DefaultRelayouter implements Relayouter {

        public final BoardTransform boardTransform;

        public final AssetStore layoutConfig;

        public final Logger log;

        public DefaultRelayouter(LoggerFactory logFactory, BoardTransform boardTransform, AssetStore assets) {
            log = logFactory.getLogger(DefaultRelayouter.class);
            this.boardTransform = boardTransform;
            this.layoutConfig = assets;
        }

        @Override
        public void relayout(Table relayoutParent, Dimensions worldSize, Dimension boardSize, BoardTheme.Options theme,
                PieceSetOptions layoutHelper, Table boardTableCell, PieceSet<?, ?, ?> pieceSet, BoardSettings boardSettings) {

            log.debug("Relayout with worldsize %s", worldSize);

            float gdxWidth = worldSize.width;
            float gdxHeight = worldSize.height;
            GridSize padding = theme.padding;
            // Theme padding is added to the rows and columns before the transform, so the board's
            // proportions include the padding.
            GridSize paddedGrid = new GridSize(boardSize.getNumberOfRows() + padding.rows,
                    boardSize.getNumberOfColumns() + padding.columns);

            Actor statusLabel = boardSettings.getStatusLabel();
            Actor movesLabel = boardSettings.getMovesLabel();
            // Height of a label row above or below the board: 200 on large screens, 130 otherwise.
            float labelRowHeight = 200;

            if (!layoutConfig.isLargeScreen()) {
                labelRowHeight = 130;
            }

            // Smaller allowance for a label that is absent or sits beside the board; medium is
            // checked before large.
            final float labelReserve;
            if (layoutConfig.isMediumScreen()) {
                labelReserve = 40;
            } else if (layoutConfig.isLargeScreen()) {
                labelReserve = 50;
            } else {
                labelReserve = 30;
            }

            // Each label row takes the larger height unless the labels sit beside the board
            float paddingAndLabelHeight;
            // The 160 matches the strip height used below. A large portrait screen with both
            // labels reserves 160 + 200 + 200 = 560; a small landscape screen reserves 160 + 30 +
            // 30 = 220.
            if (statusLabel != null && !TableFactory.isLandscape()) {
                paddingAndLabelHeight = labelRowHeight + 160;
            } else {
                paddingAndLabelHeight = 160 + labelReserve;
            }
            if (movesLabel != null && !TableFactory.isLandscape()) {
                paddingAndLabelHeight += labelRowHeight;
            } else {
                paddingAndLabelHeight += labelReserve;
            }

            final float maxWidth = worldSize.width;
            final float maxHeight = worldSize.height - paddingAndLabelHeight;

            GridSize transformed = boardTransform.apply(paddedGrid);
            if (log != null) {
                log.debug("Board dimension is %s", transformed);
            }
            // Width is the least of the configured maximum, the width that fits the free height at
            // the grid ratio, and the world width minus padding on both sides; height follows the
            // ratio. For example, maxHeight 1360 with 10 rows and 8 columns allows 1088, a 1080
            // world with padding 20 allows 1040, and a maximum of 1000 gives a 1000 by 1250 board.
            float heightLimitedWidth = maxHeight * transformed.columns / transformed.rows;
            float boardWidth = Math.min(layoutHelper.maxBoardWidth, Math.min(heightLimitedWidth, maxWidth - layoutHelper.horizontalPadding * 2));
            float boardHeight = boardWidth * transformed.rows / transformed.columns;
            if (log != null) {
                log.debug("Max board width %.2f max board height %.2f board width %.2f board height %.2f", heightLimitedWidth,
                        maxHeight, boardWidth, boardHeight);
            }
            Dimensions blockSize = new Dimensions(boardWidth, boardHeight);
            log.debug("Board Size %s", blockSize);
            log.debug("Parent Origin %s %s size %s %s", relayoutParent.getOriginX(), relayoutParent.getOriginY(),
                    relayoutParent.getWidth(), relayoutParent.getHeight());
            relayoutParent.add(boardTableCell).prefWidth(gdxWidth).prefHeight(160f).expand().top();
            relayoutParent.row();

            // Labels and the piece set are detached and shrunk to zero before being added to new
            // cells, since they may still sit in the previous layout.
            if (statusLabel != null) {
                statusLabel.setSize(0, 0);
                statusLabel.remove();
            }
            if (movesLabel != null) {
                movesLabel.setSize(0, 0);
                movesLabel.remove();
            }
            if (pieceSet != null) {
                pieceSet.setSize(0, 0);
                pieceSet.remove();
            }

            // Width left beside the board is split between the label columns: half each when both
            // exist, three quarters to the one present otherwise, and with neither the moves
            // column takes three quarters. For example, width 1920 and board 1000 leave 920,
            // giving 460 and 460, or 690 and 230 with only the status label.
            if (TableFactory.isLandscape()) {
                float spaceContentRegion = (gdxWidth - boardWidth);
                float statusColumnWidth;
                float movesColumnWidth;
                if (statusLabel != null && movesLabel != null) {
                    statusColumnWidth = spaceContentRegion / 2;
                    movesColumnWidth = statusColumnWidth;
                } else if (statusLabel != null) {
                    statusColumnWidth = 3 * spaceContentRegion / 4;
                    movesColumnWidth = spaceContentRegion / 4;
                } else {
                    statusColumnWidth = spaceContentRegion / 4;
                    movesColumnWidth = 3 * spaceContentRegion / 4;
                }
                log.debug("Space left %s", spaceContentRegion);
                Table table = new Table();
                table.add(statusLabel).prefWidth(statusColumnWidth).prefHeight(boardHeight);
                table.add(pieceSet).prefWidth(boardWidth).prefHeight(boardHeight);
                table.add(movesLabel).prefWidth(movesColumnWidth).prefHeight(boardHeight);
                relayoutParent.add(table).prefWidth(gdxWidth);
            } else {
                // Portrait divides the height left after the board and the 160 strip into a status
                // share and a moves share that together use all of it.
                float spaceContentRegion = gdxHeight - boardHeight - 160f;
                float statusHeight;
                if (statusLabel != null && movesLabel != null) {
                    statusHeight = spaceContentRegion / 2;
                } else if (movesLabel == null && statusLabel != null) {
                    // With only the status label, it gets at least labelRowHeight, otherwise two thirds. For
                    // example, with 760 and labelRowHeight 200 that is max(200, 506.67) = 506.67.
                    statusHeight = Math.max(labelRowHeight, 2 * spaceContentRegion / 3);
                } else if (statusLabel == null && movesLabel != null) {
                    // With only the moves label, moves gets max(labelRowHeight, two thirds) and
                    // status the rest; for 760 and 200 that is 253.33 and 506.67.
                    statusHeight = spaceContentRegion - Math.max(labelRowHeight, 2 * spaceContentRegion / 3);
                } else {
                    statusHeight = spaceContentRegion / 2;
                }
                float movesHeight = spaceContentRegion - statusHeight;
                if (statusLabel != null) {

                    relayoutParent.add(statusLabel).prefWidth(gdxWidth).prefHeight(statusHeight);
                    relayoutParent.row();
                }
                // Exact width and height rather than preferred sizes, so the cell keeps the
                // computed board size.
                relayoutParent.add(pieceSet).width(boardWidth).height(boardHeight);
                relayoutParent.row();
                if (movesLabel != null) {
                    relayoutParent.add(movesLabel).prefWidth(gdxWidth).prefHeight(movesHeight);
                }
            }
        }
    }
}
