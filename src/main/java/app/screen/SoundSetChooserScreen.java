/*
 * Item chooser screen that lists sound sets. Items come from the SoundSetConfig held by the
 * injected preference, and each item's image path is built from its set name. Choosing an item
 * saves it through BoardSoundSetPreference.
 */
package app.screen;

import app.ui.UiFactory;
import assets.AssetStore;
import assets.Overlay;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import events.Event;
import events.EventBus;
import game.GameController;
import java.util.List;
import app.geometry.Dimensions;

/**
 * AutoFactory builds this screen. Controller and dimensions are supplied per call and everything else
 * is injected.
 */
@AutoFactory
public class SoundSetChooserScreen extends ItemChooser {

    public final BoardSoundSetPreference preference;

    public SoundSetChooserScreen(@Provided final UiFactory uiFactory,
                                 @Provided final EventBus<Event> eventSink,
                                 @Provided final BoardSoundSetPreference preference, @Provided final DisplaySettings displaySettings,
                                 @Provided final AssetStore assets, @Provided final Overlay overlay,
                                 GameController controller, Dimensions dimensions) {
        super(uiFactory, eventSink, displaySettings, assets, overlay, controller);
        this.preference = preference;
        // createButton runs inside the constructor, after the preference field is set and before
        // resize applies the given dimensions.
        this.entries.add(this.createButton());
        this.resize(dimensions);
    }

    @Override
    public void onItemSelected(PieceInfo item) {
        // The cast throws ClassCastException if a PieceInfo that is not a SoundSetEntry is passed
        // in.
        this.preference.saveSelection((SoundSetConfig.SoundSetEntry)item);
    }

    @Override
    public String itemImagePath(PieceInfo item) {
        final SoundSetConfig.SoundSetEntry entry = (SoundSetConfig.SoundSetEntry)item;
        // For a set named jazz the path is soundSetjazz.png.
        return "soundSet" + entry.name + ".png";
    }

    @Override
    public List<SoundSetConfig.SoundSetEntry> loadItems() {
        return this.preference.soundSets.soundSets;
    }

    @Override
    public Dimensions itemSize() {
        // Every item uses a fixed size of 250 by 200, whatever dimensions the screen was given.
        return new Dimensions(250.0f, 200.0f);
    }

    @Override
    public String getScreenName() {
        return "Sound Set Chooser";
    }
}
