package app.screen;

import androidx.fragment.app.w0_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import app.geometry.Dimensions;
import app.layout.TableFactory;
import navigation.Navigator;
import profile.ProfileService;
import app.ui.UiFactory;
import widgets.ChoiceButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with a top button row, a title, a heading label and a scrollable table.
 */
@AutoFactory
public class Leaderboard extends BaseScreen {

    public final UiFactory uiBuilder;
    public final ProfileService profiles;
    public List<Actor> rows;
    public final Navigator controller;
    public final ChoiceButton playerButton;
    public final Label titleLabel;
    public LeaderboardData scoreboard;
    public final Table leaderboardTable;

    public Leaderboard(
            final @Provided UiFactory uiBuilder,
            final @Provided ProfileService profiles,
            final Navigator controller,
            final Dimensions dimensions) {
        this.uiBuilder = uiBuilder;
        this.profiles = profiles;
        this.controller = controller;
        ChoiceButton backButton = uiBuilder.textButton(w0_2.b(2), controller::navigateBack);
        backButton.behavior.blocking = true;
        this.playerButton = uiBuilder.textButton(w0_2.b(33), this::refresh);

        ArrayList<Actor> list = new ArrayList<>();
        rows = list;
        list.add(backButton);
        // The player button is added only when profiles are online. The row order is back, then
        // the optional player button, then leave.
        if (profiles.isOnline()) {
            rows.add(playerButton);
        }
        // Action 0 of MenuActionRunner navigates back.
        ChoiceButton leaveButton = uiBuilder.textButton(w0_2.b(4), new MenuActionRunner(controller, 0));
        rows.add(leaveButton);

        this.titleLabel = uiBuilder.styledLabel("Leaderboard", uiBuilder.fonts.headerFont());

        leaderboardTable = new Table();

        // This runs last because rebuild reads rows, titleLabel and leaderboardTable.
        rebuild(dimensions);
    }

    private void refresh() {
    }

    @Override
    public void rebuild(Dimensions dimensions) {
        // The layout is cleared first so each rebuild replaces it instead of stacking onto it.
        validate();
        clearChildren();
        float width = dimensions.width;

        add(TableFactory.createTable(width, 150f, rows)).prefWidth(width).top();
        row();
        add(uiBuilder.title(w0_2.b(1)));
        row();
        add(titleLabel);
        row().padTop(50f);
        add(uiBuilder.scrollPane(leaderboardTable)).expand().padBottom(50f);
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
