/*
 * Holds the Localizer and UiFactory providers, and rejects a null one at construction.
 */
package app.screen;

import localization.Localizer;
import javax.inject.Provider;
import app.ui.UiFactory;

public final class WidgetProviders {

  public final Provider<Localizer> translatorSource;

  public final Provider<UiFactory> widgetFactorySource;

  public WidgetProviders(
      Provider<Localizer> translatorSource, 
      Provider<UiFactory> widgetFactorySource) {
    this.translatorSource = checkNotNull(translatorSource, 1);
    this.widgetFactorySource = checkNotNull(widgetFactorySource, 2);
  }

  /**
   * Returns its argument. A null throws NullPointerException naming the index: 1 for the
   * translator source and 2 for the widget factory source.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
