/*
 * Click handler on MemberHomeFragment that opens IsiPulsaActivity with fixed extras: jenis "loop",
 * title "LOOP", an empty descnotujuan and styleinput "0".
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class PulsaLoopClickListener
    implements View.OnClickListener
{

    PulsaLoopClickListener(MemberHomeFragment memberhomefragment)
    {
        owner = memberhomefragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.getActivity(), IsiPulsaActivity.class);
        intent.putExtra("jenis", "loop");
        intent.putExtra("title", "LOOP");
        intent.putExtra("descnotujuan", "");
        intent.putExtra("styleinput", "0");
        // Launched through the fragment, which must still be attached to its activity.
        owner.startActivity(intent);
    }

    final MemberHomeFragment owner;
}
