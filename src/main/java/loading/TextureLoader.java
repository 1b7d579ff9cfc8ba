/*
 * A static helper that returns an AssetManager asset, loading it synchronously on first use.
 */
package loading;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;

/**
 * Gets an asset from the manager, loading it first (and waiting for it) when it is not loaded.
 */
public final class TextureLoader {
    private TextureLoader() {
    }

    public static <T> T getAsset(Logger logger, AssetManager assets, String path, Class<T> type) {
        // On a cache hit nothing is logged and the asset is returned at once.
        if (!assets.isLoaded(path, type)) {
            logger.debug("Loading %s now.", path);
            assets.load(path, type);
            // Blocks the calling thread until this one asset is loaded, so the get below finds it.
            assets.finishLoadingAsset(path);
        }
        return assets.get(path, type);
    }
}
