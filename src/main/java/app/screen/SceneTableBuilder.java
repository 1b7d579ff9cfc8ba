/*
 * Builds menu layouts inside scene2d tables. buildTable makes a row of two secondary buttons, one
 * for a quick game and one for cancel. fillTable rebuilds a screen from a PageContent in this
 * order: the top group, an optional header label, centred menu buttons, then either the footer or
 * an empty filler. It then wires focus navigation so the menu buttons chain together and connect
 * to focusable children of the top group and of the footer.
 */
package app.screen;

import action.CancelAction;
import action.QuickGameAction;
import app.ui.Icons;
import app.ui.UiFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.common.collect.ImmutableList;
import game.GameController;
import app.geometry.Geometry;
import app.layout.TableFactory;
import localization.Localizer;
import typography.FontSet;
import widgets.ChoiceButton;
import widget.FocusNavigation;
import widget.Focusable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SceneTableBuilder {
    public static Table buildTable(UiFactory ui, GameController controller, float width) {
        ChoiceButton primaryButton = ui.createSecondaryButton(Icons.glyph(2), new QuickGameAction(controller, 6));
        Table table = TableFactory.createRow(width, 150, primaryButton, ui.createSecondaryButton(Icons.glyph(4), new CancelAction(controller, 7)));
        // Emphasis is set after the row is built, on the same button object that was placed in the
        // row.
        primaryButton.options.emphasized = true;
        return table;
    }

    public static void fillTable(AbstractScreen screen, PageContent page, float width, UiFactory ui) {
        // Clearing first lets fillTable be called again on the same screen without stacking old
        // rows under the new ones.
        screen.clearChildren();
        Group widgetGroup = page.buildLayout();
        screen.add(widgetGroup).prefWidth(width).expand().top();
        screen.row();
        String headerText = page.getNewGameLabel();
        // The header row, along with its 120 top padding, is added only when the page supplies a
        // label; null skips both.
        if (headerText != null) {
            FontSet fonts = ui.fonts;
            // Fails fast with NullPointerException if the font set has no header font, before any
            // label is created.
            Objects.requireNonNull(fonts.headerFont());
            screen.add(ui.createLabelWithFont(headerText, fonts.headerFont()));
            screen.row().padTop(120.0f);
        }
        ArrayList createdButtons = new ArrayList<>();
        for (MenuItem item : page.getMenuItems()) {
            // Buttons are kept in page order, which is the order the focus chain and the
            // first/last links below rely on.
            createdButtons.add(Geometry.addCenteredButton(screen, item.label, ui, item.action, item.style));
        }
        // Links the created menu buttons to each other in list order.
        FocusNavigation.chain(createdButtons, false);
        Group footerGroup = page.getFooter();
        // Without a footer, a padded empty Actor that expands fills the space below the buttons
        // instead.
        if (footerGroup != null) {
            screen.add(footerGroup).prefWidth(width).expand().bottom();
        } else {
            screen.row().padTop(200.0f);
            screen.add(new Actor()).expand();
        }
        if (!createdButtons.isEmpty()) {
            // Link focus navigation from the top group into the menu buttons and from them into the footer
            ArrayList<Focusable> headerButtons = new ArrayList<>();
            // A null top group or footer leaves its list empty, so connect receives nothing on
            // that side.
            if (widgetGroup != null) {
                Iterator it = widgetGroup.getChildren().iterator();
                while (it.hasNext()) {
                    Actor child = (Actor) it.next();
                    if (child instanceof Focusable) {
                        headerButtons.add((Focusable) child);
                    }
                }
            }
            ArrayList<Focusable> footerButtons = new ArrayList<>();
            if (footerGroup != null) {
                Iterator it = footerGroup.getChildren().iterator();
                while (it.hasNext()) {
                    Actor child = (Actor) it.next();
                    if (child instanceof Focusable) {
                        footerButtons.add((Focusable) child);
                    }
                }
            }
            // Only the first button is linked to the top group's focusables and only the last to
            // the footer's; buttons in between reach them through the chain.
            Actor firstButton = (Actor) createdButtons.get(0);
            ImmutableList leftTrigger = ImmutableList.of(firstButton);
            FocusNavigation.connect(headerButtons, leftTrigger);
            Actor lastButton = (Actor) createdButtons.get(createdButtons.size() - 1);
            ImmutableList rightTrigger = ImmutableList.of(lastButton);
            FocusNavigation.connect(rightTrigger, footerButtons);
        }
    }
}
