/*
 * Passes every collaborator unchanged to the shared screen-factory base and adds a provider of
 * analysis options.
 */
package analysis;

import app.screen.MainScreen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.pay.PurchaseManager;
import com.rensalix.serializable.tile.Dimension;
import events.Event;
import events.EventBus;
import logging.LoggerFactory;
import skin.UiSkin;
import widgets.WidgetFactory;
import screens.ScreenFactoryBase;

/**
 * The analysis screen's factory: the providers of its base and the screen's options.
 */
public final class AnalysisScreenFactory extends ScreenFactoryBase {
    /**
     * A constructor reference, so each get returns a new Options object.
     */
    public final javax.inject.Provider<AnalysisScreen.Options> optionsProvider = AnalysisScreen.Options::new;

    /**
     * GameApplication assigns this factory's piece-set and board catalog providers after
     * construction, once those catalogs exist.
     */
    public AnalysisScreenFactory(WidgetFactory widgets, UiSkin skin, LoggerFactory loggers, EventBus<Event> events, AssetManager assets,
            PurchaseManager purchases, Dimension dimension, MainScreen.Relayouter relayouter) {
        super(widgets, skin, loggers, events, assets, purchases, dimension, relayouter);
    }
}
