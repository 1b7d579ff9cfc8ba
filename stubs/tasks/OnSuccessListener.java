package tasks;

/**
 * Stands in for the Play services success listener.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
