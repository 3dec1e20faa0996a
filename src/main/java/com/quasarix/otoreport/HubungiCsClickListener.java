/*
 * Click handler that opens CsoActivity with the title "Hubungi CS" and an empty "jenis" extra, the
 * same intent the customer-service tile in MemberHomeFragment builds inline.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class HubungiCsClickListener implements View.OnClickListener {
    final HomeMenuFragment owner;

    HubungiCsClickListener(HomeMenuFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        Context context = this.owner.getActivity();
        Intent intent = new Intent(context, CsoActivity.class);
        intent.putExtra("title", "Hubungi CS");
        intent.putExtra("jenis", "");
        this.owner.startActivity(intent);
    }
}
