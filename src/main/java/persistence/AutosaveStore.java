/*
 * Bundles a codec that turns stored bytes into a game state of type S, a string-keyed byte storage
 * and a logger; it only holds them for callers to use.
 */
package persistence;

import logging.Logger;

/**
 * Where the running game is kept between sessions.
 */
public class AutosaveStore<S> {
    public final Codec<S> codec;
    public final Storage storage;
    public final Logger logger;

    public AutosaveStore(Codec<S> codec, Storage storage, Logger logger) {
        this.codec = codec;
        this.storage = storage;
        this.logger = logger;
    }

    public interface Codec<S> {
        S decode(byte[] data);
    }

    public interface Storage {
        byte[] load(String key);

        void save(String key, byte[] data);
    }
}
