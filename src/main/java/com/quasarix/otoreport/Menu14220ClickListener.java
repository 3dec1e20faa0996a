/*
 * Home-menu tile click handler that starts IsiPulsaActivity for the AS product, using the owning
 * fragment for context and launch.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class Menu14220ClickListener
    implements View.OnClickListener
{

    Menu14220ClickListener(HomeMenuFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Opens IsiPulsaActivity for jenis "AS", titled "AS", with an empty target description and
        // input style "0".
        Intent intent = new Intent(owner.getActivity(), IsiPulsaActivity.class);
        intent.putExtra("jenis", "AS");
        intent.putExtra("title", "AS");
        intent.putExtra("descnotujuan", "");
        intent.putExtra("styleinput", "0");
        owner.startActivity(intent);
    }

    /**
     * Declared after the methods but assigned once in the constructor; being final, each listener
     * always targets the fragment it was built for.
     */
    final HomeMenuFragment owner;
}
