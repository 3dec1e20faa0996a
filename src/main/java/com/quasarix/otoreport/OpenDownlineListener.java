/*
 * Click handler on a HomeMenuFragment that opens ListDownlineActivity with the title "List
 * Downline" and an empty "jenis" extra. The activity is launched through the fragment.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

public class OpenDownlineListener implements View.OnClickListener {

    private final HomeMenuFragment host;
    OpenDownlineListener(HomeMenuFragment host) {
        this.host = host;
    }


    @Override
    public void onClick(View v) {
        Intent k = new Intent(this.host.getActivity(), ListDownlineActivity.class);
        k.putExtra("title", "List Downline");
        k.putExtra("jenis", "");
        this.host.startActivity(k);
    }
}
