/*
 * Wires a SoundEventHandler to a synchronous event bus, a player that records paths, preferences
 * backed by a map, and the sound sets built by the app module. It then posts game events and
 * checks the file names the player received, in order. Both buses run each handler inside post, so
 * the list is complete as soon as post returns. The second test checks that, for every sound set
 * and every sound event, the file named exists under src/main/assets.
 */
package app.sound;

import static org.junit.Assert.assertEquals;

import app.di.AppModule;
import app.di.DialogProvider;
import app.screen.BoardSoundSetPreference;
import app.screen.SoundSetConfig;
import assets.AssetStore;
import assets.Overlay;
import cache.SimpleCache;
import com.badlogic.gdx.Preferences;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import events.ActionEvent;
import events.EventSource;
import events.ExecutorEventBus;
import events.GameOverEvent;
import events.GameStartedEvent;
import events.PlaySoundEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.LoggerFactory;
import org.junit.Test;
import prefs.PreferencesHandle;
import preferences.SoundPreference;

public class SoundEventHandlerTest {
  private final List<String> played = new ArrayList<>();
  private final Map<String, Object> stored = new HashMap<>();

  private final SoundPlayer player = new SoundPlayer() {
    @Override public void finishLoading() { }
    @Override public void preload(String path) { }
    // ArrayList.add returns true, so play reports success and records the path.
    @Override public boolean play(String path) { return played.add(path); }
  };

  private EventSource event(events.EventType type) {
    // Overriding getType lets one ActionEvent subclass stand for any event type.
    return new ActionEvent(0) {
      @Override public events.EventType getType() { return type; }
    };
  }

  @Test
  public void playsTheChosenSetsFileTheBaseFileOrNothingWhenMuted() {
    // Only getBoolean gets an answer, taken from stored or the given default, so putting "mute" in
    // stored later changes what the sound preference reads.
    Preferences prefs = (Preferences) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Preferences.class},
        (p, m, a) -> m.getName().equals("getBoolean") ? stored.getOrDefault((String) a[0], a[1]) : null);
    ExecutorEventBus<EventSource> bus = new ExecutorEventBus<>(Runnable::run);
    SoundSetConfig sets = (SoundSetConfig) new DialogProvider(new AppModule(), 0).get();
    BoardSoundSetPreference choice = new BoardSoundSetPreference(new SimpleCache<>(), bus, new PreferencesHandle(prefs),
        new ExecutorEventBus<>(Runnable::run), new AssetStore(false, false, false, false, false, true), new Overlay(false), sets);
    new SoundEventHandler(new LoggerFactory(), new SoundPreference(prefs), bus, player, choice, sets);

    bus.post(new GameStartedEvent());
    assertEquals("", choice.selected.getLabel());
    // Switches to the third set so its own files can be told apart from the base ones.
    choice.selected = sets.soundSets.get(2);
    bus.post(event(events.EventType.CHECKED));
    bus.post(event(events.EventType.PIECES_CAPTURED));
    bus.post(event(events.EventType.MOVE_MADE));
    bus.post(event(events.EventType.TURN_CHANGED));
    bus.post(new PlaySoundEvent("brandMusic.mp3"));
    TwoPlayerBoardGameSettings onePlayer = TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, null, null);
    bus.post(new GameOverEvent(onePlayer, GameSide.FIRST));
    bus.post(new GameOverEvent(onePlayer, GameSide.SECOND));
    bus.post(new GameOverEvent(TwoPlayerBoardGameSettings.twoPlayer(null), GameSide.FIRST));
    // Check and capture come from the chosen set's files; a move plays the base action.mp3; turn
    // change plays nothing; PlaySoundEvent plays its file as given; a one-player game won by FIRST
    // plays winning.mp3, one lost by FIRST plays gameOver.mp3, and the two-player end plays
    // gameOver.mp3 even though FIRST won.
    assertEquals(List.of("checkVi.mp3", "capturedVi.mp3", "action.mp3", "brandMusic.mp3",
        "winning.mp3", "gameOver.mp3", "gameOver.mp3"), played);

    stored.put("mute", true);
    bus.post(event(events.EventType.CHECKED));
    // Muted, the check event adds nothing, so the count stays at the 7 above.
    assertEquals(7, played.size());
  }

  @Test
  public void everyFileASoundSetCanPlayIsInTheAssets() {
    SoundSetConfig sets = (SoundSetConfig) new DialogProvider(new AppModule(), 0).get();
    for (SoundSetConfig.SoundSetEntry set : sets.soundSets) {
      for (SoundSetConfig.SoundEvent sound : SoundSetConfig.SoundEvent.values()) {
        String file = set.getSoundFile(sound);
        // The file name is the failure message, so a missing asset is named.
        assertEquals(file, true, new java.io.File("src/main/assets", file).isFile());
      }
    }
  }
}
