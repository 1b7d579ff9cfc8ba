/*
 * Keeps the store service it is given in a final field, unchecked.
 */
package store;

/**
 * Wraps the store service.
 */
public class StoreServiceAdapter {
    public final StoreService storeService;

    public StoreServiceAdapter(StoreService storeService) {
        this.storeService = storeService;
    }
}
