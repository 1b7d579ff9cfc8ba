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

  public float layoutScale;

  public final Localizer gameFactory;
  public final UiFactory gameFactoryRef;
  public final ActionSet.EditorOption editorFactory;
  public final GameController settingsSource;

  public MainMenuPage(
      @Provided Localizer gameFactory,
      @Provided UiFactory gameFactoryRef,
      @Provided ActionSet.EditorOption editorFactory,
      GameController settingsSource,
      Dimensions dimensions) {
    this.gameFactory = gameFactory;
    this.gameFactoryRef = gameFactoryRef;
    this.editorFactory = editorFactory;
    this.settingsSource = settingsSource;
    // Same steps as resize: validate, store the width, then fill the table, with this page passed
    // both as the table and as its content.
    validate();
    // Despite its name, layoutScale holds the page width in layout units.
    layoutScale = dimensions.width;
    SceneTableBuilder.fillTable(this, this, layoutScale, gameFactoryRef);
  }

  @Override
  public String getScreenName() {
    return "New Game";
  }

  @Override
  public Table buildLayout() {
    return SceneTableBuilder.buildTable(gameFactoryRef, settingsSource, layoutScale);
  }

  /**
   * Always false: this page cannot be closed.
   */
  @Override
  public boolean isClosable() {
    return false;
  }

  @Override
  public void dispose() {}

  @Override
  public List<MenuItem> getMenuItems() {
    ArrayList<MenuItem> list = new ArrayList<>();
    MenuItem itemPlayerGame =
        new MenuItem(
            gameFactory.translate("board_common", "One Player"),
            new MenuActionRunner(settingsSource, 4));
    MenuItem itemFriendGame =
        new MenuItem(
            gameFactory.translate("board_common", "Two Player"),
            new QuickGameAction(settingsSource, 3));
    // "One Player" and "Two Player" always come first, in that order.
    list.addAll(ImmutableList.of(itemPlayerGame, itemFriendGame));
    // The editor entry is added, last, only when the editor option is enabled.
    if (editorFactory.enabled) {
      MenuItem itemEditor =
          new MenuItem(
              gameFactory.translate("board_common", "Board Editor"),
              new CancelAction(settingsSource, 3));
      list.add(itemEditor);
    }
    return list;
  }

  @Override
  public String getNewGameLabel() {
    return gameFactory.translate("board_common", "New Game");
  }

  @Override
  public Table getFooter() {
    return null;
  }

  @Override
  public void resize(Dimensions dimensions) {
    validate();
    layoutScale = dimensions.width;
    SceneTableBuilder.fillTable(this, this, layoutScale, gameFactoryRef);
  }
}
