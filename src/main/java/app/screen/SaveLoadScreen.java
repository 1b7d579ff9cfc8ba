/*
 * Shows a grid of save slots plus back, home and an optional notation-copy button, and arranges
 * them again on each resize. Each slot button runs SlotAction kind 0, which reads the public slot
 * field to decide whether to load from or save into that slot. After a save, SlotAction refreshes
 * the button label through slotLabel. Slot titles live in the store's preferences under keys built
 * by slotKey and keyFor. The constructor must create every widget before its final resize call,
 * because resize only arranges widgets that already exist.
 */
package app.screen;

import app.action.CancelAction;
import app.action.ConfirmAction;
import status.NotationMode;
import cache.SimpleCache;
import app.geometry.Dimensions;
import localization.Localizer;
import app.layout.TableFactory;
import logging.Logger;
import logging.LoggerFactory;
import game.GameController;
import app.ui.Icons;
import app.platform.Platform;
import app.save.SaveSlot;
import app.storage.SaveStore;
import app.ui.UiFactory;
import widgets.ChoiceButton;
import dialogs.DialogHost;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Clipboard;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

/** Allows saving and loading games. */
@AutoFactory
public class SaveLoadScreen extends AbstractScreen {

    public final Button backButton;

    public final Button homeButton;

    public final Label statusLabel;

    public final ChoiceButton sfenButton;

    public final ChoiceButton[] slotButtons;

    public final SaveStore saveStore;

    public final Logger logger;

    public final UiFactory uiFactory;

    public final NotationMode notationMode;

    public final Localizer localizer;

    /**
     * The pending save or load request; while it is null, slot clicks do nothing, and its loading
     * flag chooses load over save.
     */
    public SaveSlot slot;

    public SaveLoadScreen(
            @Provided final SaveStore saveStore,
            @Provided final UiFactory uiFactory,
            @Provided Localizer localizer,
            @Provided LoggerFactory loggerFactory,
            @Provided final SimpleCache<Clipboard> clipboard,
            @Provided final Platform platform,
            @Provided final DialogHost dialogHost,
            @Provided final NotationMode notationMode,
            final GameController navigator,
            Dimensions dimensions) {
        this.logger = loggerFactory.getLogger(SaveLoadScreen.class);
        this.uiFactory = uiFactory;
        this.notationMode = notationMode;
        // 12 slots on desktop and 8 elsewhere; the array length fixes how many buttons resize
        // places.
        final int slotCount = platform.isDesktop() ? 12 : 8;

        this.saveStore = saveStore;
        this.localizer = localizer;

        backButton = uiFactory.createSecondaryButton(Icons.glyph(2), new CancelAction(navigator, 6));
        homeButton = uiFactory.createSecondaryButton(Icons.glyph(4), new ConfirmAction(navigator, 6));
        statusLabel = uiFactory.createLabelWithFont("Save Game", uiFactory.fonts.headerFont());

        sfenButton =
                uiFactory.createPrimaryButton(
                        "SFEN",
                        () -> {
                            // Notation level 1 makes the button do nothing, and resize also leaves
                            // it out of the layout at that level.
                            if (notationMode.getLevel() == 1) {
                                return;
                            }
                            final Clipboard clipboardContents = clipboard.value;
                            if (clipboardContents != null) {
                                // Level 2 reports FEN; any other level except 1 reports SFEN.
                                clipboardContents.setContents(notationMode.getText());
                                dialogHost.showMessage(
                                        notationMode.getLevel() == 2
                                                ? "FEN copied to clipboard!"
                                                : "SFEN copied to clipboard!");
                            } else {
                                logger.error("Clipboard is null!", new Object[0]);
                            }
                        });
        slotButtons = new ChoiceButton[slotCount];
        for (int i = 0; i < slotCount; i++) {
            slotButtons[i] =
                    uiFactory.createPrimaryButton(slotLabel(i), new SlotAction(this, i, 0));
        }

        // Called last, so every widget and slot button exists before the first layout.
        resize(dimensions);
    }

    @Override
    public String getScreenName() {
        return "Save/Load Game";
    }

    /**
     * Reads the slot's stored title, so slot 3 reads the preference under keyFor("Slot3"); an
     * exception or an empty string shows as "?".
     */
    public final String slotLabel(final int i) {
        final SaveStore store = saveStore;
        final String key = slotKey(i);
        String name = "";
        try {
            name = store.preferences.getString(store.keyFor(key));
        } catch (RuntimeException e) {
            // An unreadable slot name shows as empty.
        }
        return name.isEmpty() ? "?" : name;
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public void dispose() {}

    /**
     * Keys run from Slot0 to Slot11 on desktop and from Slot0 to Slot7 elsewhere; SlotAction uses
     * the same key for both file content and title.
     */
    public final String slotKey(final int i) {
        return "Slot" + i;
    }

    @Override
    public void resize(final Dimensions dimensions) {
        validate();

        final float layoutWidth = dimensions.width;
        final float height = dimensions.height;

        final Table buttonsTable =
                TableFactory.createRow(
                        layoutWidth, 150, backButton, homeButton);

        // Clearing happens after the header row is built but before anything is added, so each
        // resize replaces the previous layout entirely.
        clearChildren();

        add(buttonsTable).prefWidth(layoutWidth).top();
        row();

        add(statusLabel);
        row();
        if (notationMode.getLevel() != 1) {
            add(sfenButton).prefWidth(200);
            row();
        }

        // Slots share three quarters of the screen height, and the vertical grid's count limits
        // how many rows are built.
        final float gameAreaHeight = height * 3 / 4;
        // The horizontal grid's count is used as columns per row, computed from the layout width
        // with the same 380 size and 30 gap applied to each button below.
        final TableFactory.ChildLayout slotGrid =
                TableFactory.computeGrid(
                        layoutWidth, 380f, 30f);
        final TableFactory.ChildLayout slotGridV =
                TableFactory.computeGrid(
                        gameAreaHeight,
                        380f,
                        30f);
        final ChoiceButton[] buttons = slotButtons;
        final int normalButtonSize = 380;
        final int numButtons = buttons.length;
        final Table rowTable = new Table();
        int index = 0;
        // Rows are filled left to right, with every button except the first in a row padded by 30,
        // and filling stops once all buttons are placed. For example, 3 columns and 8 buttons give
        // rows of 3, 3 and 2; with a vertical count of 2, the last 2 buttons are not added.
        for (int y = 0; y < slotGridV.count; y++) {
            int rowComponentCount = 0;
            while (rowComponentCount < slotGrid.count && index < numButtons) {
                final Cell<ChoiceButton> cell =
                        rowTable.add(buttons[index]).prefSize(normalButtonSize);
                if (rowComponentCount > 0) {
                    cell.padLeft(30f);
                }
                rowComponentCount++;
                index++;
            }
            rowTable.row().padTop(30f);
            if (index >= numButtons) {
                break;
            }
        }

        add(rowTable).prefWidth(layoutWidth).expand();
    }
}
