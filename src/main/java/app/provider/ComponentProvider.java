/*
 * Passes objects from one delegate provider through a factory chosen by index. get() calls the
 * delegate, casts its result to the type the index expects and hands it to the matching static
 * factory, which checks the module and the value for null and returns the value unchanged. The
 * delegate and index are fixed at construction, so each instance always yields one kind of object.
 */
package app.provider;

import java.util.Objects;

import ads.AdConfig;
import app.screen.IdentityTransformer;
import config.ShareConfig;
import app.services.ThemeSettings;
import javax.inject.Provider;

public final class ComponentProvider implements Provider {
   public final int providerIndex;
   public final ViewModule module;
   public final Provider delegate;

   public ComponentProvider(ViewModule module, Provider delegate, int providerIndex) {
      this.providerIndex = providerIndex;
      this.module = module;
      this.delegate = delegate;
   }

   @Override
   public Object get() {
      // Each index expects a different delegate type: a result of another type throws
      // ClassCastException at the cast, while a null result passes the cast and fails in the
      // factory; indexes outside 0 to 5 reach the theme settings case.
      switch (this.providerIndex) {
         case 0:
            return provideShareConfig(this.module, (ShareConfig)this.delegate.get());
         case 1:
            return provideAdConfig(this.module, (AdConfig)this.delegate.get());
         case 2:
            return provideStatusProvider(this.module, (StatusProvider)this.delegate.get());
         case 3:
            return provideRenderPipeline(this.module, (ShogiRenderPipeline)this.delegate.get());
         case 4:
            return provideOptions(this.module, (ShogiOptions)this.delegate.get());
         case 5:
            return provideIdentityTransformer(this.module, (IdentityTransformer)this.delegate.get());
         default:
            return provideThemeSettings(this.module, (ThemeSettings)this.delegate.get());
      }
   }

   public static ShareConfig provideShareConfig(ViewModule viewModule, ShareConfig shareConfig) {
      // The module is checked before the value, so a null module is reported first even when the
      // value is also null.
      Objects.requireNonNull(viewModule);
      // The value comes straight from the delegate; a null one throws NullPointerException with
      // the provider message instead of being injected.
      Objects.requireNonNull(shareConfig, "Cannot return null from a non-@Nullable @Provides method");
      return shareConfig;
   }

   public static AdConfig provideAdConfig(ViewModule viewModule, AdConfig adConfig) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
      return adConfig;
   }

   public static StatusProvider provideStatusProvider(ViewModule viewModule, StatusProvider statusProvider) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(statusProvider, "Cannot return null from a non-@Nullable @Provides method");
      return statusProvider;
   }

   public static ShogiRenderPipeline provideRenderPipeline(ViewModule viewModule, ShogiRenderPipeline shogiRenderPipeline) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(shogiRenderPipeline, "Cannot return null from a non-@Nullable @Provides method");
      return shogiRenderPipeline;
   }

   public static IdentityTransformer provideIdentityTransformer(ViewModule viewModule, IdentityTransformer identityTransformer) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(identityTransformer, "Cannot return null from a non-@Nullable @Provides method");
      return identityTransformer;
   }

   public static ShogiOptions provideOptions(ViewModule viewModule, ShogiOptions shogiOptions) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(shogiOptions, "Cannot return null from a non-@Nullable @Provides method");
      return shogiOptions;
   }

   public static ThemeSettings provideThemeSettings(ViewModule viewModule, ThemeSettings themeSettings) {
      Objects.requireNonNull(viewModule);
      Objects.requireNonNull(themeSettings, "Cannot return null from a non-@Nullable @Provides method");
      return themeSettings;
   }
}
