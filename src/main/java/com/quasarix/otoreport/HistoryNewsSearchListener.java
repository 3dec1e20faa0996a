package com.quasarix.otoreport;

import androidx.appcompat.widget.SearchView;

/**
 * SearchView listener: returning false on text change leaves default handling to the view, and
 * returning true on submit consumes it without acting.
 */
final class HistoryNewsSearchListener implements SearchView.OnQueryTextListener {
    HistoryNewsSearchListener(HistoryNewsActivity activity) {
        this.activity = activity;
    }

    public boolean onQueryTextChange(String query) {
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    private final HistoryNewsActivity activity;
}
