/*
 * Pairs a title with an item list. The list is kept as given, not copied, so changes to it show in
 * the menu.
 */
package app.menu;

import java.util.List;

/**
 * A menu of the desktop menu bar.
 */
public final class Menu {

  public final String title;
  public final List<MenuItem> items;

  public Menu(String title, List<MenuItem> items) {
    this.title = title;
    this.items = items;
  }
}
