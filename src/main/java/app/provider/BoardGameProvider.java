/*
 * Supplies board-game objects by index: get() calls one static factory, and each factory checks
 * the module first, then returns either a shared constant or a new object.
 */
package app.provider;

import java.util.Objects;

import app.screen.ScreenSetup;
import game.Repository;
import javax.inject.Provider;
import tutorial.NoOp;

public final class BoardGameProvider implements Provider {
   public final int providerIndex;
   public final ViewModule module;

   public BoardGameProvider(ViewModule module, int providerIndex) {
      this.providerIndex = providerIndex;
      this.module = module;
   }

   @Override
   public Object get() {
      // Indexes 0 to 2 choose a factory; every other index returns the tutorial state.
      switch (providerIndex) {
         case 0:
            return provideRepository(module);
         case 1:
            return provideScreenSetup(module);
         case 2:
            return provideModuleBase(module);
         default:
            return provideTutorialState(module);
      }
   }

   public static ModuleBase provideModuleBase(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      // A new ModuleBase wrapping the module is built on each call, unlike the shared NoOp and
      // Repository constants.
      return new ModuleBase(viewModule);
   }

   public static NoOp provideTutorialState(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      return NoOp.INSTANCE;
   }

   public static ScreenSetup provideScreenSetup(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      return new ScreenSetup(0);
   }

   public static Repository provideRepository(ViewModule viewModule) {
      Objects.requireNonNull(viewModule);
      Repository repository = Repository.SHOGI;
      // The constant is still null-checked so that a missing value fails here with the provider
      // message.
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
