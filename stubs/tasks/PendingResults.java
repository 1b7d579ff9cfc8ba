package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stands in for the Play services task helpers.
 */
public final class PendingResults {
    private PendingResults() {
    }

    /**
     * Runs the call on the executor; its value or exception completes the result.
     */
    public static <T> PendingResult<T> call(Executor executor, Callable<T> callable) {
        PendingResult<T> task = new PendingResult<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /**
     * Completes when every task has completed; fails if one of them failed.
     */
    public static PendingResult<Void> whenAll(PendingResult<?>... tasks) {
        // Failure completes with the first task's own exception, where Play services wraps it in
        // an ExecutionException.
        PendingResult<Void> all = new PendingResult<>();
        int[] left = {tasks.length};
        if (tasks.length == 0) {
            all.setResult(null);
            return all;
        }
        for (PendingResult<?> task : tasks) {
            task.addCompletionListener(done -> {
                boolean last;
                synchronized (left) {
                    last = --left[0] == 0;
                }
                if (last) {
                    Exception failure = null;
                    for (PendingResult<?> t : tasks)
                        if (!t.succeeded() && failure == null)
                            failure = t.getException();
                    if (failure == null)
                        all.setResult(null);
                    else
                        all.setException(failure);
                }
            });
        }
        return all;
    }
}
