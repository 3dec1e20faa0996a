package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TabsTest extends ServerTestBase {
    /** Counts the tiles (LinearLayouts with an id) of the view and checks each has its click listener. */
    private static int tiles(View view) {
        int count = 0;
        if (view instanceof LinearLayout && view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).startsWith("menu")) {
            assertTrue(view.getResources().getResourceEntryName(view.getId()), view.hasOnClickListeners());
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += tiles(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    private View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theThreeTabsInflateAndEveryTileHasItsListener() throws Exception {
        login("081234567890");
        assertEquals(15, tiles(host(HomeMenuFragment.newInstance(0))));
        assertEquals(32, tiles(host(MemberHomeFragment.newInstance(1))));
        assertEquals(4, tiles(host(MainMenuFragment.newInstance(2))));
    }

    @Test
    public void theMergedListenersDoBothJobs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("x").show();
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
