package app.screen;

import board.BoardPresenter;
import board.BoardRenderer;
import board.BoardStyle;
import com.rensalix.serializable.tile.Dimension;
import events.EventBus;
import javax.inject.Provider;
import modules.ProfileModule;
import app.platform.Platform;
import profile.GooglePlayProfile;
import profile.OfflineProfile;

import java.util.Objects;

/**
 * One provider serves three bindings chosen by id. Id 0 builds a GameScreenFactory from five
 * unresolved providers, 1 builds a BoardPresenter from their values, and any other id picks a
 * profile.
 */
public final class SwitchingProvider2 implements Provider {
  public final int id;

  public final Object arg4;

  public final Provider arg1;

  public final Provider arg2;

  public final Provider arg3;

  public SwitchingProvider2(Provider arg1, Provider arg2, Provider arg3, Provider arg4, int id) {
    this.id = id;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
  }

  /**
   * The game screen factory's fifth provider (its ThemeSettings); only id 0 reads it.
   */
  public Provider arg5;

  /**
   * For id 0, which builds a GameScreenFactory from five unresolved providers.
   */
  public SwitchingProvider2(Provider arg1, Provider arg2, Provider arg3, Provider arg4, Provider arg5, int id) {
    this(arg1, arg2, arg3, arg4, id);
    this.arg5 = arg5;
  }

  /**
   * This constructor fixes id 2, so get() takes the profile branch and arg4 holds the module.
   */
  public SwitchingProvider2(ProfileModule module, Provider arg1, Provider arg2, Provider arg3) {
    this.id = 2;
    this.arg4 = module;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
      {
        Provider b = arg1;
        Provider c = arg2;
        Provider d = arg3;
        // For id 0, arg4 must itself be a Provider, otherwise the cast throws.
        Provider e = (Provider) arg4;
        return new GameScreenFactory(b, c, d, e, arg5);
      }
      case 1:
      {
        EventBus aProvider = (EventBus) arg1.get();
        Dimension bProvider = (Dimension) arg2.get();
        BoardStyle cProvider = (BoardStyle) arg3.get();
        BoardRenderer dProvider = (BoardRenderer) ((Provider) arg4).get();
        return new BoardPresenter(aProvider, bProvider, cProvider, dProvider);
      }
      default:
      {
        ProfileModule module2 = (ProfileModule) arg4;
        Platform gdxPlatform = (Platform) arg1.get();
        Object googlePlayProfile = (GooglePlayProfile) arg2.get();
        OfflineProfile offlineProfile = (OfflineProfile) arg3.get();
        Objects.requireNonNull(module2);
        // Every platform other than GOOGLE and GOOGLE_INSTANT gets the offline profile. Both
        // profiles are fetched before this check.
        if (gdxPlatform != Platform.GOOGLE && gdxPlatform != Platform.GOOGLE_INSTANT) {
          googlePlayProfile = offlineProfile;
        }
        // A null profile throws NullPointerException here instead of being returned.
        Objects.requireNonNull(googlePlayProfile, "Cannot return null from a non-@Nullable @Provides method");
        return googlePlayProfile;
      }
    }
  }
}
