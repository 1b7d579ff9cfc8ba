/*
 * Gives a fixed material value for each colourless shogi piece type. Unpromoted pieces have a
 * separate value for the endgame phase.
 */
package app.engine;

import com.rensalix.serializable.shogi.ShogiPieceTypeNoColor;

public class PieceValues {
    /**
     * With isEndgame set, the unpromoted pieces get the larger number; a rook, for example, is 127
     * instead of 104. Promoted pieces and the king ignore the flag.
     */
    public static int get(ShogiPieceTypeNoColor pieceType, boolean isEndgame) {
        switch (pieceType) {
            case PAWN:
                return isEndgame ? 15 : 10;
            case LANCE:
                return isEndgame ? 48 : 43;
            case KNIGHT:
                return isEndgame ? 51 : 45;
            case SILVER:
                return isEndgame ? 72 : 64;
            case GOLD:
                return isEndgame ? 78 : 69;
            case PROMOTED_PAWN:
                return 42;
            case PROMOTED_KNIGHT:
                return 64;
            case PROMOTED_LANCE:
                return 63;
            case PROMOTED_SILVER:
                return 67;
            case BISHOP:
                return isEndgame ? 111 : 89;
            case ROOK:
                return isEndgame ? 127 : 104;
            case HORSE:
                return 115;
            case DRAGON:
                return 130;
            case KING:
                // The king has no material value, so counting it never changes a total.
                return 0;
            default:
                // Any enum constant not listed here fails at run time instead of returning a
                // default.
                throw new RuntimeException("Invalid piece " + pieceType);
        }
    }
}
