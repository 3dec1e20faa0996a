/*
 * Opens TukarKomisiActivity, with no extras, from the hosting MemberHomeFragment. getActivity
 * supplies the Context, so the fragment must be attached.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class TukarKomisiNavListener implements android.view.View.OnClickListener
{
    final MemberHomeFragment owner;

    TukarKomisiNavListener(MemberHomeFragment memberhomefragment)
    {
        this.owner = memberhomefragment;
    }

    public void onClick(View view)
    {
        Intent intent =  new Intent(owner.getActivity(), TukarKomisiActivity.class);
        owner.startActivity(intent);
    }
}
