/*
 * Drives the started app through its theme, piece-set and avatar choosers. It checks each pick in
 * three ways: the stored preference, the drawable or cell name the pick applies, and the chooser's
 * event-bus subscriptions. Every test launches its own GameHost at 800 by 480 and reaches the
 * stage and the preferences through the two helpers. The pick helper is the one path by which a
 * chooser item is tapped, and it needs that chooser already requested as the stage's screen.
 */
package board.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.EntityPredicate;
import app.core.GameApplication;
import app.geometry.Dimensions;
import app.screen.AvatarChooser;
import app.screen.ItemChooser;
import app.screen.PieceSetChooser;
import app.screen.ThemeChooser;
import board.BoardActor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.GameHost;
import com.rensalix.serializable.tile.Cell;
import events.ExecutorEventBus;
import events.Subscription;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import players.PlayerSide;

/**
 * The background, piece-set and avatar choosers on the started app: a pick is applied and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {
  private GameHost host;

  private GameBoardStage<?, ?, ?, ?> stage() {
    return ((GameApplication) host.listener).stage;
  }

  private Preferences settings() {
    // Choices are stored in the sound settings' Preferences, so every stored pick is read from
    // here, whatever kind of chooser made it.
    return stage().context.soundSettings.preferences;
  }

  /** Scrolls the item's button into view and taps it. */
  private void pick(ItemChooser<?> chooser, int item) {
    // This step lets the stage show the requested chooser before the assertion checks it.
    host.step("key:UNKNOWN");
    assertSame(chooser, stage().getScreen());
    Actor button = chooser.buttons.get(item);
    chooser.scroll.scrollTo(button.getX(), button.getY(), button.getWidth(), button.getHeight());
    // ScrollPane.updateVisualScroll jumps the visual scroll to the target at once instead of
    // animating. The next step then lays the list out, so the tap lands on the button's new place.
    chooser.scroll.updateVisualScroll();
    host.step("key:UNKNOWN");
    host.tap(button);
  }

  @Test
  public void theThemeChoosersButtonsAndTitleShowWords() {
    host = GameHost.launch().startGame(800, 480);
    host.step("Theme");
    String screen = host.screen();
    assertTrue(screen, screen.contains("label \"Choose\"") && screen.contains("button \"Pieces\"")
        && screen.contains("button \"Boards\"") && screen.contains("button \"Sounds\""));
    // The (?s) flag lets . cross line breaks, so this fails if any button anywhere in the screen
    // dump is labelled with digits only.
    assertFalse(screen, screen.matches("(?s).*button \"\\d+\".*"));
  }

  @Test
  public void aChooserSubscribesToTheBusOnceHoweverOftenItIsLaidOut() throws Exception {
    host = GameHost.launch().startGame(800, 480);
    ThemeChooser chooser = stage().themeChooser;
    Field field = ExecutorEventBus.class.getDeclaredField("subscriptions");
    field.setAccessible(true);
    // Reads the bus's private subscription list by reflection. The supplier below works on this
    // same list object, so it recounts after each resize.
    List<Subscription> subscriptions = (List<Subscription>) field.get(chooser.eventDispatcher);
    // Only the choosers listen to any event; the widgets listen to their own kinds.
    Supplier<Long> choosers = () -> subscriptions.stream().filter(s -> s.filter == EntityPredicate.ANY).count();
    long before = choosers.get();
    // A portrait resize and then a landscape resize lay the chooser out twice. An unchanged count
    // shows that no extra ANY subscription was added.
    chooser.resize(new Dimensions(480, 800));
    chooser.resize(new Dimensions(800, 480));
    assertEquals(before, (long) choosers.get());
  }

  @Test
  public void aBackgroundIsAppliedAndStored() {
    host = GameHost.launch().startGame(800, 480);
    stage().showThemeChooser();
    ThemeChooser chooser = stage().themeChooser;
    // The label is checked before picking, so a reordered list fails here rather than as a wrong
    // stored theme.
    assertEquals("background_kids.jpg", ((app.screen.PieceInfo) chooser.items.get(5)).getLabel());
    pick(chooser, 5);
    assertEquals("background_kids.jpg", settings().getString("theme"));
    // assertSame compares instances: the background must draw the very texture the asset manager
    // holds.
    assertSame(stage().context.assetManager.get("background_kids.jpg"),
        ((TextureRegionDrawable) stage().background.getDrawable()).getRegion().getTexture());
  }

  @Test
  public void everyPieceSetIsStoredAndTheBoardDrawsItsImages() {
    host = GameHost.launch().startGame(800, 480);
    // 50 coins go in before any pick. The loop below starts at 1, so item 0 is never picked here.
    stage().context.coinStore.addCoins(50);
    stage().showPieceSetChooser();
    PieceSetChooser chooser = stage().pieceSetChooser;
    assertEquals(15, chooser.items.size());
    BoardActor<?, ?, ?> board = (BoardActor<?, ?, ?>) stage().board;
    for (int item = 1; item < chooser.items.size(); item++) {
      String set = ((app.screen.PieceInfo) chooser.items.get(item)).getLabel();
      pick(chooser, item);
      assertEquals(set, settings().getString("boardPieceSet"));
      // A cell's name is side plus piece plus the set label. For example, the label "_kanji_brown"
      // gives "FirstPawn_kanji_brown" at (3, 4) and "SecondKing_kanji_brown" at (9, 4).
      assertEquals("FirstPawn" + set, board.cells.get(Cell.of(3, 4)).getName());
      assertEquals("SecondKing" + set, board.cells.get(Cell.of(9, 4)).getName());
    }
  }

  @Test
  public void eachSideKeepsItsOwnAvatar() {
    host = GameHost.launch().startGame(800, 480);
    stage().showProfile(PlayerSide.COMPUTER);
    AvatarChooser chooser = stage().avatarChooser;
    // The same chooser object serves both sides. After showProfile its items belong to the shown
    // side, so item 1 differs between the computer and PLAYER_1.
    assertEquals("AIAvatarKnight", chooser.items.get(1).getLabel());
    pick(chooser, 1);
    assertEquals("AIAvatarKnight", settings().getString("computeravatar"));

    stage().showProfile(PlayerSide.PLAYER_1);
    assertEquals("humanAvatar2", chooser.items.get(1).getLabel());
    pick(chooser, 1);
    assertEquals("humanAvatar2", settings().getString("player_1avatar"));
    // Each side stores under its own key, so PLAYER_1's pick leaves the computer's stored avatar
    // as it was.
    assertEquals("AIAvatarKnight", settings().getString("computeravatar"));
  }
}
