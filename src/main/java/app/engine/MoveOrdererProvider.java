/*
 * A Provider whose get builds one of two objects, chosen by the fixed id. Each object is built
 * from whatever the wrapped provider returns.
 */
package app.engine;

import android.app.Activity;

import javax.inject.Provider;

import screen.ActivityController;

public final class MoveOrdererProvider implements Provider {
    public final int id;
    public final Provider provider;

    public MoveOrdererProvider(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // An id of 0 builds a MoveOrderer from a PieceValues. Any other id casts the provided
        // object to an Activity and builds an ActivityController from it.
        switch (id) {
            case 0:
                {
                    PieceValues pieceValues = (PieceValues) provider.get();
                    return new MoveOrderer(pieceValues);
                }
            default:
                {
                    Activity activity = (Activity) provider.get();
                    return new ActivityController(activity);
                }
        }
    }
}
