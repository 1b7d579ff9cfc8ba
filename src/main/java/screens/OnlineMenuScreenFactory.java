/*
 * Gives the online menu screen the providers ScreenFactoryBase builds from the eight constructor
 * arguments, passed on unchanged and in the same order. The class adds no field or method of its
 * own and is final, so anything the menu receives is decided in the base.
 */
package screens;

import app.screen.MainScreen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.pay.PurchaseManager;
import com.rensalix.serializable.tile.Dimension;
import events.Event;
import events.EventBus;
import logging.LoggerFactory;
import skin.UiSkin;
import widgets.WidgetFactory;

/**
 * The online menu screen's factory: the providers of its base.
 */
public final class OnlineMenuScreenFactory extends ScreenFactoryBase {

    public OnlineMenuScreenFactory(WidgetFactory widgets, UiSkin skin, LoggerFactory loggers, EventBus<Event> events, AssetManager assets,
            PurchaseManager purchases, Dimension dimension, MainScreen.Relayouter relayouter) {
        super(widgets, skin, loggers, events, assets, purchases, dimension, relayouter);
    }
}
