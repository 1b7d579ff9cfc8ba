/*
 * Builds the online-play menu page: a translated title, three menu entries and a back button, all
 * wired to the GameController. Both constructors end in the first, which validates, stores the
 * width from the given Dimensions and fills the table through SceneTableBuilder. resize repeats
 * those three steps for new dimensions, so the layout follows the latest width. All labels use the
 * "board_common" translation group.
 */
package app.screen;

import static app.ui.Icons.glyph;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import game.GameController;
import localization.Localizer;
import app.geometry.Dimensions;
import app.layout.TableFactory;
import app.ui.UiFactory;
import com.google.common.collect.ImmutableList;
import platform.PlatformConfig;
import platform.ReviewService;
import prefs.GamePreferences;
import widgets.WidgetFactory;

import java.util.List;

@AutoFactory
public class OnlineMenuScreen extends AbstractScreen implements PageContent {

    public final Localizer translator;
    public final UiFactory widgetFactory;
    public final GameController controller;
    /**
     * Not final because resize replaces it. buildLayout and getFooter read it, so they reflect the
     * width from the last construction or resize.
     */
    public float width;

    public OnlineMenuScreen(@Provided Localizer translator,
                            @Provided UiFactory widgetFactory,
                            GameController controller,
                            Dimensions dimensions) {
        this.translator = translator;
        this.widgetFactory = widgetFactory;
        this.controller = controller;
        validate();
        // Set before fillTable, which is passed this width together with this screen as its
        // content.
        this.width = dimensions.width;
        SceneTableBuilder.fillTable(this, this, width, widgetFactory);
    }

    /**
     * The board stage's form: the widgets and the translator come from its widget factory.
     */
    public OnlineMenuScreen(WidgetFactory widgets, GamePreferences preferences, ReviewService reviews,
                            PlatformConfig platform, GameController controller, Dimensions dimensions) {
        this(widgets.translator, widgets.ui, controller, dimensions);
    }

    @Override
    public Table buildLayout() {
        return SceneTableBuilder.buildTable(widgetFactory, controller, width);
    }

    @Override
    public String getNewGameLabel() {
        return translator.translate("board_common", "Play Online");
    }

    @Override
    public List<MenuItem> getMenuItems() {
        // Three entries in fixed order; each runs the matching method on the controller.
        return ImmutableList.of(
                new MenuItem(
                        translator.translate("board_common", "Quick Game"),
                        controller::playOnline),
                new MenuItem(
                        translator.translate("board_common", "New Game"),
                        controller::newGame),
                new MenuItem(
                        translator.translate("board_common", "Current Games"),
                        controller::showMatchInvitations)
        );
    }

    @Override
    public Table getFooter() {
        // The footer is a table of the current width and height 150 holding one tertiary button
        // with glyph 1 that calls controller.goBack.
        return TableFactory.wrap(width, 150,
                widgetFactory.createTertiaryButton(
                    glyph(1),
                        controller::goBack));
    }

    @Override
    public void resize(Dimensions dimensions) {
        // Same order as the constructor (validate, take the new width, then refill), so the table
        // is rebuilt with the new width rather than the old one.
        validate();
        this.width = dimensions.width;
        SceneTableBuilder.fillTable(this, this, width, widgetFactory);
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "MenuOnline";
    }

    @Override
    public void dispose() {

    }

}
