/*
 * Covers undo and its upgrade offer, save slots, the SFEN copy, the autosave on pause, coins from
 * ads and sharing, paid chooser items and mute. The helpers wait for work the app hands to its
 * executor or to the Android main looper. dialog idles the main looper before reading the latest
 * dialog, click settles after a button press, and until polls a condition while settling. Sounds
 * are checked through the asset manager, because the player loads a file only when it first plays
 * it.
 */
package board.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.core.GameApplication;
import app.screen.CoinStore;
import app.screen.BoardChooser;
import app.screen.SaveLoadScreen;
import app.screen.SoundSetChooserScreen;
import board.BoardActor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.GameHost;
import events.ActionEvent;
import events.EventType;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Undo and its offer, save and load, the autosave, coins, purchases and mute, on the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class SavesAndShopTest {
  private GameHost host;

  private GameApplication app() {
    return (GameApplication) host.listener;
  }

  private GameBoardStage<?, ?, ?, ?> stage() {
    return app().stage;
  }

  private void move(int fromRow, int fromColumn, int toRow, int toColumn) {
    host.tapCell(fromRow, fromColumn);
    host.tapCell(toRow, toColumn);
  }

  private void tapInList(app.screen.ItemChooser<?> chooser, Actor button) {
    chooser.scroll.scrollTo(button.getX(), button.getY(), button.getWidth(), button.getHeight());
    // The scroll is applied at once and a step lays the list out, so the tap hits the button at
    // its scrolled place.
    chooser.scroll.updateVisualScroll();
    host.step("key:UNKNOWN");
    host.tap(button);
  }

  private AlertDialog dialog() {
    // Idling the main looper first runs posted work, so a dialog shown from a posted runnable is
    // the one returned.
    shadowOf(Looper.getMainLooper()).idle();
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  /** The app's executor runs some steps: waits until the condition holds. */
  private void until(BooleanSupplier condition) {
    // Polls at most 200 times with 10 ms sleeps, settling the host each round, so the wait is
    // about two seconds plus settle time. The assertion after the loop fails the test if the
    // condition still does not hold. An interrupt restores the thread's interrupt flag.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      host.settle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    assertTrue(condition.getAsBoolean());
  }

  private void click(int which) {
    dialog().getButton(which).performClick();
    host.settle();
  }

  @Test
  public void undoTakesBackTheMoveAndASecondUndoOffersTheUpgradeWhichStaysUnpaid() {
    host = GameHost.launch().startGame(800, 480);
    move(3, 4, 4, 4);
    // The start button acts as undo here: the first tap takes the pawn back to (3, 4).
    host.tap(stage().gameScreen.startButton);
    assertEquals("FirstPawn", host.piece(3, 4));
    assertEquals(".", host.piece(4, 4));

    move(3, 4, 4, 4);
    host.tap(stage().gameScreen.startButton);
    // The second undo does not take the move back. It asks first, and the pawn stays on (4, 4).
    assertEquals("Need another undo?", shadowOf(dialog()).getMessage().toString());
    assertEquals("FirstPawn", host.piece(4, 4));
    click(DialogInterface.BUTTON_NEUTRAL);
    PurchaseManagerGoogleBilling billing = (PurchaseManagerGoogleBilling) host.component.purchaseManagerProvider.get();
    List<String> calls = billing.calls;
    until(() -> calls.contains("purchase premium"));
    int bought = calls.indexOf("purchase premium");
    // In the billing calls, a restore must come right before the premium purchase.
    assertEquals("purchaseRestore", calls.get(bought - 1));
    // No purchase completes, so premium stays off and the move stays on the board.
    assertFalse(host.component.purchaseProvider.get().hasPremium());
    assertEquals("FirstPawn", host.piece(4, 4));
  }

  @Test
  public void aSavedSlotLoadsItsPositionTheSfenIsCopiedAndTheAutosaveComesBack() {
    host = GameHost.launch().startGame(800, 480);
    move(3, 4, 4, 4);
    stage().saveGame();
    SaveLoadScreen screen = stage().saveLoadScreen;
    assertSame(screen, stage().getScreen());
    assertEquals("Save Game", screen.statusLabel.getText().toString());
    // A slot whose file can't be written is not taken for saved: the save screen stays.
    Gdx.files.local(screen.saveStore.keyFor(screen.slotKey(1))).mkdirs();
    host.tap(screen.slotButtons[1]);
    assertSame(screen, stage().getScreen());
    host.tap(screen.slotButtons[0]);
    assertSame(stage().gameScreen, stage().getScreen());
    // Slot 0's label no longer reads "?", so the save is listed.
    assertFalse(screen.slotLabel(0).equals("?"));

    move(7, 4, 6, 4);
    assertEquals("SecondPawn", host.piece(6, 4));
    stage().loadGame();
    assertEquals("Load Game", screen.statusLabel.getText().toString());
    assertFalse(screen.slotButtons[0].isDisabled());
    // Slot 1 was never written, so its button is disabled for loading.
    assertTrue(screen.slotButtons[1].isDisabled());
    host.tap(screen.slotButtons[0]);
    assertSame(stage().gameScreen, stage().getScreen());
    assertEquals("FirstPawn", host.piece(4, 4));
    assertEquals("SecondPawn", host.piece(7, 4));
    // Loading undoes the later SECOND move: the pawn is back on (7, 4) and Gote is to move again,
    // as saved.
    assertEquals(".", host.piece(6, 4));
    assertTrue(host.screen().contains("Gote to move"));

    stage().saveGame();
    host.step("SFEN");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("SFEN copied to clipboard!", ShadowToast.getTextOfLatestToast());
    // The clipboard holds exactly the notation format's text for the position.
    assertEquals(stage().context.notationFormat.getText(), Gdx.app.getClipboard().getContents());

    // pause writes the autosave, and the next launch comes up with the moved pawn.
    app().pause();
    host = GameHost.launch().startGame(800, 480);
    assertEquals("FirstPawn", host.piece(4, 4));
    assertEquals(".", host.piece(3, 4));
  }

  @Test
  public void coinsComeFromAdsAndSharingAndBuyAnItemThatIsKept() {
    host = GameHost.launch().startGame(800, 480);
    CoinStore coins = stage().context.coinStore;
    // With no coins the purchase fails and the item is not owned.
    assertFalse(coins.purchaseItem("theme_wood", 15));
    assertFalse(coins.isItemOwned("theme_wood"));
    coins.showNotEnoughCoins();
    assertEquals("Watch Ad +(20)", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    // The negative button watches an ad, which pays 20 coins once the executor has run.
    click(DialogInterface.BUTTON_NEGATIVE);
    until(() -> coins.getCoinBalance() == 20);
    coins.showNotEnoughCoins();
    // The neutral button opens a share dialog. Confirming it starts an ACTION_SEND carried in the
    // started intent's EXTRA_INTENT and adds 5 coins, taking the balance from 20 to 25.
    click(DialogInterface.BUTTON_NEUTRAL);
    until(() -> dialog().isShowing());
    String text = "Shogi https://play.google.com/store/apps/details?id=com.example.shogi";
    assertEquals(text, shadowOf(dialog()).getMessage().toString());
    click(DialogInterface.BUTTON_POSITIVE);
    until(() -> coins.getCoinBalance() == 25);
    Intent send = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

    assertTrue(coins.purchaseItem("theme_wood", 15));
    // 25 minus 15 leaves 10. Buying the owned item again returns true and charges nothing.
    assertEquals(10, coins.getCoinBalance());
    assertTrue(coins.purchaseItem("theme_wood", 15));
    assertEquals(10, coins.getCoinBalance());

    // A fresh launch reads the balance and the owned items back from storage.
    host = GameHost.launch().startGame(800, 480);
    CoinStore kept = stage().context.coinStore;
    assertEquals(10, kept.getCoinBalance());
    assertTrue(kept.isItemOwned("theme_wood"));
  }

  @Test
  public void choosersApplyAndStoreAPickAndALockedOneCostsCoins() {
    host = GameHost.launch().startGame(800, 480);
    stage().showSoundSetChooser();
    host.step("key:UNKNOWN");
    SoundSetChooserScreen chooser = stage().soundSetChooser;
    assertSame(chooser, stage().getScreen());
    assertEquals("Vi", ((app.screen.PieceInfo) chooser.items.get(2)).getLabel());
    // Tapping a sound set selects it, stores it under boardSoundSet and marks it owned.
    host.tap((Actor) chooser.buttons.get(2));
    assertEquals("Vi", chooser.preference.selected.getLabel());
    assertEquals("Vi", stage().context.soundSettings.preferences.getString("boardSoundSet"));
    assertTrue(stage().context.coinStore.isItemOwned("Vi"));
    stage().context.eventBus.post(sound(EventType.CHECKED));
    // After the pick, a check event plays the set's own file, checkVi.mp3.
    until(() -> played("checkVi.mp3"));

    stage().showBoardChooser();
    host.step("key:UNKNOWN");
    BoardChooser boards = stage().boardChooser;
    assertEquals("shogiBoardSpace.png", boards.items.get(6).getLabel());
    Actor locked = boards.buttons.get(6);
    // With no coins, tapping the locked board shows the not-enough-coins dialog.
    tapInList(boards, locked);
    assertEquals("Sorry, you do not have enough game coins\nfor this purchase!\n"
        + "\nWould you like to share the game\nor watch an ad\nto earn free game coins?", shadowOf(dialog()).getMessage());
    click(DialogInterface.BUTTON_NEGATIVE);
    until(() -> stage().context.coinStore.getCoinBalance() == 20);
    tapInList(boards, locked);
    // The ad paid 20 coins and the second tap spent all of them on the board, which is then stored
    // and drawn.
    assertEquals(0, stage().context.coinStore.getCoinBalance());
    assertEquals("shogiBoardSpace.png", stage().context.soundSettings.preferences.getString("boardTexture"));
    assertSame(stage().context.assetManager.get("shogiBoardSpace.png"), ((TextureRegionDrawable)
        ((BoardActor<?, ?, ?>) stage().board).boardImage.getDrawable()).getRegion().getTexture());
  }

  @Test
  public void muteIsStoredAndSilencesTheSounds() {
    host = GameHost.launch().startGame(800, 480);
    // Waits until the sound handler has a selected sound set before any event is posted.
    until(() -> app().soundHandler.settings.selected != null);
    stage().context.eventBus.post(sound(EventType.CHECKED));
    until(() -> played("check.mp3"));

    stage().toggleMute();
    assertTrue(stage().context.soundSettings.preferences.getBoolean("mute"));
    stage().context.eventBus.post(sound(EventType.PIECES_CAPTURED));
    long posted = System.currentTimeMillis();
    // A file that is never played is never loaded, so the test waits 200 ms of wall time and then
    // checks that the captured sound is still unloaded.
    until(() -> System.currentTimeMillis() - posted > 200);
    assertFalse(played("captured.mp3"));
    stage().toggleMute();
    assertFalse(stage().context.soundSettings.preferences.getBoolean("mute"));
  }

  /** The sound player loads a file the first time it plays it. */
  private boolean played(String file) {
    return stage().context.assetManager.isLoaded(file);
  }

  private static ActionEvent sound(EventType type) {
    // An anonymous event whose one overridden behaviour is the type it reports, which is all the
    // sound player reads here.
    return new ActionEvent(0) {
      @Override
      public EventType getType() {
        return type;
      }
    };
  }
}
