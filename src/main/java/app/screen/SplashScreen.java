/*
 * Displays a single image from splashData.imagePath, fitted with Scaling.fit over a background
 * built from splashData.background. The texture is loaded through TextureLoader once, in the
 * constructor. resize only clears the table and adds the same image again, sized to the new width.
 */
package app.screen;

import app.geometry.Dimensions;
import loading.TextureLoader;
import app.layout.TableFactory;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import logging.Logger;
import logging.LoggerFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

/** Splash screen. */
@AutoFactory
public class SplashScreen extends AbstractScreen {

    public final Logger logger;

    public final Image splashImage;
    public final SplashData splashData;

    public SplashScreen(
            @Provided final LoggerFactory loggerFactory,
            @Provided AssetManager assetManager,
            Dimensions dimensions,
            SplashData splashData) {
        this.logger = loggerFactory.getLogger(SplashScreen.class);

        this.splashData = splashData;
        // The image is created here only, so every later layout reuses this loaded texture rather
        // than loading it again.
        splashImage =
                new Image(
                        new TextureRegionDrawable(TextureLoader.getAsset(logger, assetManager, splashData.imagePath, Texture.class)),
                        Scaling.fit);
        setBackground(TableFactory.background(splashData.background));

        validate();
        // This is the same clear-and-add step that resize performs, so the image appears once,
        // sized to the initial width.
        clearChildren();
        add(splashImage).prefWidth(dimensions.width);
    }

    @Override
    public void resize(final Dimensions dimensions) {
        validate();
        clearChildren();
        add(splashImage).prefWidth(dimensions.width);
    }

    @Override
    public boolean isClosable() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Splash";
    }

    @Override
    public void dispose() {}
}
