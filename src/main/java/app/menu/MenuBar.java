/*
 * Holds the menus in the order given and keeps the list without copying it.
 */
package app.menu;

import java.util.List;

/**
 * The desktop menu bar.
 */
public final class MenuBar {

  public final List<Menu> menus;

  public MenuBar(List<Menu> menus) {
    this.menus = menus;
  }
}
