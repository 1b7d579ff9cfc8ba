package tasks;

/**
 * Stands in for the Play services continuation: the next step after a task.
 */
public interface Continuation<T, R> {
    R then(PendingResult<T> task) throws Exception;
}
