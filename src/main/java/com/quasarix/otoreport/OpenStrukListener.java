/*
 * Click handler on a HomeMenuFragment that opens StrukActivity with the title "Cetak Struk" and an
 * empty "jenis" extra. The activity is launched through the fragment.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

public class OpenStrukListener implements View.OnClickListener {

    private final HomeMenuFragment host;
    OpenStrukListener(HomeMenuFragment host) {
        this.host = host;
    }


    @Override
    public void onClick(View v) {
        Intent k = new Intent(this.host.getActivity(), StrukActivity.class);
        k.putExtra("title", "Cetak Struk");
        k.putExtra("jenis", "");
        this.host.startActivity(k);
    }
}
