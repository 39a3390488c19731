// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a result that completes
// once; listeners run on the main looper, activity-scoped ones only while the activity is alive.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    protected Task() {
    }

    /** Completes the task once (later calls are ignored) and runs the waiting listeners. */
    protected final void finish(TResult result, Exception exception) {
        List<Runnable> run;
        synchronized (this) {
            // A second completion is ignored here, while the SDK's TaskCompletionSource.setResult
            // and setException throw an IllegalStateException instead.
            if (complete) return;
            complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        whenDone(activity, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        whenDone(activity, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        whenDone(activity, () -> {
            if (!isSuccessful()) listener.onFailure(exception);
        });
        return this;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenDone(null, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    private void whenDone(Activity activity, Runnable action) {
        Runnable post = () -> new Handler(Looper.getMainLooper()).post(() -> {
            // An activity-scoped listener is dropped here only once its activity is finishing or
            // destroyed, checked when it runs; the SDK removes it as soon as the activity stops.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
            action.run();
        });
        synchronized (this) {
            if (!complete) {
                waiting.add(post);
                return;
            }
        }
        post.run();
    }
}
