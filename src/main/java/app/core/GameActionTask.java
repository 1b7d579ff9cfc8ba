/*
 * Runs one of two button actions, picked by id and fed three untyped objects whose types depend on
 * that id. With id 0 it handles a shop choice. It always posts ActionEvent(10), then, per action,
 * posts a further event and deals with the done callback: it runs it, hands it to the dispatcher,
 * queues it for a purchase or passes it to a share. Any other id restarts play by posting
 * RestartEvent and ActionEvent(7), then opening the flow for the saved game type.
 */
package app.core;

import cache.SimpleCache;
import game.GameController;
import events.ActionEvent;
import events.EventBus;
import app.event.RestartEvent;
import events.TaggedEvent;
import config.SettingsHolder;
import com.rensalix.serializable.settings.GameSettingsType;

public final class GameActionTask implements Runnable {
	public final int id;
	public final Object first;
	public final Object second;
	public final Object third;

	public GameActionTask(Object first, Object second, Object third, int id) {
		this.id = id;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void run() {
		GameController controller;
		switch (this.id) {
			case 0:
				ShopController shop = (ShopController)this.first;
				ShopController.ShopAction action = (ShopController.ShopAction)this.second;
				Runnable onDone = (Runnable)this.third;
				shop.eventBus.post(new ActionEvent(10));
				if (action == ShopController.ShopAction.WATCH_AD) {
					shop.eventBus.post(new ActionEvent(9));
					shop.dispatcher.execute(onDone);
				} else if (action == ShopController.ShopAction.BUY_PREMIUM) {
					shop.eventBus.post(new ActionEvent(8));
					// A player who already has premium gets the callback at once, with no purchase
					// started.
					if (shop.profile.hasPremium()) {
						onDone.run();
					} else if (shop.adManager.isAvailable()) {
						EventBus eventBus = shop.eventBus;
						EntityPredicate tag = EntityPredicate.PURCHASE;
						// The callback is queued under the PURCHASE tag, which matches
						// ProfileEvent sources, instead of being run here.
						eventBus.enqueue(new TaggedEvent(tag, onDone));

						try {
							shop.purchaseManager.purchaseRestore();
							shop.purchaseManager.purchase(shop.adManager.productId);
						} catch (Throwable e) {
							e.getMessage();
						}
					} else {
						onDone.run();
					}
				} else if (action == ShopController.ShopAction.SHARE) {
					shop.eventBus.post(new ActionEvent(9));
					shop.session.share(0L, null, null, onDone);
				}
				return;
			default:
				SettingsHolder settingsHolder = (SettingsHolder)this.first;
				EventBus events = (EventBus)this.second;
				SimpleCache cache = (SimpleCache)this.third;
				GameSettingsType type = settingsHolder.get().getType();
				events.post(new RestartEvent());
				events.post(new ActionEvent(7));
				// A game type other than these three only posts the two events.
				if (type == GameSettingsType.ONE_PLAYER) {
					controller = (GameController)cache.value();
					controller.openOnePlayerSetup();
				} else if (type == GameSettingsType.TWO_PLAYER) {
					controller = (GameController)cache.value();
					controller.openTwoPlayerSetup();
				} else if (type == GameSettingsType.NETWORK) {
					controller = (GameController)cache.value();
					controller.playOnline();
				}
				return;
		}
	}
}
