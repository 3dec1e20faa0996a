package com.quasarix.otoreport;

class MainActivityResetFlagRunnable implements Runnable {
    private final MainActivity activity;

    MainActivityResetFlagRunnable(final MainActivity a0) {
        super();
        this.activity = a0;
    }

    /**
     * Clears isWaiting on MainActivity; whoever schedules this runnable decides when.
     */
    public void run() {
        this.activity.isWaiting = false;
    }
}
