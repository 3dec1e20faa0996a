/*
 * Drives the account-verification screens under Robolectric against the server held by
 * ServerTestBase. It covers the status list, the camera permission prompts, the two camera
 * activities that take the photo, the photo upload and its refusals, and the custom-URL web page.
 * Each test logs in where the server needs a member, builds the activity with setup(), acts on it,
 * then calls idle() before reading dialogs, started intents or server tables. The photo bytes
 * always come from picture(), so neither camera shadow has to deliver a real frame. The test reads
 * camera fields such as textureView, cameraDevice, imageFile and filePath directly, so they must
 * stay visible to this package.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.otoreport.outletseger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make Bitmap compression and decoding real, which picture() and the JPEG header
 * check after CameraActivity re-saves the photo both depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest extends ServerTestBase {
    private VerifikasiAkunActivity verifikasi() {
        // setup() runs create, start and resume, and idle() then lets the startup work settle, so
        // the list or the session dialog is there when the caller asserts.
        VerifikasiAkunActivity a = Robolectric.buildActivity(VerifikasiAkunActivity.class).setup().get();
        idle();
        return a;
    }

    /** The status row's text and colour (the 4th row: idmem, nama, hp, status). */
    private static TextView statusRow(VerifikasiAkunActivity a) {
        ListView list = (ListView) a.findViewById(R.id.listverifikasi);
        // getView with a null convertView inflates a fresh row from the adapter, so this works
        // without a layout pass; if the rows are reordered, index 3 must change with them.
        return (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.infokanan);
    }

    private static byte[] picture() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored; the 64 by 48 blank image only gives a
        // small, decodable, non-empty file.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void statusRowsThenPermissionsInTurnOpenTheCamera() throws Exception {
        login("081234567890");
        VerifikasiAkunActivity a = verifikasi();
        assertEquals("Belum verifikasi", statusRow(a).getText().toString());
        // Both the text and the colour of the row are checked, so a change to either one fails
        // here.
        assertEquals(0xFFC62828, statusRow(a).getCurrentTextColor());

        a.findViewById(R.id.ambilfoto).performClick();
        // The package manager does not report a camera yet, so the click stops at the nocamera
        // dialog before any permission request.
        assertEquals(a.getString(R.string.nocamera), shadowOf(latestDialog()).getMessage().toString());

        Application app = (Application) context;
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // With a camera reported and the rationale flag on, the click shows the ijinkamera
        // explanation first, and its positive button makes the request with code 1.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        a.findViewById(R.id.ambilfoto).performClick();
        assertEquals(a.getString(R.string.ijinkamera), shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);

        // camera refused: explained again, with a retry
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The positive button of the refusal dialog asks again, which the permission name checked
        // below confirms.
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        // The shadow grants the permission as well as the result array, so any later permission
        // check the activity makes agrees with the callback.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted camera leads straight to a second request, code 2, for storage; only when both
        // are granted does Camera2Activity start.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Camera2Activity.class.getName(), startedClass(a));
    }

    @Test
    public void invalidSessionGoesBackToMainAndAlertShows() throws Exception {
        String id = login("081234567890");
        // Overwriting the member's server token means the session the app holds no longer matches,
        // so the activity's first request shows a dialog whose OK button leads to MainActivity.
        server.find("member", "idmem", id).put("token", "old");
        VerifikasiAkunActivity a = verifikasi();
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), startedClass(a));

        sendWithoutAct(a);
        // The action is the package name plus ".updsts", limited to this package; act "alert" must
        // show pesan in a dialog even after the session redirect.
        a.sendBroadcast(new Intent(a.getPackageName() + ".updsts").setPackage(a.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Akun diperiksa"));
        idle();
        assertEquals("Akun diperiksa", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void camera2OpensBackThenFrontAndHandsOnThePhoto() throws Exception {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // Only a back camera, id "0", exists at first, which sets up the failed switch below.
        shadowOf(manager).addCamera("0", back);
        Camera2Activity a = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // Robolectric creates no surface for a TextureView, so the test attaches one and calls the
        // listener itself to make the activity open the camera at 640 by 480.
        a.textureView.setSurfaceTexture(new SurfaceTexture(0));
        a.surfaceTextureListener.onSurfaceTextureAvailable(a.textureView.getSurfaceTexture(), 640, 480);
        idle();
        assertEquals("0", a.cameraDevice.getId());
        assertTrue(a.captureSession != null);

        a.findViewById(R.id.gantikamera).performClick();
        // With no front camera, the switch only shows a toast and leaves camera "0" open.
        assertEquals(a.getString(R.string.nofrontcamera), ShadowToast.getTextOfLatestToast());
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(manager).addCamera("1", front);
        a.findViewById(R.id.gantikamera).performClick();
        idle();
        assertEquals("1", a.cameraDevice.getId());
        // A disconnect must make the activity drop its device, so cameraDevice is expected to be
        // null afterwards.
        shadowOf(manager).triggerDisconnect();
        idle();
        assertTrue(a.cameraDevice == null);

        // the shadow session takes the still request but delivers no frame: the capture ends
        // with a file of the test's own
        a.findViewById(R.id.ambil).performClick();
        idle();
        // The file that the missing frame would have filled is written here, so the completion
        // callback finds a real image.
        Files.write(a.imageFile.toPath(), picture());
        // The callback gets null session, request and result, so it must not touch its arguments.
        new CaptureSessionCallback(a).onCaptureCompleted(null, null, null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VerifikasiAkun2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.filePath, next.getStringExtra("file"));
        // The activity passes its filePath on to VerifikasiAkun2Activity and finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraActivitySwitchesAndResavesThePictureAsJpeg() throws Exception {
        // ShadowCamera keeps camera info in static state, so it is cleared first to drop cameras
        // added by other tests.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        a.findViewById(R.id.gantikamera).performClick();
        assertEquals(a.getString(R.string.nofrontcamera), ShadowToast.getTextOfLatestToast());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        a.findViewById(R.id.gantikamera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Exactly one preview child after the switch means the old preview was removed rather than
        // stacked.
        assertEquals(1, ((FrameLayout) a.findViewById(R.id.camera_preview)).getChildCount());

        // PNG bytes go in, and the file read back has to start with the JPEG start-of-image marker
        // FF D8, so the activity must re-encode the picture and not just copy it.
        new CapturePictureCallback(a).onPictureTaken(picture(), a.camera);
        byte[] saved = Files.readAllBytes(new File(a.filePath).toPath());
        assertEquals((byte) 0xFF, saved[0]);
        assertEquals((byte) 0xD8, saved[1]);
        assertEquals(a.filePath, shadowOf(a).getNextStartedActivity().getStringExtra("file"));
    }

    @Test
    public void uploadStoresThePhotoAndTheStatusWaits() throws Exception {
        String id = login("081234567890");
        File foto = new File(context.getFilesDir(), "foto.jpg");
        Files.write(foto.toPath(), picture());
        VerifikasiAkun2Activity a = Robolectric.buildActivity(VerifikasiAkun2Activity.class,
                new Intent(context, VerifikasiAkun2Activity.class).putExtra("file", foto.getPath())).setup().get();
        a.findViewById(R.id.kirimfoto).performClick();
        idle();
        // Index 0 is the first dialog shown in this test, the ProgressDialog, which must read 100
        // once the upload is done.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getShownDialogs().get(0)).getProgress());
        assertEquals("Foto terkirim, akun menunggu verifikasi", shadowOf(latestDialog()).getMessage().toString());
        // The server records the stored size as a string, and equal lengths show that the whole
        // file arrived.
        assertEquals(String.valueOf(foto.length()), server.where("foto", "idmem", id).get(0).get("ukuran"));

        VerifikasiAkunActivity v = verifikasi();
        // After the upload the same row reads as waiting, with its own colour.
        assertEquals("Menunggu verifikasi", statusRow(v).getText().toString());
        assertEquals(0xFFE65100, statusRow(v).getCurrentTextColor());
    }

    @Test
    public void uploadRefusals() throws Exception {
        // The assertion further down expects this number's account to be verified already.
        login("081298765432");
        File foto = new File(context.getFilesDir(), "foto.jpg");
        Intent intent = new Intent(context, VerifikasiAkun2Activity.class).putExtra("file", foto.getPath());
        VerifikasiAkun2Activity a = Robolectric.buildActivity(VerifikasiAkun2Activity.class, intent).setup().get();
        a.findViewById(R.id.kirimfoto).performClick();
        // The file does not exist yet, so the refusal comes from the activity before any request
        // is sent.
        assertEquals(a.getString(R.string.fototidakditemukan), shadowOf(latestDialog()).getMessage().toString());

        // An empty file passes the existence check, so the second click reaches the server, which
        // refuses; the empty foto table proves nothing was stored.
        new FileOutputStream(foto).close();
        a.findViewById(R.id.kirimfoto).performClick();
        idle();
        assertEquals("Akun sudah terverifikasi", shadowOf(latestDialog()).getMessage().toString());
        assertTrue(server.table("foto").isEmpty());
    }

    @Test
    public void customUrlShowsThePageUnderItsTitle() {
        Intent intent = new Intent(context, CustomUrlActivity.class).putExtra("title", "E-Commerce")
                .putExtra("url", "https://market.example/?ref=agent01").putExtra("download", false);
        CustomUrlActivity a = Robolectric.buildActivity(CustomUrlActivity.class, intent).setup().get();
        assertEquals("E-Commerce", a.getTitle().toString());
        assertEquals("https://market.example/?ref=agent01", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        a.findViewById(R.id.beranda).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(a));
    }
}
