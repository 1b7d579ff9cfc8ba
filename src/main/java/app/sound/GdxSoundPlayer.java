/*
 * Plays sounds through a libGDX AssetManager. preload queues an internal file only when it exists,
 * finishLoading blocks until queued assets are loaded, and play fetches the loaded Sound by path
 * and starts it.
 */
package app.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

import loading.TextureLoader;

import logging.Logger;
import logging.LoggerFactory;

public class GdxSoundPlayer implements SoundPlayer {

    public GdxSoundPlayer(LoggerFactory loggerFactory, AssetManager assets) {
        this.logger = loggerFactory.getLogger(GdxSoundPlayer.class);
        this.assets = assets;
    }

    @Override
    public void finishLoading() {
        assets.finishLoading();
    }

    @Override
    public void preload(String path) {
        if (Gdx.files.internal(path).exists()) {
            try {
                assets.load(path, Sound.class);
                logger.info(path + " sound preloaded.");
            } catch (RuntimeException e) {
                logger.info(e.getMessage());
            }
        } else {
            logger.info(path + " sound does not exist.");
        }
    }

    @Override
    public boolean play(String path) {
        // libGDX Sound.play returns -1 on failure and a sound instance id otherwise, so true means
        // playback started.
        return TextureLoader.getAsset(logger, assets, path, Sound.class).play() != -1;
    }

    public final Logger logger;
    public final AssetManager assets;
}
