/*
 * Refresh step for CsoActivity. If autoRefresh is off, it clears the handler's queue and returns.
 * Otherwise it starts a LoadMessagesTask for offset "0" with three empty filter strings when no
 * task is held, then calls scheduleRefresh.
 */
package com.quasarix.otoreport;

import java.util.ArrayList;

class CsoRefreshRunnable implements Runnable {
    final CsoActivity activity;

    CsoRefreshRunnable(CsoActivity csoActivity) {
        this.activity = csoActivity;
    }

    @Override
    public void run() {
        if (!this.activity.autoRefresh) {
            this.activity.handler.removeCallbacksAndMessages(null);
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add("0");
        arrayList.add("");
        arrayList.add("");
        arrayList.add("");
        if (this.activity.loadTask == null) {
            this.activity.loadTask = this.activity.new LoadMessagesTask();
            this.activity.loadTask.execute(new ArrayList[]{arrayList});
        }
        this.activity.scheduleRefresh();
    }
}
