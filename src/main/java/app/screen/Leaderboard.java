/*
 * Screen with a header row of navigation buttons, a title, and a scrollable table for leaderboard
 * entries. The constructor builds every widget and then calls resize, which lays them out and can
 * run again when the size changes. Whether the player button appears is decided once, from
 * profiles.isOnline() at construction.
 */
package app.screen;

import app.ui.Icons;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import app.geometry.Dimensions;
import app.layout.TableFactory;
import game.GameController;
import profile.ProfileService;
import app.ui.UiFactory;
import screens.Scoreboard;
import widgets.ChoiceButton;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class Leaderboard extends AbstractScreen {

    public final UiFactory uiBuilder;
    public final ProfileService profiles;
    public List<Actor> rows;
    public final GameController controller;
    public final ChoiceButton playerButton;
    public final Label titleLabel;
    public Scoreboard scoreboard;
    public final Table leaderboardTable;

    public Leaderboard(
            final @Provided UiFactory uiBuilder,
            final @Provided ProfileService profiles,
            final GameController controller,
            final Dimensions dimensions) {
        this.uiBuilder = uiBuilder;
        this.profiles = profiles;
        this.controller = controller;
        ChoiceButton backButton = uiBuilder.createSecondaryButton(Icons.glyph(2), controller::goBack);
        backButton.behavior.blocking = true;
        // Created even when offline, so the final field is always set. It is added to rows below
        // only when online.
        this.playerButton = uiBuilder.createSecondaryButton(Icons.glyph(33), this::refresh);

        rows = new ArrayList<>();
        rows.add(backButton);
        // Checked only once, so going online later does not add the button until a new Leaderboard
        // is built.
        if (profiles.isOnline()) {
            rows.add(playerButton);
        }
        // Like the back button, it navigates back.
        ChoiceButton leaveButton = uiBuilder.createSecondaryButton(Icons.glyph(4), controller::goBack);
        rows.add(leaveButton);

        this.titleLabel = uiBuilder.createLabelWithFont("Leaderboard", uiBuilder.fonts.headerFont());

        leaderboardTable = new Table();

        // This runs last because resize reads rows, titleLabel and leaderboardTable.
        resize(dimensions);
    }

    private void refresh() {
    }

    @Override
    public void resize(Dimensions dimensions) {
        // clearChildren drops the previous layout, so each call rebuilds the rows and wraps
        // leaderboardTable in a new scroll pane.
        validate();
        clearChildren();
        float width = dimensions.width;

        add(TableFactory.createTable(width, 150f, rows)).prefWidth(width).top();
        row();
        add(uiBuilder.createTitleLabel(Icons.glyph(1)));
        row();
        add(titleLabel);
        // From the top, the rows are the buttons table at 150 high, a glyph title, the text title,
        // and then the scroll pane, which expands into the remaining space.
        row().padTop(50f);
        add(uiBuilder.wrapInScrollPane(leaderboardTable)).expand().padBottom(50f);
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Leaderboard";
    }

    @Override
    public void dispose() {
    }
}
