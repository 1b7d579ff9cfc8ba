/*
 * Lets the player pick a background theme from the preset list for one theme kind. Selecting an
 * entry sets its background image on the current game controller. When the entry's kind differs
 * from the current one, it also stores the kind and posts ThemeChanged. The base class receives
 * the item list, file prefix, selection event and the "theme" preference key from the overrides
 * here.
 */
package app.screen;

import java.util.List;

import cache.SimpleCache;
import assets.AssetStore;
import assets.Overlay;
import prefs.PreferencesHandle;
import events.Event;
import events.EventBus;
import events.EventSource;
import events.ActionEvent;
import events.ThemeChanged;
import game.GameController;
import app.lang.Equality;
import app.theme.ThemeKind;
import app.theme.ThemeKinds;
import app.theme.ThemeState;

public class ThemePage extends SoundSetPreference<ThemeList.ThemeEntry> {

  public final ThemeKind themeType;
  public final ThemeState themeSettings;
  public final ThemeRef themeName;

  public ThemePage(
      ThemeKind themeType,
      SimpleCache<GameController> gameControllers,
      ThemeState themeSettings,
      EventBus<EventSource> sourceBus,
      PreferencesHandle prefs,
      EventBus<Event> eventBus,
      ThemeRef themeName,
      AssetStore assets,
      Overlay overlay) {
    super(gameControllers, sourceBus, prefs, eventBus, assets, overlay);
    this.themeType = themeType;
    this.themeSettings = themeSettings;
    this.themeName = themeName;
  }

  @Override
  public void onSelected(ThemeList.ThemeEntry themeEntry) {
    gameControllers.get().setBackground(ThemeList.ThemeEntry.backgroundFileName(themeEntry, this.assets, this.overlay));
    ThemeKind kind = themeEntry.kind;
    // Posting only on a change means reselecting the current kind sends no ThemeChanged.
    if (!Equality.equal(kind, themeSettings.current)) {
      themeSettings.current = kind;
      themeSettings.events.post(new ThemeChanged());
    }
  }

  @Override
  public Event getSelectionEvent() {
    return new ActionEvent(2);
  }

  @Override
  public List<ThemeList.ThemeEntry> getItems() {
    ThemeList items;
    // Kinds not matched below fall back to the classic list.
    if (themeType == ThemeKinds.CLASSIC) {
      items = SoundSetPresets.classicSets;
    } else if (themeType == ThemeKinds.COMPACT) {
      items = SoundSetPresets.compactSets;
    } else if (themeType == ThemeKinds.NIGHT) {
      items = SoundSetPresets.nightSets;
    } else if (themeType == ThemeKinds.EXTENDED) {
      items = SoundSetPresets.extendedSets;
    } else {
      if (themeType == ThemeKinds.DUO) {
        items = SoundSetPresets.duoSets;
      } else {
        items = SoundSetPresets.classicSets;
      }
    }
    return items.themes;
  }

  @Override
  public String getPrefix() {
    return themeName.name + ".jpg";
  }

  /**
   * Wraps the theme name that getPrefix turns into a file name.
   */
  public static final class ThemeRef {
    public final String name;

    public ThemeRef(String name) {
      this.name = name;
    }
  }

  @Override
  public String getPreferenceKey() {
    return "theme";
  }
}
