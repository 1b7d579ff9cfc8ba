/*
 * Declares what a menu page supplies: layout table, new-game label, menu items and footer.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

public interface PageContent {

  Table buildLayout();

  String getNewGameLabel();

  List<MenuItem> getMenuItems();

  Table getFooter();
}
