/*
 * Dialog button handler that reloads the host by calling refresh() on the activity that
 * HostActivityRef holds.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class HostRefreshDialogListener implements DialogInterface.OnClickListener {

    final HostActivityRef host;

    HostRefreshDialogListener(HostActivityRef host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        host.activity.refresh();
    }

}
