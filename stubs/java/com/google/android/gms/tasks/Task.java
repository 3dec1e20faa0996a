package com.google.android.gms.tasks;

/** Stand-in for the push service's task: already complete, isSuccessful() tells success, getResult() gives the result. */
public class Task<T> {
    private final T result;

    public Task(T result) { this.result = result; }

    public boolean isSuccessful() { return result != null; }

    public T getResult() { return result; }

    /** Hands the finished task to the listener. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) { listener.onComplete(this); return this; }
}
