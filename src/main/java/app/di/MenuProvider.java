/*
 * For id 0, passes through a RatingTracker from the wrapped provider. For any other id, builds a
 * MenuBar of three menus, Game, Play and Store, assembled from a ChallengeController. The
 * controller supplies extra items, option flags, the rater and the promoted apps, while this code
 * fixes the order, labels, shortcut keys and separators around them. A new MenuBar and new item
 * lists are built on every call.
 */
package app.di;

import javax.inject.Provider;

import app.actions.MenuAction;
import app.commands.GameCommands;
import app.commands.PlayCommands;
import app.load.LoadGameCommand;
import app.menu.ChallengeController;
import app.menu.Menu;
import app.menu.MenuBar;
import app.menu.MenuItem;
import app.menu.RateAction;
import app.platform.Platform;
import app.promo.PromotedApp;
import app.rating.AppRater;
import app.rating.RatingTracker;
import app.save.SaveGameCommand;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MenuProvider implements Provider {

    public final int id;
    public final AppModule module;
    public final Provider provider;

    public MenuProvider(AppModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    AppModule module = this.module;
                    RatingTracker tracker = (RatingTracker) provider.get();
                    Objects.requireNonNull(module);
                    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
                    return tracker;
                }
            default:
                {
                    AppModule module = this.module;
                    final ChallengeController controller = (ChallengeController) provider.get();
                    Objects.requireNonNull(module);
                    // Unlike the other branches, a null controller here throws
                    // NullPointerException without the provides-method message.
                    Objects.requireNonNull(controller);

                    final List<MenuItem> gameItems = new ArrayList<>();

                    // The controller's own game items come first, then a separator, so the
                    // separator is added even when that list is empty.
                    gameItems.addAll(controller.gameMenuItems.items());

                    gameItems.add(MenuItem.separator());

                    // Replay Game appears only when the replay option is enabled; Save and Load
                    // are always added after it, so the Game menu always ends with them.
                    if (controller.replayOption.enabled) {
                        gameItems.add(controller.item("Replay Game",
                                'R', GameCommands.REPLAY_GAME));
                    }
                    gameItems.add(controller.item("Save Game", 'S', SaveGameCommand.INSTANCE));
                    gameItems.add(controller.item("Load Game", 'L', LoadGameCommand.INSTANCE));

                    final Menu gameMenu = new Menu("Game", gameItems);

                    final List<MenuItem> playItems = new ArrayList<>();

                    playItems.add(controller.item("Undo", 'Z', PlayCommands.UNDO));
                    // Example: with two extra play items and the variant option off, the Play menu
                    // holds Undo, Full Screen, a separator and the two items, five entries in all.
                    // With no extra items, no separator is added.
                    playItems.add(controller.item("Full Screen", 'F', new MenuAction(controller, 7)));
                    final List<MenuItem> extraPlayItems = controller.playMenuItems.items();
                    if (!extraPlayItems.isEmpty()) {
                        playItems.add(MenuItem.separator());
                        playItems.addAll(extraPlayItems);
                    }

                    // When enabled, the variant entry goes behind its own separator, is labelled
                    // with String.valueOf of the variant and has no shortcut key.
                    if (controller.variantOption.enabled) {
                        playItems.add(MenuItem.separator());

                        playItems.add(controller.item(String.valueOf(controller.variantOption.variant),
                                                   null,
                                                   GameCommands.SHOW_VARIANT));
                    }

                    final Menu playMenu = new Menu("Play", playItems);

                    final Platform ios = Platform.IOS;
                    final Platform osx = Platform.OSX;

                    final List<MenuItem> storeItems = new ArrayList<>();

                    // The rating entry is always the first item of the Store menu, so the rater
                    // must be non-null or this branch throws.
                    final AppRater rater = controller.rater;
                    Objects.requireNonNull(rater);
                    storeItems.add(MenuItem.create("Love this game? Please rate it.",
                                                   null,
                                                   new RateAction(rater, 0)));

                    // OSX apps are listed before iOS apps, each group behind its own separator,
                    // and a group is added only when that platform has at least one promoted app.
                    final List<PromotedApp> osxItems = controller.promotedApps.forPlatform(osx);

                    if (!osxItems.isEmpty()) {
                        storeItems.add(MenuItem.separator());
                        for (final PromotedApp item : osxItems) {
                            storeItems.add(controller.storeItem(osx, item));
                        }
                    }
                    final List<PromotedApp> iosItems = controller.promotedApps.forPlatform(ios);
                    if (!iosItems.isEmpty()) {
                        storeItems.add(MenuItem.separator());
                        for (final PromotedApp item : iosItems) {
                            storeItems.add(controller.storeItem(ios, item));
                        }
                    }

                    // The order of the menu bar is fixed as Game, Play, Store.
                    final ImmutableList<Menu> menus = ImmutableList.of(gameMenu, playMenu, new Menu("Store", storeItems));

                    return new MenuBar(menus);
                }
        }
    }
}
