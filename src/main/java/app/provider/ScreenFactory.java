/*
 * Builds a PlaylistScreen for a game controller and screen dimensions. Each create call makes a
 * config from the stored playlist and Color.SKY. It then pulls the logger factory, asset manager,
 * UI factory and locale from the PlaylistScreenFactory's providers, checking each for null in that
 * order. These go, with the caller's controller and dimensions, into a new screen.
 */
package app.provider;

import app.screen.AbstractScreen;
import app.screen.PlaylistScreen;
import app.screen.PlaylistScreenFactory;
import app.ui.UiFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import game.GameController;
import app.geometry.Dimensions;
import logging.LoggerFactory;
import localization.Localizer;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ScreenFactory implements app.screen.ScreenFactory {

  @Override
  public final AbstractScreen create(
      GameController callback,
      Dimensions dimensions
  ) {
    final PlaylistScreenFactory factory = sceneModule;
    // The config is built before the factory null check, so a null sceneModule fails only after
    // this step.
    final PlaylistScreen.Config config = new PlaylistScreen.Config(
        playlist,
        Color.SKY,
        "https://www.youtube.com/playlist?list=PLAYLIST_ID"
    );
    Objects.requireNonNull(factory);
    final LoggerFactory loggerFactory = factory.loggerFactoryProvider.get();
    // The numbers 1 to 4 are the argument indices reported if a provider returns null.
    PlaylistScreenFactory.checkNotNull(loggerFactory, 1);
    final AssetManager assetManager = factory.assetManagerProvider.get();
    PlaylistScreenFactory.checkNotNull(assetManager, 2);
    final UiFactory uiFactory = factory.uiFactoryProvider.get();
    PlaylistScreenFactory.checkNotNull(uiFactory, 3);
    final Locale locale = factory.localeProvider.get();
    PlaylistScreenFactory.checkNotNull(locale, 4);
    return new PlaylistScreen(loggerFactory, assetManager, uiFactory, locale, callback, dimensions, config);
  }

  public ScreenFactory(
      PlaylistScreenFactory sceneModule,
      List playlist
  ) {
    this.sceneModule = sceneModule;
    this.playlist = playlist;
  }

  public final List playlist;

  public final PlaylistScreenFactory sceneModule;
}
