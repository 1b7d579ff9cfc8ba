/*
 * Abstract module type with no members, parameterized by piece kind, move and renderer.
 */
package app.di;

import piece.PieceKind;
import app.render.Renderer;

import com.rensalix.serializable.move.PieceMove;

public abstract class GameModule<
    TYPE extends PieceKind, MOVE extends PieceMove, RENDER extends Renderer> {

}
