package app.inject;

import app.decor.WrappedActor;

/**
 * create wraps the given value in a WrappedActor. The module passed to the constructor is not
 * kept.
 */
public class ProviderFactory implements Factories.Factory {
    public ProviderFactory(ModuleHolder moduleHolder) {
    }

    @Override
    public <E> Factories<E> create(E e) {
        return new WrappedActor<>(e);
    }
}
