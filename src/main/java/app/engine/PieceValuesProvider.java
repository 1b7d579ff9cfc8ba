package app.engine;

import provision.InstanceProvider;

/**
 * Each get returns a new PieceValues; the provider itself is created on first access to Holder.
 */
public final class PieceValuesProvider implements InstanceProvider {

    @Override
    public Object get() {
        return new PieceValues();
    }

    public static final class Holder {
        public static final PieceValuesProvider INSTANCE = new PieceValuesProvider();
    }
}
