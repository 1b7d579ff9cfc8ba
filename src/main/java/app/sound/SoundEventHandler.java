/*
 * Turns game events into sound playback. Event types listed in SOUND_BY_EVENT play the file that
 * the selected board sound set maps to their SoundEvent. Game-over and explicit play-sound events
 * are handled by ordinal in a switch, and all other events make no sound. A sound plays only while
 * the sound preference is enabled, and a failed play is logged.
 */
package app.sound;

import com.google.common.collect.ImmutableMap;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import app.core.EntityPredicate;

import events.Event;
import events.EventBus;
import events.EventListener;
import events.EventSource;
import events.EventType;
import events.GameOverEvent;
import events.PlaySoundEvent;
import events.Subscription;

import java.util.Map;

import logging.Logger;
import logging.LoggerFactory;

import preferences.SoundPreference;

import app.screen.BoardSoundSetPreference;
import app.screen.SoundSetConfig;
import app.screen.SoundSetConfig.SoundEvent;

public final class SoundEventHandler implements EventListener {

    /**
     * ImmutableMap's build throws on a duplicate key, so each EventType appears once, though
     * several types share one SoundEvent: PROMOTION and NEW_HIGH_SCORE both map to NEW_HIGHSCORE.
     * A type in this map never reaches the switch in onEvent.
     */
    public static final Map<EventType, SoundEvent> SOUND_BY_EVENT = ImmutableMap.<EventType, SoundEvent>builder()
            .put(EventType.CELL_SELECTED, SoundEvent.ITEM_SELECTED)
            .put(EventType.INVALID_CELL_SELECTED, SoundEvent.NO_MOVE)
            .put(EventType.INVALID_MOVE, SoundEvent.NO_MOVE)
            .put(EventType.NULL_MOVE_MADE, SoundEvent.NO_MOVE)
            .put(EventType.SURRENDER_FAILED, SoundEvent.FAILED)
            .put(EventType.SPLASH_SCREEN, SoundEvent.BRAND_MUSIC)
            .put(EventType.SCORING, SoundEvent.SCORE)
            .put(EventType.PROMOTION, SoundEvent.NEW_HIGHSCORE)
            .put(EventType.NEW_HIGH_SCORE, SoundEvent.NEW_HIGHSCORE)
            .put(EventType.MOVE_MADE, SoundEvent.ACTION)
            .put(EventType.NO_MOVEMENT_BASED_MOVE_MADE, SoundEvent.ITEM_SELECTED)
            .put(EventType.PIECES_CAPTURED, SoundEvent.CAPTURED)
            .put(EventType.UI_CLICK, SoundEvent.TAP_MENU)
            .put(EventType.UI_CLICK_DISABLED, SoundEvent.FAILED)
            .put(EventType.CHECKED, SoundEvent.CHECK)
            .build();

    public SoundEventHandler(LoggerFactory loggerFactory,
                             SoundPreference soundPreference,
                             EventBus<EventSource> eventBus,
                             SoundPlayer soundPlayer,
                             BoardSoundSetPreference settings,
                             SoundSetConfig soundSets) {
        this.logger = loggerFactory.getLogger(this.getClass());
        this.soundPreference = soundPreference;
        this.eventBus = eventBus;
        this.soundPlayer = soundPlayer;
        this.settings = settings;
        this.soundSets = soundSets;
        // Subscribing comes last, so every field is already set when the bus first calls onEvent.
        this.eventBus.subscribe(
                new Subscription(EntityPredicate.STANDARD, this::onEvent)
        );
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.getType();
        String path = null;
        if (SOUND_BY_EVENT.containsKey(type)) {
            path = settings.selected.getSoundFile(SOUND_BY_EVENT.get(type));
        } else {
            // Cases match EventType ordinals, not constants, so reordering or inserting EventType
            // constants changes which events reach these branches.
            switch (type.ordinal()) {
                case 21: // game over
                    TwoPlayerBoardGameSettings gameSetting = ((GameOverEvent) event).settings;
                    GameSide side = ((GameOverEvent) event).outcome.winner;
                    // A null winner makes both flags false, so GAME_OVER plays. Example: a human
                    // winner against a computer opponent plays WINNING, while a human winner
                    // against another human plays GAME_OVER. Both file names come straight from
                    // SoundEvent, not from the selected sound set.
                    boolean sideIsHuman = side != null && gameSetting.isHuman(side);
                    boolean opponentIsComputer = side != null && !gameSetting.isHuman(side.opponent());
                    if (sideIsHuman && opponentIsComputer) {
                        path = SoundEvent.WINNING.getFileName();
                    } else {
                        path = SoundEvent.GAME_OVER.getFileName();
                    }
                    break;
                case 65: // explicit sound request
                    // The requested path is played as given, without mapping through the sound
                    // set.
                    path = ((PlaySoundEvent) event).soundPath;
                    break;
                default:
                // do nothing
            }
        }
        // The path is resolved even when sound is off. Failures are logged only when sound is
        // enabled, because play isn't called otherwise.
        if (path != null && soundPreference.isEnabled() && !soundPlayer.play(path)) {
            logger.info("Failed to play sound %s", path);
        }
    }

    public final Logger logger;
    public final SoundPreference soundPreference;
    public final EventBus<EventSource> eventBus;
    public final SoundPlayer soundPlayer;
    public final BoardSoundSetPreference settings;
    public final SoundSetConfig soundSets;
}
