/*
 * Opens IsiPulsaActivity from the hosting MemberHomeFragment with fixed extras that select
 * Mandiri, an empty descnotujuan and styleinput "0".
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class BankMandiriClickListener implements android.view.View.OnClickListener
{
   final MemberHomeFragment owner;

  BankMandiriClickListener(MemberHomeFragment memberhomefragment)
  {
      this.owner = memberhomefragment;
  }

  public void onClick(View view)
  {
      Intent intent =  new Intent(owner.getActivity(), IsiPulsaActivity.class);
      intent.putExtra("jenis", "Mandiri");
      intent.putExtra("title", "Mandiri");
      intent.putExtra("descnotujuan", "");
      // All four extras are strings, styleinput included, so the receiver has to read it as a
      // string and not as an int.
      intent.putExtra("styleinput", "0");
      owner.startActivity(intent);
  }
}
