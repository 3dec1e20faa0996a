package com.quasarix.otoreport;

import java.util.Iterator;

class VerifikasiIterable implements Iterable {
    VerifikasiIterable(VerifikasiAkunActivity x0, Iterator x1) {
        this.activity = x0;
        this.source = x1;
    }

    /**
     * Always returns the same iterator, so this can be iterated only once.
     */
    public Iterator iterator() {
        return this.source;
    }

    private final VerifikasiAkunActivity activity;

    private final Iterator source;
}
