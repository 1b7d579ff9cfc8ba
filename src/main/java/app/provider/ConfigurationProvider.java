/*
 * Relays configuration objects from a delegate provider: get() casts the delegate's result to the
 * type selected by the index and passes it to a static factory that checks the module and the
 * value and returns the value itself. The screen-options factory differs, building a new
 * ScreenOptions from a constant. Index and delegate are fixed per instance.
 */
package app.provider;

import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;

import java.util.Objects;

import app.screen.ScreenOptions;
import javax.inject.Provider;
import app.platform.Platform;
import settings.GameSettings;
import audio.SoundSettings;

public final class ConfigurationProvider implements Provider {
   public final int providerIndex;
   public final ViewModule module;
   public final Provider delegate;

   public ConfigurationProvider(ViewModule module, Provider delegate, int providerIndex) {
      this.providerIndex = providerIndex;
      this.module = module;
      this.delegate = delegate;
   }

   @Override
   public Object get() {
      // Indexes outside 0 to 4, for example 5 or -1, reach the screen-options case, where the
      // delegate is still called and its result cast to Platform.
      switch (providerIndex) {
         case 0:
            return provideGameSettings(module, (GameSettings) delegate.get());
         case 1:
            return provideRenderingConfigurator(module, (DefaultAIDifficultyRenderingConfigurator) delegate.get());
         case 2:
            return provideShogiGameRules(module, (ShogiGameState) delegate.get());
         case 3:
            return provideShogiMoveFactory(module, (ShogiMoveFactory) delegate.get());
         case 4:
            return provideSoundSettings(module, (SoundSettings) delegate.get());
         default:
            return provideScreenOptions(module, (Platform) delegate.get());
      }
   }

   public static ShogiGameState provideShogiGameRules(ViewModule module, ShogiGameState gameState) {
      Objects.requireNonNull(module);
      // The delegate's object is passed through unchanged, with no copy made.
      Objects.requireNonNull(gameState, "Cannot return null from a non-@Nullable @Provides method");
      return gameState;
   }

   public static ShogiMoveFactory provideShogiMoveFactory(ViewModule module, ShogiMoveFactory factory) {
      Objects.requireNonNull(module);
      Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
      return factory;
   }

   public static GameSettings provideGameSettings(ViewModule module, GameSettings settings) {
      Objects.requireNonNull(module);
      Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
      return settings;
   }

   public static DefaultAIDifficultyRenderingConfigurator provideRenderingConfigurator(ViewModule module,
         DefaultAIDifficultyRenderingConfigurator configurator) {
      Objects.requireNonNull(module);
      Objects.requireNonNull(configurator, "Cannot return null from a non-@Nullable @Provides method");
      return configurator;
   }

   public static SoundSettings provideSoundSettings(ViewModule module, SoundSettings settings) {
      Objects.requireNonNull(module);
      Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
      return settings;
   }

   // The platform is requested but does not change the screen options.
   public static ScreenOptions provideScreenOptions(ViewModule module, Platform platform) {
      Objects.requireNonNull(module);
      // The options are built from a constant, so each call returns a new object with the same
      // value whatever platform was passed, and a null platform is accepted.
      return new ScreenOptions(2);
   }
}
