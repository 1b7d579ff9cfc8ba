package loading;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;

/**
 * Loads an asset through the asset manager on first use and returns it.
 */
public final class TextureLoader {
    private TextureLoader() {
    }

    public static <T> T getAsset(Logger logger, AssetManager assets, String path, Class<T> type) {
        if (!assets.isLoaded(path, type)) {
            logger.debug("Loading " + path);
            assets.load(path, type);
            assets.finishLoadingAsset(path);
        }
        return assets.get(path, type);
    }
}
