/*
 * Keeps the player's game-coin balance and the coin items they own. The balance is read from the
 * "coin_balance" preference at construction and written back with a flush after each purchase.
 * Owned items are recorded in the scheduler under "citem_" plus the item id. A purchase posts a
 * CoinBalanceChanged event, earning coins runs an AddCoinsTask on the executor, and the purchase
 * dialog offers share and ad rewards.
 */
package app.screen;

import com.badlogic.gdx.Preferences;

import java.util.concurrent.Executor;

import app.board.BoardRouter;
import cache.SimpleCache;
import assets.AssetStore;
import app.config.SessionState;
import app.config.LicenseType;
import prefs.PreferencesHandle;
import app.event.CoinBalanceChanged;
import events.Event;
import screens.ProfileStore;
import events.EventBus;
import events.EventSource;
import events.Subscription;
import app.core.EntityPredicate;
import game.GameController;
import app.handler.LeaderboardAction;
import app.report.ReportSink;
import app.storage.Scheduler;
import app.core.TaskRunner;
import localization.Localizer;
import app.ui.MenuGroup;
import app.work.AddCoinsTask;

public class CoinStore implements DisplaySettings, ProfileStore {

  public final PreferencesHandle appPreferences;

  /**
   * In-memory balance; purchaseItem changes it first and then persists it.
   */
  public int coinBalance;
  public Preferences preferences;

  public final SessionState session;
  public final Scheduler scheduler;
  public final EventBus<Event> events;
  public final Localizer localizer;
  public final SimpleCache<GameController> gameControllers;
  public final Executor executor;
  public final LicenseType license;
  public final AssetStore assets;
  public final SimpleCache<TaskRunner> taskRunners;
  public final ReportSink reporter;
  public final BoardRouter boardRouter;

  public CoinStore(
      PreferencesHandle appPreferences,
      EventBus<EventSource> sourceBus,
      SessionState session,
      Scheduler scheduler,
      EventBus<Event> events,
      SimpleCache<GameController> gameControllers,
      Localizer localizer,
      Executor executor,
      LicenseType license,
      AssetStore assets,
      SimpleCache<TaskRunner> taskRunners,
      ReportSink reporter,
      BoardRouter boardRouter) {
    this.appPreferences = appPreferences;
    this.session = session;
    this.scheduler = scheduler;
    this.events = events;
    this.localizer = localizer;
    this.gameControllers = gameControllers;
    this.executor = executor;
    this.license = license;
    this.assets = assets;
    this.taskRunners = taskRunners;
    this.reporter = reporter;
    this.boardRouter = boardRouter;
    this.preferences = appPreferences.preferences;
    this.coinBalance = preferences.getInteger("coin_balance", 0);
    // Registers a LeaderboardAction bound to this store on the source bus.
    sourceBus.subscribe(new Subscription(EntityPredicate.INSTANCE, new LeaderboardAction(this, 10)));
  }

  @Override
  public int getCoinBalance() {
    return coinBalance;
  }

  @Override
  public void showCoinBalance() {
    showPurchaseDialog(
        new StringBuilder("Your current game coin balance is ")
            .append(coinBalance)
            .append(".")
            .toString());
  }

  @Override
  public boolean isItemOwned(String itemId) {
    // The "citem_" prefix must match the key that purchaseItem adds.
    return scheduler.contains(
        "citem_" + itemId);
  }

  @Override
  public void showNotEnoughCoins() {
    showPurchaseDialog(
        "Sorry, you do not have enough game coins\n"
        + "for this purchase!\n");
  }

  @Override
  public void showEarnCoinsPrompt() {
    // Requests 1,000 coins. addCoins only queues a task, so the balance changes later, on the
    // executor.
    addCoins(1_000);
  }

  @Override
  public boolean purchaseItem(String itemId, int price) {
    try {
      if (isItemOwned(itemId)) {
        return true;
      }
      if (coinBalance < price) {
        return false;
      }
      int oldBalance = coinBalance;
      coinBalance -= price;
      scheduler.add(
          "citem_" + itemId);
      preferences.putInteger("coin_balance", coinBalance);
      // flush writes the new balance to storage immediately rather than leaving it pending.
      preferences.flush();
      events.post(new CoinBalanceChanged(oldBalance, coinBalance));
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }

  public final void addCoins(int amount) {
    executor.execute(new AddCoinsTask(this, amount, 1));
  }

  /**
   * Appends the earn-coins question to message and shows a dialog on the current game controller.
   * It has three entries: a no-op "Maybe later", "Share" labelled +(5) and given 5, and "Watch Ad"
   * labelled +(20) and given 20.
   */
  public final void showPurchaseDialog(String message) {
    MenuGroup menu = new MenuGroup("", (message +
        "\nWould you like to share the game\nor watch an ad\nto earn free game coins?"));
    MenuGroup.MenuEntry itemLater =
        new MenuGroup.MenuEntry(localizer.translate("board_common", "Maybe later"), () -> { });
    menu.items.add(itemLater);
    MenuGroup.MenuEntry itemShare =
        new MenuGroup.MenuEntry(localizer.translate("board_common", "Share") + " +(" + 5 + ")", new ShareCoinsAction(this, 5));
    menu.items.add(itemShare);
    MenuGroup.MenuEntry itemAd =
        new MenuGroup.MenuEntry(localizer.translate("board_common", "Watch Ad") + " +(" + 20 + ")", new WatchAdAction(this, 20));
    menu.items.add(itemAd);
    gameControllers.get().showDialog(menu);
  }
}
