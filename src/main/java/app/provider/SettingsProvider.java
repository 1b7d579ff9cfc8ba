/*
 * Supplies settings objects by index without a delegate: each factory checks the module and builds
 * a new value, except the sound manager, which is a shared instance.
 */
package app.provider;

import java.util.Objects;

import app.screen.ConfigFlags;
import audio.VolumeControl;
import settings.SoundManager;
import javax.inject.Provider;

public final class SettingsProvider implements Provider {
   public final int providerIndex;
   public final ViewModule module;

   public SettingsProvider(ViewModule module, int providerIndex) {
      this.providerIndex = providerIndex;
      this.module = module;
   }

   @Override
   public Object get() {
      // Indexes 0 to 2 choose a factory; any other index returns the footer flags.
      switch (providerIndex) {
         case 0:
            return provideSettings(module);
         case 1:
            return provideSoundManager(module);
         case 2:
            return provideVolumeControl(module);
         default:
            return provideFooterSettings(module);
      }
   }

   public static ConfigFlags provideFooterSettings(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      return new ConfigFlags(false);
   }

   public static VolumeControl provideVolumeControl(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      return new VolumeControl(1.0f);
   }

   public static SoundManager provideSoundManager(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      SoundManager soundManager = SoundManager.INSTANCE;
      // The shared instance is null-checked so that a missing one fails here with the provider
      // message.
      Objects.requireNonNull(soundManager, "Cannot return null from a non-@Nullable @Provides method");
      return soundManager;
   }

   public static DifficultySettings provideSettings(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      // The module itself is passed in, so the difficulty settings are built from it, and a new
      // object is made on each call.
      return new DifficultySettings(viewModule);
   }
}
