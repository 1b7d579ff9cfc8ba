/*
 * Holds the theme entries offered for selection and maps each entry to its background image file
 * name.
 */
package app.screen;

import java.util.List;

import assets.AssetStore;
import assets.Overlay;
import app.theme.ThemeKind;

public class ThemeList {
  public final List<ThemeEntry> themes;

  public ThemeList(List<ThemeEntry> themes) {
    this.themes = themes;
  }

  public static class ThemeEntry implements ListEntry {
    public final String name;
    public final ThemeKind kind;
    public boolean isTvVariant;
    public final int sortOrder;

    public ThemeEntry(String name, ThemeKind kind, int sortOrder) {
      this.isTvVariant = false;
      this.name = name;
      this.kind = kind;
      this.sortOrder = sortOrder;
    }

    /**
     * An empty name picks the default image, using "background_tv.jpg" only when the overlay is
     * enabled and assets are in TV mode. A named entry uses its TV image only when isTvVariant is
     * set and assets are in TV mode. For the name "wood", that gives "background_wood_tv.jpg" or
     * "background_wood.jpg".
     */
    public static final String backgroundFileName(ThemeEntry entry, AssetStore assets, Overlay overlay) {
      if (entry.name.isEmpty()) {
        return overlay.isEnabled() && assets.isTvMode() ? "background_tv.jpg" : "background.jpg";
      }
      return entry.isTvVariant && assets.isTvMode()
          ? "background_" + entry.name + "_tv.jpg"
          : "background_" + entry.name + ".jpg";
    }

    @Override
    public String getLabel() {
      // Always the non-TV file name.
      return name.isEmpty() ? "background.jpg"
          : "background_" + name + ".jpg";
    }

    @Override
    public int getCount() {
      // Reports sortOrder as the count.
      return sortOrder;
    }
  }
}
