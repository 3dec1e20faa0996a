/*
 * Save-button handler on StrukTransaksi: it asks for storage write permission if missing and
 * copies the hargajual field into hargaJual. It then runs SaveStrukTask, or, when required data is
 * still empty, sets pendingSave and requests that data instead. Mode "n" needs only strukData;
 * other modes need strukSetting, then strukData, with at most one request per click.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

class StrukTransaksiSaveClickListener implements View.OnClickListener {
    final StrukTransaksi owner;

    StrukTransaksiSaveClickListener(StrukTransaksi transaksi) {
        this.owner = transaksi;
    }

    @Override
    public void onClick(View view) {
        // The request is asynchronous, so the save below still runs in
        // this same click whatever the user answers.
        if(ContextCompat.checkSelfPermission(this.owner, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, an explanation dialog comes first and its buttons make the
            // request or decline; otherwise the system prompt is requested directly with request
            // code 1.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this.owner, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                (new AlertDialog.Builder(this.owner)).setTitle(this.owner.getApplicationContext().getString(R.string.permintaanijinsimpan)).setMessage(this.owner.getApplicationContext().getString(R.string.ijinsimpan)).setPositiveButton(android.R.string.ok, new StoragePermissionRequestListener2(this)).setNegativeButton(R.string.tolak, new StoragePermissionCancelListener(this)).show();
            } else {
                ActivityCompat.requestPermissions(this.owner, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }

        // Read before any branch, so both an immediate and a deferred save see the current field
        // value.
        this.owner.hargaJual = ((EditText)this.owner.findViewById(R.id.hargajual)).getText().toString();
        if(this.owner.strukMode.equals("n")) {
            if(this.owner.strukData == null || this.owner.strukData.equals("")) {
                // The flag is set before the request so it is already in place when the data comes
                // back.
                this.owner.pendingSave = true;
                this.owner.requestStrukData();
                return;
            }

            this.owner.new SaveStrukTask().execute(new String[0]);
        } else if(this.owner.strukSetting == null || this.owner.strukSetting.equals("") || this.owner.strukSetting.equals("0") || this.owner.strukData == null || this.owner.strukData.equals("")) {
            // strukSetting counts as missing when null, empty or "0". It is checked before
            // strukData, so with both missing only the setting is requested on this click.
            if(this.owner.strukSetting == null || this.owner.strukSetting.equals("") || this.owner.strukSetting.equals("0")) {
                this.owner.pendingSave = true;
                this.owner.requestStrukSetting();
                return;
            }

            if(this.owner.strukData == null || this.owner.strukData.equals("")) {
                this.owner.pendingSave = true;
                this.owner.requestStrukData();
                return;
            }

        } else {
            this.owner.new SaveStrukTask().execute(new String[0]);
        }

    }
}
