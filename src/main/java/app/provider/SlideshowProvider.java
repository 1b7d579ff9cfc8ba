/*
 * Supplies slideshow, opponent and settings objects by index from one delegate provider. get()
 * casts the delegate's result to the expected type and hands it to a static factory. Three
 * factories return the value after null checks, while the opponent and slideshow factories build
 * new objects from it.
 */
package app.provider;

import java.util.ArrayList;
import java.util.Objects;

import app.screen.PlaylistScreenFactory;
import board.screen.BoardSetup;
import javax.inject.Provider;
import settings.SettingsStore;

public final class SlideshowProvider implements Provider {
    public final int providerIndex;
    public final ViewModule module;
    public final Provider delegate;

    public SlideshowProvider(ViewModule module, Provider delegate, int providerIndex) {
        this.providerIndex = providerIndex;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Indexes 0 to 3 are explicit; any other index returns the board setup.
        switch (this.providerIndex) {
            case 0:
                return provideSettingsStore(this.module, (SettingsStore) this.delegate.get());
            case 1:
                return provideSideNameFormatter(this.module, (SideNameFormatter) this.delegate.get());
            case 2:
                return provideScriptedOpponent(this.module, (AutoFactoryHelper) this.delegate.get());
            case 3:
                return provideSlideshowFactory(this.module, (PlaylistScreenFactory) this.delegate.get());
            default:
                return provideBoardSetup(this.module, (BoardSetup) this.delegate.get());
        }
    }

    public static ScriptedOpponent provideScriptedOpponent(ViewModule viewModule, AutoFactoryHelper delegateFactory) {
        Objects.requireNonNull(viewModule);
        // The controller is read from the helper's own provider at call time, so a null helper
        // throws NullPointerException here before the argument check.
        ShogiGameController controller = delegateFactory.controllerProvider.get();
        // The controller is checked as argument 1 before the opponent is built with it and false.
        AutoFactoryHelper.checkNotNullArgument(controller, 1);
        return new ScriptedOpponent(controller, false);
    }

    public static ScreenFactory provideSlideshowFactory(ViewModule viewModule, PlaylistScreenFactory delegate) {
        Objects.requireNonNull(viewModule);
        ArrayList playList = new ArrayList();
        // The loop is inclusive at both ends, giving sixteen names from Slide1.jpeg to
        // Slide16.jpeg in order, in a new list on each call.
        for (int i = 1; i <= 16; i++) {
            playList.add("Slide" + i + ".jpeg");
        }
        return new ScreenFactory(delegate, playList);
    }

    public static SideNameFormatter provideSideNameFormatter(ViewModule viewModule, SideNameFormatter formatter) {
        Objects.requireNonNull(viewModule);
        Objects.requireNonNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
        return formatter;
    }

    public static SettingsStore provideSettingsStore(ViewModule viewModule, SettingsStore settingsStore) {
        Objects.requireNonNull(viewModule);
        Objects.requireNonNull(settingsStore, "Cannot return null from a non-@Nullable @Provides method");
        return settingsStore;
    }

    public static BoardSetup provideBoardSetup(ViewModule viewModule, BoardSetup boardSetup) {
        Objects.requireNonNull(viewModule);
        Objects.requireNonNull(boardSetup, "Cannot return null from a non-@Nullable @Provides method");
        return boardSetup;
    }
}
