package com.google.android.gms.tasks;

/** Stand-in for the push service's task completion listener. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
