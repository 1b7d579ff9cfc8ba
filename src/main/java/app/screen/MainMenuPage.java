/*
 * Shows the main "New Game" menu screen. SceneTableBuilder builds its layout and receives this
 * page both as the screen and as the PageContent that supplies the layout table, new-game label
 * and menu items. The menu offers one-player and two-player games, plus a board editor when the
 * editor option is enabled. The constructor and resize run the same steps, so the page is rebuilt
 * at the new width each time.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionSet;
import app.action.CancelAction;
import app.action.QuickGameAction;
import com.google.common.collect.ImmutableList;
import game.GameController;
import app.geometry.Dimensions;
import localization.Localizer;
import app.ui.UiFactory;

@AutoFactory
public class MainMenuPage extends AbstractScreen implements PageContent {

  public float layoutWidth;

  public final Localizer localizer;
  public final UiFactory uiFactory;
  public final ActionSet.EditorOption editorOption;
  public final GameController controller;

  public MainMenuPage(
      @Provided Localizer localizer,
      @Provided UiFactory uiFactory,
      @Provided ActionSet.EditorOption editorOption,
      GameController controller,
      Dimensions dimensions) {
    this.localizer = localizer;
    this.uiFactory = uiFactory;
    this.editorOption = editorOption;
    this.controller = controller;
    validate();
    // layoutWidth is stored before fillTable runs; buildLayout reads it.
    layoutWidth = dimensions.width;
    SceneTableBuilder.fillTable(this, this, layoutWidth, uiFactory);
  }

  @Override
  public String getScreenName() {
    return "New Game";
  }

  @Override
  public Table buildLayout() {
    return SceneTableBuilder.buildTable(uiFactory, controller, layoutWidth);
  }

  @Override
  public boolean isClosable() {
    // The main menu cannot be closed.
    return false;
  }

  @Override
  public void dispose() {}

  @Override
  public List<MenuItem> getMenuItems() {
    ArrayList<MenuItem> list = new ArrayList<>();
    MenuItem itemPlayerGame =
        new MenuItem(
            localizer.translate("board_common", "One Player"),
            new MenuActionRunner(controller, 4));
    MenuItem itemFriendGame =
        new MenuItem(
            localizer.translate("board_common", "Two Player"),
            new QuickGameAction(controller, 3));
    list.addAll(ImmutableList.of(itemPlayerGame, itemFriendGame));
    if (editorOption.enabled) {
      MenuItem itemEditor =
          new MenuItem(
              localizer.translate("board_common", "Board Editor"),
              new CancelAction(controller, 3));
      list.add(itemEditor);
    }
    return list;
  }

  @Override
  public String getNewGameLabel() {
    return localizer.translate("board_common", "New Game");
  }

  @Override
  public Table getFooter() {
    // This page has no footer.
    return null;
  }

  @Override
  public void resize(Dimensions dimensions) {
    validate();
    layoutWidth = dimensions.width;
    SceneTableBuilder.fillTable(this, this, layoutWidth, uiFactory);
  }
}
