/*
 * Robolectric tests of the fragments that make up the main tabs, of screens that have no updsts
 * receiver of their own, and of the listener classes that handle two kinds of owner. host puts
 * each fragment in a bare FragmentActivity and returns its view, and tiles walks that view to
 * count the tile layouts and check that each one is wired. The alert test starts each screen in
 * turn with the extras it needs, sends an alert named after that screen, and reads the newest
 * dialog.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabsTest extends ServerTestBase {
    /** Counts the tiles (LinearLayouts with an id) of the view and checks each has its click listener. */
    private static int tiles(View view) {
        int count = 0;
        // Only LinearLayouts whose id entry name starts with menu are counted. Other layouts with
        // ids are not counted, but their children are still searched.
        if (view instanceof LinearLayout && view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).startsWith("menu")) {
            // The entry name is used as the failure message, so a failing assertion names the tile
            // that has no listener.
            assertTrue(view.getResources().getResourceEntryName(view.getId()), view.hasOnClickListeners());
            count++;
        }
        if (view instanceof ViewGroup) {
            // The walk is recursive, so tiles nested at any depth inside groups are counted too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += tiles(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    private View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction before it returns, so getView is already set on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theThreeTabsInflateAndEveryTileHasItsListener() throws Exception {
        login("081234567890");
        // The counts are the number of tiles each layout should have. A tile that is added or
        // removed changes these numbers.
        assertEquals(15, tiles(host(HomeMenuFragment.newInstance(0))));
        assertEquals(32, tiles(host(MemberHomeFragment.newInstance(1))));
        assertEquals(4, tiles(host(MainMenuFragment.newInstance(2))));
    }

    @Test
    public void screensWithoutAReceiverOfTheirOwnShowTheServersAlert() throws Exception {
        login("081234567890");
        HashMap<String, String> news = new HashMap<String, String>();
        news.put("judul", "Info");
        // Each intent carries the extras its screen reads during setup.
        Intent[] screens = {new Intent(context, DetailNews.class).putExtra("data", news), new Intent(context, HistoryInboxActivity.class).putExtra("tujuanTxt", "InboxSMS"),
                new Intent(context, HistoryNewsActivity.class), new Intent(context, HistoryTukarPoinActivity.class), new Intent(context, PilihProdukActivity.class).putExtra("jenis", "PREPAID"),
                new Intent(context, QtyActivity.class), new Intent(context, TukarPoinActivity.class), new Intent(context, VerifikasiAkun2Activity.class).putExtra("file", "none.jpg"),
                new Intent(context, WebViewActivity.class).putExtra("url", "about:blank")};
        for (Intent screen : screens) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup();
            idle();
            // The message is the screen's short class name, so the assertion shows that this
            // screen, and not an earlier one, showed the dialog.
            controller.get().sendBroadcast(new Intent(context.getPackageName() + ".updsts").putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", screen.getComponent().getShortClassName()));
            idle();
            assertEquals(screen.getComponent().getShortClassName(), shadowOf(latestDialog()).getMessage().toString());
            // Pausing this screen makes the next one the only one in front when its alert is sent.
            controller.pause();
        }
    }

    @Test
    public void theMergedListenersDoBothJobs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("x").show();
        // Each cast selects a different constructor overload. Even with a null owner, the click
        // dismisses the dialog it was given.
        new ListDownlineDialogCancelListener((ListDownlineUpdateReceiver) null).onClick(dialog, 0);
        assertFalse(dialog.isShowing());
        dialog = new AlertDialog.Builder(activity).setMessage("y").show();
        new ListDownlineDialogCancelListener((ListDownlineActivity.ListDownlineMainHandler) null).onClick(dialog, 0);
        assertFalse(dialog.isShowing());
        dialog = new AlertDialog.Builder(activity).setMessage("z").show();
        new StrukMutasiDismissListener((StrukMutasiCloseListener) null).onClick(dialog, 0);
        assertFalse(dialog.isShowing());
    }
}
