/*
 * Adapts a given Iterator to Iterable; iterator() hands back the same instance on each call, so
 * only one pass is possible.
 */
package com.quasarix.otoreport;

import java.util.Iterator;

class VerifikasiIterable implements Iterable {
    VerifikasiIterable(VerifikasiAkunActivity activity, Iterator source) {
        this.activity = activity;
        this.source = source;
    }

    public Iterator iterator() {
        return this.source;
    }

    private final VerifikasiAkunActivity activity;

    private final Iterator source;
}
