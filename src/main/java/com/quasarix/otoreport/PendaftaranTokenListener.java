package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class PendaftaranTokenListener implements b.b.a.a.g.c_2<com.google.firebase.iid.a_2> {
    PendaftaranActivity activity;

    PendaftaranTokenListener(PendaftaranActivity exl) {

        activity = exl;

    }

    @Override
    public void a(b.b.a.a.g.h<com.google.firebase.iid.a_2> task) {
        // Nothing is stored when task.e() is false, so regId keeps its earlier value.
        if (!task.e()) return;

        this.activity.regId = task.b().a();

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).edit();
        editor.putString("regID", this.activity.regId);
        // commit writes synchronously, so regID is saved before this method returns.
        editor.commit();
    }
}
