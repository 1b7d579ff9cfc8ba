/*
 * Supplies one of two values chosen by kind. Kind 0 returns a fixed string, and any other kind
 * returns a new SimpleCache on every call.
 */
package app.core;

import javax.inject.Provider;

import cache.SimpleCache;

public final class ConstantProvider implements Provider {
    public final int kind;
    public final AppContext owner;

    public ConstantProvider(AppContext owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // getClass() acts purely as a null check here. It throws NullPointerException if
                // owner is null, before any value is returned.
                owner.getClass();
                return "Rensalix VM";
            default:
                owner.getClass();
                return new SimpleCache<>();
        }
    }
}
