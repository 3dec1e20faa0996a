/*
 * Handles a tap that should open the photo screen from VerifikasiAkunActivity. It checks that a
 * camera exists, then that camera permission is granted, then that storage permission is granted,
 * and only then starts Camera2Activity on API 23 and later or CameraActivity on older releases. A
 * missing permission is requested directly, with code 1 for camera or 2 for storage, unless the
 * system says a rationale should be shown. In that case a dialog explains the need and its OK
 * button makes the request. Results reach the activity under those two codes.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otoreport.outletseger.R;

class CameraPermissionClickListener implements View.OnClickListener {
    final VerifikasiAkunActivity activity;

    CameraPermissionClickListener(VerifikasiAkunActivity activity) {
        this.activity = activity;
    }

    // Opens the camera once camera and storage permissions are granted, otherwise asks for them.
    public void onClick(View view) {
        // builder is assigned only on the branches that end in a dialog; every other branch
        // returns before builder.show() at the end.
        AlertDialog.Builder builder;
        if (this.activity.hasCamera(this.activity.getApplicationContext())) {
            // Camera is checked before storage, so at most one permission
            // is requested per tap.
            if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent;
                    // The Camera2 screen is used from API 23 (M) on; older devices get
                    // CameraActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intent = new Intent(this.activity.getApplicationContext(), Camera2Activity.class);
                    } else {
                        intent = new Intent(this.activity.getApplicationContext(), CameraActivity.class);
                    }

                    this.activity.startActivity(intent);
                    return;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    return;
                } else {
                    // When a rationale is due, the OK button asks for storage again through
                    // StoragePermissionPositiveListener, and the decline button uses
                    // NoOpDialogListener.
                    builder = (new AlertDialog.Builder(this.activity)).setTitle(this.activity.getApplicationContext().getString(R.string.permintaanijinsimpan)).setMessage(this.activity.getApplicationContext().getString(R.string.ijinsimpan)).setPositiveButton(android.R.string.ok, new StoragePermissionPositiveListener(this));
                    DialogInterface.OnClickListener negativeListener = new NoOpDialogListener(this);
                    builder = builder.setNegativeButton(R.string.tolak, negativeListener);
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.CAMERA")) {
                // Code 1 is the same one CameraPermissionPositiveListener uses, so both paths
                // reach the activity's result callback under one code.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 1);
                return;
            } else {
                builder = (new AlertDialog.Builder(this.activity)).setTitle(this.activity.getApplicationContext().getString(R.string.ijinkameratitle)).setMessage(this.activity.getApplicationContext().getString(R.string.ijinkamera)).setPositiveButton(android.R.string.ok, new CameraPermissionPositiveListener(this));
                builder = builder.setNegativeButton(R.string.tolak, new NoOpDialogListener(this));
            }
        } else {
            // Without a camera, the single OK button only cancels the dialog, and the user stays
            // on the current screen.
            builder = (new AlertDialog.Builder(this.activity)).setTitle(this.activity.getApplicationContext().getString(R.string.gagal)).setMessage(this.activity.getApplicationContext().getString(R.string.nocamera)).setPositiveButton("OK", new CameraPermissionCancelListener(this));
        }

        builder.show();
    }
}
