/*
 * Base class for the Robolectric tests. Before each test it starts a fresh ResellerServer on the
 * data file and points the app's server preference at it, and after each test it stops that
 * server. AsyncTask work runs at once on the calling thread, so its results wait on the main
 * looper until idle() runs them. Subclasses call login to get a member session, then use idle,
 * sendWithoutAct, latestDialog and startedClass to check what screens did.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;


import androidx.core.content.FileProvider;

import com.quasarix.otoreport.library.AppCacheHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import server.ResellerServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server's stand-in in-process for each test and points the app's server setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ResellerServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new server is loaded from the same data file for every test, so changes one test makes
        // to members or transactions never reach the next test.
        server = new ResellerServer(new File("stubs/server/data.txt"));
        // The port returned by start is put into the preference, so the app reaches this server
        // instance.
        int port = server.start(0);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", "http://127.0.0.1:" + port + "/").commit();
        // AsyncTasks run their background part at once; idle() then delivers their results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the folders of the first test that used it; each test has new ones.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the member with this phone in, as the OTP screen does, and returns its idmem. */
    protected String login(String hp) throws Exception {
        // kirimulang makes the server issue a code for this phone, and that code is stored in
        // server.otps. The login call below reads it, so this call has to come first.
        ServerApi.post(context, "kirimulang", "hp", hp);
        // The login reply is cached as member data, and the idmem returned below is read back from
        // that cache.
        AppCacheHelper.getInstance(context).save(ServerApi.post(context, "login", "hp", hp, "otp", server.otps.get(hp)));
        // The logged-in flag is set separately from the cached reply, since screens check it to
        // decide between the login form and the member view.
        new GlobalVariables(context).setLoggedIn(true);
        return AppCacheHelper.getInstance(context).getMemberData().get("idmem");
    }

    /** Runs what the main looper has queued: task results, dialogs, posted runnables. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's updsts broadcast with no act: its receiver must let it pass. */
    protected static void sendWithoutAct(Context screen) {
        screen.sendBroadcast(new Intent(screen.getPackageName() + ".updsts").setPackage(screen.getPackageName()));
        idle();
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The class of the activity the given one started last. */
    protected static String startedClass(Activity activity) {
        // This consumes the next started intent. A second call therefore returns the activity
        // started after it, or fails if there is none.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
