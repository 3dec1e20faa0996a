/*
 * Wraps a given iterator as an Iterable; iterator() returns that same object on every call, so
 * only one pass can traverse it.
 */
package com.quasarix.otoreport;

import java.util.Iterator;

class CekSaldoIterable implements Iterable {
    CekSaldoActivity activity;
    Iterator iterator;

    CekSaldoIterable(CekSaldoActivity activity, Iterator it) {

        this.activity = activity;
        iterator = it;
    }

    @Override
    public Iterator iterator() {
        return this.iterator;
    }
}
