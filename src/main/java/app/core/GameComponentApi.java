/*
 * Declares, as a Dagger component interface, what the launcher pulls from the game graph: the main
 * screen's API, two event buses carrying Event, and an asset store.
 */
package app.core;

import assets.AssetStore;

import dagger.Component;

import events.Event;
import events.EventBus;

/**
 * The game component: what the launcher asks of it besides its providers.
 */
@Component
public interface GameComponentApi {
    MainScreenApi mainScreenApi();

    EventBus<Event> getGameStore();

    EventBus<Event> eventBus();

    AssetStore deviceInfo();
}
