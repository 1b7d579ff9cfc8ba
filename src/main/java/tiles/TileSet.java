/*
 * Bundles what a piece choice is built from: the pieces, a TextureKeys that names each PieceKind's
 * texture, and the asset manager and button factory that build the tiles. It also holds onPick,
 * which receives the chosen PieceKind. Factory takes only pieces and onPick, so whatever
 * implements it supplies the other four.
 */
package tiles;

import actors.ButtonFactory;

import com.badlogic.gdx.assets.AssetManager;

import java.util.List;
import java.util.function.Consumer;

import logging.Logger;

import picking.Picker;

import piece.PieceKind;

/**
 * A choice between pieces, shown as one image tile per piece; picking one passes it on.
 */
public class TileSet implements Picker {
    public final List<?> pieces;
    public final TextureKeys keyProvider;
    public final Logger logger;
    public final AssetManager assetManager;
    public final ButtonFactory actorFactory;
    public final Consumer<PieceKind> onPick;

    public TileSet(List<?> pieces, TextureKeys keyProvider, Logger logger, AssetManager assetManager,
            ButtonFactory actorFactory, Consumer<PieceKind> onPick) {
        this.pieces = pieces;
        this.keyProvider = keyProvider;
        this.logger = logger;
        this.assetManager = assetManager;
        this.actorFactory = actorFactory;
        this.onPick = onPick;
    }

    /**
     * Names the texture used for one PieceKind's tile.
     */
    public interface TextureKeys {
        String textureKey(PieceKind piece);
    }

    public interface Factory {
        TileSet create(List<?> pieces, Consumer<PieceKind> onPick);
    }
}
