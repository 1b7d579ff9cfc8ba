/*
 * Provider that returns a new IdentityTransformer on each get() call; InstanceHolder keeps one
 * shared provider instance.
 */
package app.screen;

import javax.inject.Provider;

public final class TransformerProvider implements Provider {

    @Override
    public Object get() {
        return new IdentityTransformer();
    }

    public static final class InstanceHolder {

        public static final TransformerProvider instance = new TransformerProvider();
    }
}
