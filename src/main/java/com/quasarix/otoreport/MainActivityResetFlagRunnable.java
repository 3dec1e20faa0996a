/*
 * Runnable that sets MainActivity's isWaiting flag back to false when it runs, on whichever thread
 * runs it.
 */
package com.quasarix.otoreport;

class MainActivityResetFlagRunnable implements Runnable {
    private final MainActivity activity;

    MainActivityResetFlagRunnable(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        this.activity.isWaiting = false;
    }
}
