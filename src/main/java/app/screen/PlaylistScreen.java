/*
 * Shows one slide at a time from Config.playlist, which holds texture paths loaded through
 * TextureLoader from the AssetManager. index is the only changing state. The previous and next
 * buttons call show with index minus or plus one, reading index at click time. The constructor
 * lays the screen out, but no slide is shown until start or show is called.
 */
package app.screen;

import app.geometry.Dimensions;
import app.layout.TableFactory;
import app.ui.Icons;
import app.ui.UiFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import game.GameController;
import java.util.List;
import java.util.Locale;
import loading.TextureLoader;
import logging.Logger;
import logging.LoggerFactory;
import widgets.ChoiceButton;

/**
 * The tutorial slideshow: one slide of the playlist at a time, with buttons to step back and on
 * and to leave. Stepping on from the last slide leaves the slideshow.
 */
public class PlaylistScreen extends AbstractScreen {

    /**
     * The slides' file names, the background colour and the address of the tutorial videos.
     */
    public static final class Config {
        /**
         * A raw List; show casts each entry to String, so any other entry type throws
         * ClassCastException when it is reached.
         */
        public final List playlist;
        public final Color background;
        public final String videoUrl;

        public Config(List playlist, Color background, String videoUrl) {
            this.playlist = playlist;
            this.background = background;
            this.videoUrl = videoUrl;
        }
    }

    public final Logger logger;
    public final AssetManager assetManager;
    public final UiFactory uiFactory;
    public final Locale locale;
    public final GameController controller;
    public final Config config;
    public final Image slide = new Image();
    public final ChoiceButton previousButton;
    public final ChoiceButton nextButton;
    public final ChoiceButton closeButton;
    public int index;

    public PlaylistScreen(LoggerFactory loggerFactory, AssetManager assetManager, UiFactory uiFactory, Locale locale,
            GameController controller, Dimensions dimensions, Config config) {
        this.logger = loggerFactory.getLogger(PlaylistScreen.class);
        this.assetManager = assetManager;
        this.uiFactory = uiFactory;
        this.locale = locale;
        this.controller = controller;
        this.config = config;
        // Scaling.fit keeps each slide's aspect ratio inside the cell that resize gives it.
        slide.setScaling(Scaling.fit);
        previousButton = uiFactory.createSecondaryButton("<", () -> show(index - 1));
        nextButton = uiFactory.createSecondaryButton(">", () -> show(index + 1));
        // Both this button and stepping past the last slide leave through controller.goBack.
        closeButton = uiFactory.createTertiaryButton(Icons.glyph(2), controller::goBack);
        setBackground(TableFactory.background(config.background));
        resize(dimensions);
    }

    /**
     * Shows the first slide.
     */
    public void start() {
        show(0);
    }

    /**
     * Shows the slide at that place; before the first it stays on the first, past the last it
     * leaves the slideshow.
     */
    public void show(int position) {
        // This check runs before any clamping. With three slides, pressing next on index 2 calls
        // show(3), which goes back and leaves index at 2. An empty playlist goes back as soon as
        // start calls show(0).
        if (position >= config.playlist.size()) {
            controller.goBack();
            return;
        }
        // A negative position becomes 0: pressing previous on index 0 calls show(-1) and shows
        // slide 0 again.
        index = Math.max(position, 0);
        String path = (String) config.playlist.get(index);
        slide.setDrawable(new TextureRegionDrawable(TextureLoader.getAsset(logger, assetManager, path, Texture.class)));
        // The actor's name is set to the slide's path, so the actor can be found by that path.
        slide.setName(path);
        // The previous button is inactive only on the first slide. The next button stays active,
        // because stepping past the end is how the slideshow is left.
        previousButton.setActive(index > 0);
    }

    @Override
    public void resize(Dimensions dimensions) {
        validate();
        clearChildren();
        add(closeButton).top().left();
        row();
        // The slide is as wide as the screen and 70% of its height; a height of 1000 gives 700.
        add(slide).width(dimensions.width).height(dimensions.height * 0.7f).expand();
        row();
        add(TableFactory.createRow(dimensions.width, 150, previousButton, nextButton)).prefWidth(dimensions.width);
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Tutorial";
    }

    @Override
    public void dispose() {
    }
}
