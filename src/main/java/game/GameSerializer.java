/*
 * Pairs a provider of the save's name with an encoder that produces its bytes. It calls neither of
 * them itself.
 */
package game;

import javax.inject.Provider;

/**
 * Names and encodes the game being played, for a save.
 */
public class GameSerializer<T, C, D, M> {
    public final Provider<String> nameProvider;
    public final Encoder encoder;

    public GameSerializer(Provider<String> nameProvider, Encoder encoder) {
        this.nameProvider = nameProvider;
        this.encoder = encoder;
    }

    public interface Encoder {
        byte[] encode();
    }
}
