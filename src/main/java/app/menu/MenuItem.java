/*
 * A value made of a label, an optional shortcut and a command object. create is a static alias for
 * the constructor, and separator builds the all-null item.
 */
package app.menu;

/**
 * An item of the desktop menu bar: a label, a shortcut key and the command it runs; a
 * separator has no label.
 */
public final class MenuItem {

  public final String label;
  public final Character shortcut;
  public final Object command;

  public MenuItem(String label, Character shortcut, Object command) {
    this.label = label;
    this.shortcut = shortcut;
    this.command = command;
  }

  public static MenuItem create(String label, Character shortcut, Object command) {
    return new MenuItem(label, shortcut, command);
  }

  public static MenuItem separator() {
    // An item whose three fields are all null is a separator, so code that reads label or command
    // must allow null.
    return new MenuItem(null, null, null);
  }
}
