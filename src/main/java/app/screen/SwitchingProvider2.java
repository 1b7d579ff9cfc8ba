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

  public final Object fourth;

  public final Provider first;

  public final Provider second;

  public final Provider third;

  public SwitchingProvider2(Provider first, Provider second, Provider third, Provider fourth, int id) {
    this.id = id;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * The game screen factory's fifth provider (its ThemeSettings); only id 0 reads it.
   */
  public Provider fifth;

  /**
   * For id 0, which builds a GameScreenFactory from five unresolved providers.
   */
  public SwitchingProvider2(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
    this(first, second, third, fourth, id);
    this.fifth = fifth;
  }

  /**
   * This constructor fixes id 2, so get() takes the profile branch and fourth holds the module.
   */
  public SwitchingProvider2(ProfileModule module, Provider first, Provider second, Provider third) {
    this.id = 2;
    this.fourth = module;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
      {
        // For id 0, fourth must itself be a Provider, otherwise the cast throws.
        return new GameScreenFactory(first, second, third, (Provider) fourth, fifth);
      }
      case 1:
      {
        EventBus eventBus = (EventBus) first.get();
        Dimension dimension = (Dimension) second.get();
        BoardStyle boardStyle = (BoardStyle) third.get();
        BoardRenderer renderer = (BoardRenderer) ((Provider) fourth).get();
        return new BoardPresenter(eventBus, dimension, boardStyle, renderer);
      }
      default:
      {
        ProfileModule module = (ProfileModule) fourth;
        Platform platform = (Platform) first.get();
        Object googlePlayProfile = (GooglePlayProfile) second.get();
        OfflineProfile offlineProfile = (OfflineProfile) third.get();
        Objects.requireNonNull(module);
        // Every platform other than GOOGLE and GOOGLE_INSTANT gets the offline profile. Both
        // profiles are fetched before this check.
        if (platform != Platform.GOOGLE && platform != Platform.GOOGLE_INSTANT) {
          googlePlayProfile = offlineProfile;
        }
        // A null profile throws NullPointerException here instead of being returned.
        Objects.requireNonNull(googlePlayProfile, "Cannot return null from a non-@Nullable @Provides method");
        return googlePlayProfile;
      }
    }
  }
}
