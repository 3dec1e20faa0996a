/*
 * Opens IsiPulsaActivity from the hosting MemberHomeFragment with fixed extras that select BNI, an
 * empty descnotujuan and styleinput "0".
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class BankBniClickListener implements android.view.View.OnClickListener
{
    final MemberHomeFragment owner;

    BankBniClickListener(MemberHomeFragment memberhomefragment)
    {
        this.owner = memberhomefragment;
    }

    public void onClick(View view)
    {
        // The fragment's activity is the Context here, so the click must arrive while the fragment
        // is attached.
        Intent intent =  new Intent(owner.getActivity(), IsiPulsaActivity.class);
        intent.putExtra("jenis", "BNI");
        intent.putExtra("title", "BNI");
        intent.putExtra("descnotujuan", "");
        intent.putExtra("styleinput", "0");
        owner.startActivity(intent);
    }
}
