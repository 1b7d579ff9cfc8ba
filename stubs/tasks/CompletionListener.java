package tasks;

/**
 * Stands in for the Play services completion listener.
 */
public interface CompletionListener<T> {
    void onComplete(PendingResult<T> task);
}
