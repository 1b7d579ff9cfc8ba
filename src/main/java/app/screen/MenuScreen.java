/*
 * Builds the main menu page. The constructor creates optional buttons based on flags, platform,
 * asset-store lock state and feature level, then fills the screen's table. buildLayout,
 * getMenuItems and getFooter each assemble a fresh list of buttons or menu items from those fields
 * and from the current purchase and platform state. Clicks go to small Runnable actions chosen by
 * an integer kind, such as MenuAction and RestorePurchaseAction, which read this screen's public
 * fields back. resize repeats the validate, width-update and fill steps so the layout follows new
 * dimensions.
 */
package app.screen;

import app.account.AccountAction;
import app.action.CancelAction;
import app.action.ConfirmAction;
import app.action.QuickGameAction;
import app.action.ThemeAction;
import assets.AssetStore;
import app.billing.AdManager;
import app.callbacks.CallbackAction;
import app.core.EntityPredicate;
import app.geometry.Dimensions;
import events.Event;
import events.EventBus;
import events.Subscription;
import app.game.SaveSlotList;
import localization.Localizer;
import app.launcher.GameMode;
import app.layout.TableFactory;
import app.config.LicenseType;
import logging.Logger;
import logging.LoggerFactory;
import app.navigation.AccountService;
import game.GameController;
import app.platform.Platform;
import board.screen.NetworkClient;
import app.purchase.PurchaseStatus;
import app.tasks.LeaderboardAction;
import app.ui.Icons;
import app.util.Strings;
import app.ui.UiFactory;
import app.widget.ButtonGroups;
import widgets.ChoiceButton;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Main menu for selecting options, such as new game, save game and load game. */
@AutoFactory
public class MenuScreen extends AbstractScreen implements PageContent {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * The enabled flag is one condition for creating restoreButton; action may be null and is what
     * MenuAction kind 1 and RestorePurchaseAction kind 2 run.
     */
    public static final class ResumeOption {

        public final boolean enabled;
        public final Runnable action;

        public ResumeOption(final boolean enabled, final Runnable action) {
            this.enabled = enabled;
            this.action = action;
        }
    }

    public static class RestoreFlags {

        public final boolean enabled;

        public RestoreFlags(final boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * The same flag is checked when debugButton is built and when getFooter adds it, so the footer
     * never adds a null debug button; EditFlags follows the same pattern for editButton.
     */
    public static final class DebugFlags {

        public final boolean enabled;

        public DebugFlags(final boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class EditFlags {

        public final boolean enabled;

        public EditFlags(final boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Null unless resumeOption is enabled, the asset store is not locked and the platform is not
     * Platform.AMAZON; buildLayout skips it when null.
     */
    public final ChoiceButton restoreButton;

    public final ChoiceButton editButton;

    public final ChoiceButton debugButton;

    /**
     * Non-null only when featureLevel.level was 3 at construction.
     */
    public final ChoiceButton featureButton;

    public final EditFlags editFlags;

    public final DebugFlags debugFlags;

    public final RestoreFlags restoreFlags;

    public final ResumeOption resumeOption;

    /**
     * Created once and placed last in buildLayout's row; it is a different object from the
     * emphasized local button of the same name built there.
     */
    public final TextButton backButton;

    public final Logger logger;

    public final Localizer localizer;

    public final UiFactory uiFactory;

    public final AccountService platformNav;

    public final Platform platform;

    public final GameController navigator;

    public final NetworkClient upsellInfo;

    public final SaveSlotList saveSlots;

    public final GameMode gameMode;

    public final EventChannel eventChannel;

    public final AdManager productCatalog;

    /**
     * Set from the constructor's dimensions and replaced on every resize; both layout builders
     * size their tables with it.
     */
    public float layoutWidth;

    public final Locale locale;

    public final PurchaseStatus purchaseStatus;

    public final EventBus<Event> eventBus;

    public final PurchaseManager purchaseManager;

    public final AssetStore connectivity;

    public final LicenseType licenseType;

    public MenuScreen(
            @Provided Localizer localizer,
            @Provided final UiFactory uiFactory,
            @Provided Platform platform,
            @Provided AccountService platformNav,
            @Provided GameMode gameMode,
            @Provided LicenseType licenseType,
            @Provided final LoggerFactory loggerFactory,
            @Provided RestoreFlags restoreFlags,
            @Provided NetworkClient networkController,
            @Provided DebugFlags debugFlags,
            @Provided EditFlags editFlags,
            @Provided ResumeOption resumeOption,
            @Provided EventChannel eventChannel,
            @Provided DisplaySettings displaySettings,
            @Provided SaveSlotList saveSlots,
            @Provided FeatureLevel featureLevel,
            @Provided AdManager productCatalog,
            @Provided PurchaseStatus purchaseStatus,
            @Provided EventBus eventBus,
            @Provided AssetStore connectivity,
            @Provided PurchaseManager purchaseManager,
            @Provided final Locale locale,
            final GameController navigator,
            Dimensions dimensions) {
        this.licenseType = licenseType;
        this.editFlags = editFlags;
        this.debugFlags = debugFlags;

        this.eventChannel = eventChannel;

        this.saveSlots = saveSlots;
        this.resumeOption = resumeOption;

        this.uiFactory = uiFactory;
        this.logger = loggerFactory.getLogger(MenuScreen.class);
        this.upsellInfo = networkController;
        this.navigator = navigator;
        this.localizer = localizer;
        this.gameMode = gameMode;
        this.restoreFlags = restoreFlags;
        this.platform = platform;
        this.platformNav = platformNav;
        this.purchaseStatus = purchaseStatus;
        this.eventBus = eventBus;
        this.purchaseManager = purchaseManager;

        backButton =
                uiFactory.createSecondaryButton(
                        Icons.glyph(16), new MenuActionRunner(navigator, 2));
        this.connectivity = connectivity;

        this.productCatalog = productCatalog;

        layoutWidth = dimensions.width;
        this.locale = locale;

        // On desktop the button is tertiary and runs RestorePurchaseAction kind 2; elsewhere it is
        // secondary and runs MenuAction kind 1. Both kinds run resumeOption.action when it is
        // non-null.
        if (resumeOption.enabled && !connectivity.isLocked() && platform != Platform.AMAZON) {
            restoreButton =
                    platform.isDesktop()
                            ? uiFactory.createTertiaryButton(
                                    Icons.glyph(11),
                                    new RestorePurchaseAction(this, 2))
                            : uiFactory.createSecondaryButton(
                                    Icons.glyph(11),
                                    new MenuAction(this, 1));
        } else {
            restoreButton = null;
        }

        if (editFlags.enabled) {
            editButton =
                    uiFactory.createSecondaryButton(
                            Icons.glyph(28), new CallbackAction(this, 10));
        } else {
            editButton = null;
        }

        if (debugFlags.enabled) {
            debugButton =
                    uiFactory.createSecondaryButton(
                            Icons.glyph(29),
                            new LeaderboardAction(displaySettings, 8));
        } else {
            debugButton = null;
        }

        if (featureLevel.level == 3) {
            featureButton =
                    uiFactory.createSecondaryButton(
                            Icons.glyph(46),
                            new FeatureAction(this, 2));
        } else {
            featureButton = null;
        }

        // Every button field is assigned by this point, so anything fillTable reads from this
        // screen sees its final value; resize runs the same three steps.
        validate();
        layoutWidth = dimensions.width;
        SceneTableBuilder.fillTable(this, this, layoutWidth, uiFactory);
    }

    @Override
    public Table buildLayout() {
        // A new emphasized button is built on each call, shadowing the backButton field, which is
        // appended as this.backButton at the end.
        final ChoiceButton backButton =
                uiFactory.createSecondaryButton(
                        Icons.glyph(4), new MenuActionRunner(navigator, 1));
        backButton.options.emphasized = true;
        // Row order is the emphasized button, the optional restore button, the quick-game button
        // except on web, the optional feature button, then the stored back button.
        final List buttonList = new ArrayList<>();
        buttonList.add(backButton);
        if (restoreButton != null) {
            buttonList.add(restoreButton);
        }
        if (!platform.isWeb()) {
            buttonList.add(
                    uiFactory.createSecondaryButton(
                            Icons.glyph(31),
                            new QuickGameAction(navigator, 2)));
        }
        if (featureButton != null) {
            buttonList.add(featureButton);
        }
        buttonList.add(this.backButton);
        final Table layout =
                TableFactory.createTable(layoutWidth, 150, buttonList);
        ButtonGroups.group(buttonList, true);
        return layout;
    }

    @Override
    public String getNewGameLabel() {
        return null;
    }

    @Override
    public List<MenuItem> getMenuItems() {
        final List<MenuItem> menu = new ArrayList<>();
        // New Game is left out only for a one-player game with exactly one save slot; one player
        // with two slots, or any other mode, still shows it.
        if (gameMode != GameMode.ONE_PLAYER || saveSlots.slots.size() != 1) {
            menu.add(
                    new MenuItem(
                            localizer.translate("board_common", "New Game"),
                            new MenuAction(this, 0)));
        }
        menu.add(
                new MenuItem(
                        localizer.translate("board_common", "Save Game"),
                        new ConfirmAction(navigator, 2)));
        menu.add(
                new MenuItem(
                        localizer.translate("board_common", "Load Game"),
                        new ThemeAction(navigator, 2)));

        // Its action is RestorePurchaseAction kind 0, which asks for confirmation before
        // restoring.
        if (platform == Platform.IOS && productCatalog.isEnabled() && !purchaseStatus.isPurchased()) {
            // Show restore for iOS when the user has not purchased it.
            menu.add(
                    new MenuItem(
                            localizer.translate("board_common", "Restore IAPs"),
                            new RestorePurchaseAction(this, 0)));
        }
        // The label comes from Strings.labelOf applied to the client's option, and is then
        // translated.
        if (upsellInfo.enabled) {
            menu.add(
                    new MenuItem(
                            localizer.translate(
                                    "board_common", Strings.labelOf(upsellInfo.option)),
                            new CancelAction(navigator, 2)));
        }

        // This item is omitted only on OSX without a PAID license; every other platform, or OSX
        // with a PAID license, gets it.
        if (licenseType == LicenseType.PAID || platform != Platform.OSX) {
            menu.add(
                    new MenuItem(
                            localizer.translate(
                                    "board_common", Icons.glyph(38)),
                            new ConfirmAction(navigator, 3),
                            true));
        }
        return menu;
    }

    @Override
    public String getScreenName() {
        return "Menu";
    }

    @Override
    public Table getFooter() {
        final List buttonList = new ArrayList<>();
        buttonList.add(
                uiFactory.createTertiaryButton(
                        Icons.glyph(35),
                        new LeaderboardAction(this, 7)));

        // Only GOOGLE, GOOGLE_INSTANT and IOS get this FeatureAction kind 1 button.
        if (platform == Platform.GOOGLE || platform == Platform.GOOGLE_INSTANT || platform == Platform.IOS) {
            buttonList.add(
                    uiFactory.createTertiaryButton(
                            Icons.glyph(1),
                            new FeatureAction(this, 1)));
        }

        if (debugFlags.enabled) {
            buttonList.add(debugButton);
        }
        if (editFlags.enabled) {
            buttonList.add(editButton);
        }
        // Each call builds a new restore button and registers a new subscription that runs
        // CallbackAction kind 9 on it for PURCHASE events; the branch is skipped once a purchase
        // is recorded or the catalog is disabled.
        if (productCatalog.isEnabled() && !purchaseStatus.isPurchased()) {
            final ChoiceButton restoreButton =
                    uiFactory.createTertiaryButton(
                            Icons.glyph(7),
                            new RestorePurchaseAction(this, 1));
            eventBus.subscribe(
                    new Subscription(
                            EntityPredicate.PURCHASE,
                            new CallbackAction(restoreButton, 9)));
            buttonList.add(restoreButton);
        }
        // The account button is built on every call, but is added only while the asset store is
        // not locked.
        final ChoiceButton accountButton =
                uiFactory.createTertiaryButton(
                        Icons.glyph(15),
                        new AccountAction(
                                platformNav, 1));
        if (!connectivity.isLocked()) {
            buttonList.add(accountButton);
        }

        final Table layout =
                TableFactory.createTable(layoutWidth, 150, buttonList);
        ButtonGroups.group(buttonList, true);
        return layout;
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public void dispose() {}

    @Override
    public void resize(final Dimensions dimensions) {
        // Mirrors the end of the constructor: validate, take the new width, then refill the table
        // with that width.
        validate();
        layoutWidth = dimensions.width;
        SceneTableBuilder.fillTable(this, this, layoutWidth, uiFactory);
    }
}
