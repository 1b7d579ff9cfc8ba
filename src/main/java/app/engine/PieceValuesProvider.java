/*
 * A Provider that returns a new PieceValues on every get call.
 */
package app.engine;

import javax.inject.Provider;

public final class PieceValuesProvider implements Provider {

    @Override
    public Object get() {
        return new PieceValues();
    }

    public static final class Holder {
        /**
         * The JVM initializes the nested class only when INSTANCE is first read, so the shared
         * provider is created lazily.
         */
        public static final PieceValuesProvider INSTANCE = new PieceValuesProvider();
    }
}
