/*
 * Supplies a new SideNameFormatter on each get(), through one provider instance kept in a holder
 * class.
 */
package app.provider;

import javax.inject.Provider;

public final class SideNameFormatterProvider implements Provider {
    public static final class InstanceHolder {
        public static final SideNameFormatterProvider INSTANCE = new SideNameFormatterProvider();
    }

    @Override
    public Object get() {
        return new SideNameFormatter();
    }
}
