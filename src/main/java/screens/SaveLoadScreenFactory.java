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
 * Placeholder for a later issue's screen factory.
 */
public final class SaveLoadScreenFactory extends ScreenFactoryBase {

    public SaveLoadScreenFactory(WidgetFactory widgets, UiSkin skin, LoggerFactory loggers, EventBus<Event> events, AssetManager assets,
            PurchaseManager purchases, Dimension dimension, MainScreen.Relayouter relayouter) {
        super(widgets, skin, loggers, events, assets, purchases, dimension, relayouter);
    }
}
