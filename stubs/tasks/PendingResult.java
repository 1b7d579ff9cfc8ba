package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands in for the Play services task: the result of an asynchronous call. Listeners added after
 * it completes run at once; those added before run when it completes.
 */
public class PendingResult<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<CompletionListener<T>> listeners = new ArrayList<>();

    public static <T> PendingResult<T> forResult(T result) {
        PendingResult<T> task = new PendingResult<>();
        task.setResult(result);
        return task;
    }

    public static <T> PendingResult<T> forException(Exception exception) {
        PendingResult<T> task = new PendingResult<>();
        task.setException(exception);
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean succeeded() {
        return complete && exception == null;
    }

    /**
     * Returns null before completion and throws IllegalStateException on failure, where Play
     * services throws IllegalStateException and RuntimeExecutionException respectively.
     */
    public synchronized T getResult() {
        if (exception != null)
            throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<CompletionListener<T>> waiting;
        synchronized (this) {
            if (complete)
                throw new IllegalStateException("Already complete");
            complete = true;
            result = value;
            exception = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener<T> listener : waiting)
            listener.onComplete(this);
    }

    /**
     * Listeners run on the completing or adding thread, not on the main thread as in Play
     * services.
     */
    public PendingResult<T> addCompletionListener(CompletionListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /**
     * The activity is ignored here; Play services drops an activity-scoped listener when the
     * activity stops.
     */
    public PendingResult<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return addCompletionListener(task -> {
            if (task.succeeded())
                listener.onSuccess(task.getResult());
        });
    }

    public PendingResult<T> addOnFailureListener(OnFailureListener listener) {
        return addCompletionListener(task -> {
            if (!task.succeeded())
                listener.onFailure(task.getException());
        });
    }

    /**
     * Runs the continuation on the executor once this completes; its value completes the result.
     */
    public <R> PendingResult<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        PendingResult<R> next = new PendingResult<>();
        addCompletionListener(task -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }
}
