/*
 * A Provider that returns a new ShogiSearchPolicy on every get call.
 */
package app.engine;

import javax.inject.Provider;

public final class SearchPolicyProvider implements Provider {

    @Override
    public Object get() {
        return new ShogiSearchPolicy();
    }

    public static final class Holder {
        /**
         * The JVM creates this shared instance when the nested class is first used.
         */
        public static final SearchPolicyProvider INSTANCE = new SearchPolicyProvider();
    }
}
