/*
 * Provider that builds one of two objects from seven positional providers. All seven are resolved
 * on every get() call and cast to the types the chosen constructor expects.
 */
package app.screen;

import app.provider.ShogiRenderPipeline;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import com.badlogic.gdx.assets.AssetManager;
import events.EventBus;
import javax.inject.Provider;
import logging.LoggerFactory;
import prefs.PreferencesHandle;
import stats.GameStatistics;
import progress.ProgressTracker;
import gameplay.TutorialState;

/**
 * One class serving two bindings, chosen by id. Id 0 builds BoardSoundSetPreference and any other
 * id builds ShogiRenderPipeline. The providers are positional and their expected types differ per
 * id.
 */
public final class SwitchingProvider implements Provider {
    /**
     * Set only in the constructor, so a given instance always builds the same type.
     */
    public final int id;
    /**
     * Position, not declared type, decides what each provider must supply; for example, the first
     * gives a SimpleCache for id 0 but a LoggerFactory otherwise.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;

    public SwitchingProvider(final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider, final Provider fourthProvider, final Provider fifthProvider, final Provider sixthProvider, final Provider seventhProvider, final int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                // Arguments follow the constructor order of BoardSoundSetPreference. The seventh
                // provider must yield a SoundSetConfig, or the cast throws ClassCastException.
                return new BoardSoundSetPreference((SimpleCache)this.firstProvider.get(), (EventBus)this.secondProvider.get(), (PreferencesHandle)this.thirdProvider.get(), (EventBus)this.fourthProvider.get(), (AssetStore)this.fifthProvider.get(), (Overlay)this.sixthProvider.get(), (SoundSetConfig)this.seventhProvider.get());
            }
            default: {
                // Any id other than 0, negative ids included, comes here. In this branch the
                // seventh provider must yield a SimpleCache.
                return new ShogiRenderPipeline((LoggerFactory)this.firstProvider.get(), (TutorialState)this.secondProvider.get(), (GameStatistics)this.thirdProvider.get(), (ProgressTracker)this.fourthProvider.get(), (AssetManager)this.fifthProvider.get(), (EventBus)this.sixthProvider.get(), (SimpleCache)this.seventhProvider.get());
            }
        }
    }
}
