/*
 * Turns a piece type into an image file name: its upper-underscore name in upper camel case, then
 * the stored suffix, then .png.
 */
package app.provider;

import com.google.common.base.CaseFormat;
import com.rensalix.serializable.shogi.ShogiPieceType;

import display.NameFormatter;

public final class PieceImageNamer implements NameFormatter<ShogiPieceType> {

  /**
   * Set by setPrefix and appended after the piece name, so it lands just before the extension;
   * empty by default.
   */
  public String suffix = "";

  @Override
  public void setPrefix(String prefix) {
    suffix = prefix;
  }

  @Override
  public String format(ShogiPieceType piece) {
    // For example, a piece whose toString is FIRST_KING, with an empty suffix, gives
    // FirstKing.png.
    final StringBuilder name = new StringBuilder(CaseFormat.UPPER_UNDERSCORE.to(
        CaseFormat.UPPER_CAMEL,
        piece.toString()
    ));
    return name
        .append(suffix)
        .append(".png")
        .toString();
  }
}
