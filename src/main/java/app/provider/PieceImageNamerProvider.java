/*
 * Creates a new PieceImageNamer on each get, so a suffix set on one namer does not carry to
 * others; the holder keeps one shared provider.
 */
package app.provider;

import javax.inject.Provider;

public final class PieceImageNamerProvider implements Provider {
  public PieceImageNamerProvider() {
  }

  @Override
  public Object get() {
    return new PieceImageNamer();
  }

  public static final class PieceImageNamerHolder {
    public static final PieceImageNamerProvider INSTANCE = new PieceImageNamerProvider();
  }
}
