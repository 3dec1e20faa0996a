/*
 * Robolectric tests for the customer-service chat, the SMS inbox and the news lists, each run
 * against the in-process server from ServerTestBase. Helpers build row views straight from a
 * ListView's adapter to read a TextView, to click, or to long-click. The main looper is moved
 * forward by fixed periods to trigger each screen's timed refresh and to check that leaving a
 * screen stops it. The clipboard is read back to check that long-pressing a row copies its text.
 */
package com.quasarix.otoreport;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.otoreport.outletseger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ServerTestBase {
    /**
     * Reads one TextView from a newly built row view, so it works even for rows not laid out on
     * screen.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void longClick(ListView list, int position) {
        // Calls the long-click listener directly because performItemClick covers only plain
        // clicks.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward, running any delayed posts that fall due, such as
        // refresh timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String clip() {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void cs(int count) {
        // Adds count CS messages for AG0001, the account that 081234567890 logs into in these
        // tests.
        for (int i = 0; i < count; i++) server.add("cs", "idpesan", "idmem", "AG0001", "pengirim", "CS", "tanggal", "2026-12-02", "pesan", "Pesan " + i);
    }

    private CsoActivity cso() {
        // The empty jenis extra opens the general CS thread. idle() lets the first load finish.
        CsoActivity activity = Robolectric.buildActivity(CsoActivity.class, new Intent().putExtra("title", "Hubungi CS").putExtra("jenis", "")).setup().get();
        idle();
        return activity;
    }

    @Test
    public void csoShowsNewestPageFirstThenOlderPagesAndCopiesAMessage() throws Exception {
        login("081234567890");
        cs(9);
        ListView list = (ListView) cso().findViewById(R.id.listpesan);
        // Nine added messages plus those already on the server fill one page of 10 and a show-more
        // row, so the count is 11. Row 0 is id 12, the newest.
        assertEquals(11, list.getCount());
        assertEquals("12", text(list, 0, R.id.idpesan));
        assertEquals("showmore", text(list, 10, R.id.idpesan));
        // Clicking show-more replaces it with the older page, so the list has 12 rows with id 1,
        // the welcome message, last.
        click(list, 10);
        idle();
        assertEquals(12, list.getCount());
        assertEquals("1", text(list, 11, R.id.idpesan));
        longClick(list, 11);
        assertEquals("Selamat datang, ada yang bisa kami bantu?", clip());
    }

    @Test
    public void csoRefreshesOnTheTimerUntilTheBackButton() throws Exception {
        login("081234567890");
        CsoActivity activity = cso();
        ListView list = (ListView) activity.findViewById(R.id.listpesan);
        // The thread starts with 3 rows before anything is added.
        assertEquals(3, list.getCount());
        cs(1);
        // One refresh period picks up the new message, and it appears at the top.
        idleFor(CsoActivity.REFRESH_MS);
        assertEquals(4, list.getCount());
        assertEquals("Pesan 0", text(list, 0, R.id.isipesan));
        activity.findViewById(R.id.btnback).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        cs(1);
        // After back, three more periods pass and the count stays 4, so the refresh timer was
        // stopped when the screen was left.
        idleFor(3 * CsoActivity.REFRESH_MS);
        assertEquals(4, list.getCount());
    }

    @Test
    public void csoAlertsAndItsDialogs() throws Exception {
        login("081298765432");
        CsoActivity activity = cso();
        // For this second account the first dialog's positive button only returns to MainActivity,
        // with no logout check here.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        sendWithoutAct(activity);
        activity.sendBroadcast(new Intent(activity.getPackageName() + ".updsts").setPackage(activity.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Server normal"));
        idle();
        assertEquals("Server normal", shadowOf(latestDialog()).getMessage().toString());
        // Changing AG0002's token on the server ends this session, so the next screen's dialog
        // leads to a logout.
        server.find("member", "idmem", "AG0002").put("token", "lain");
        activity = cso();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("logout", false));
    }

    @Test
    public void inboxShowsASentMessageAtOnceAndTheServerKeepsIt() throws Exception {
        login("081234567890");
        HistoryInboxActivity activity = Robolectric.buildActivity(HistoryInboxActivity.class,
                new Intent().putExtra("tujuanTxt", "InboxSMS").putExtra("title", "Inbox")).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.listinbox);
        assertEquals(0, list.getCount());
        activity.findViewById(R.id.btnkirim).performClick();
        // An empty chat box is refused with a toast and nothing is sent.
        assertEquals(context.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.textchat)).setText("SAL.1234");
        activity.findViewById(R.id.btnkirim).performClick();
        // Before idle() runs, the sent row already shows the "just now" text, so it is added
        // locally before the server replies.
        assertEquals(context.getString(R.string.barusaja), text(list, 0, R.id.tgl));
        idle();
        Map<String, String> row = server.find("inbox", "pesan", "SAL.1234");
        assertEquals("AG0001", row.get("idmem"));
        // After the reload delay, the row's date is replaced by the tgl the server stored.
        idleFor(HistoryInboxActivity.RELOAD_MS);
        assertEquals(row.get("tgl"), text(list, 0, R.id.tgl));
        longClick(list, 0);
        assertEquals("SAL.1234", clip());
    }

    @Test
    public void inboxBackStopsThePendingReload() throws Exception {
        login("081234567890");
        HistoryInboxActivity activity = Robolectric.buildActivity(HistoryInboxActivity.class).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.textchat)).setText("halo");
        activity.findViewById(R.id.btnkirim).performClick();
        idle();
        activity.findViewById(R.id.btnback).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        idleFor(HistoryInboxActivity.RELOAD_MS);
        ListView list = (ListView) activity.findViewById(R.id.listinbox);
        // The row still shows the local text, so the back button cancelled the reload that was
        // waiting.
        assertEquals(context.getString(R.string.barusaja), text(list, 0, R.id.tgl));
    }

    @Test
    public void newsTabPagesPublishedNewsAndOpensTheDetail() throws Exception {
        login("081234567890");
        // Ten published news items, ids 5 to 14, all with top 0.
        for (int i = 5; i <= 14; i++) server.add("news", null, "idnews", "" + i, "judul", "Berita " + i, "tanggal", "2026-12-20", "status", "1", "top", "0", "isi", "Isi " + i);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted in a bare FragmentActivity and committed at once, so its views
        // exist before the load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewsListActivity.newInstance(3)).commitNow();
        idle();
        ListView list = (ListView) host.findViewById(R.id.listnews);
        // A page of 10 plus show-more. Row 0 is item 14, the highest id.
        assertEquals(11, list.getCount());
        assertEquals("Berita 14", text(list, 0, R.id.judul));
        click(list, 10);
        idle();
        // The second page adds the remaining items, and the list ends with a welcome item the test
        // did not add.
        assertEquals(13, list.getCount());
        assertEquals("Selamat datang", text(list, 12, R.id.judul));
        click(list, 12);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailNews.class.getName(), detail.getComponent().getClassName());
        DetailNews news = Robolectric.buildActivity(DetailNews.class, detail).setup().get();
        assertEquals("Terima kasih telah bergabung sebagai agen.", ((TextView) news.findViewById(R.id.isi)).getText().toString());
        news.findViewById(R.id.btnback).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void historyNewsFiltersByStatusAndTopInPages() throws Exception {
        login("081234567890");
        // Only even i (6, 8, 10, 12, 14) get top 1, so 5 of the 7 filtered rows come from here.
        for (int i = 5; i <= 14; i++) server.add("news", null, "idnews", "" + i, "judul", "Berita " + i, "tanggal", "2026-12-20", "status", "1", "top", i % 2 == 0 ? "1" : "0", "isi", "Isi " + i);
        HistoryNewsActivity activity = Robolectric.buildActivity(HistoryNewsActivity.class,
                new Intent().putExtra("title", "History News").putExtra("status", "1").putExtra("top", "1")).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.listnews);
        assertEquals(7, list.getCount());
        // With no extras there is no status or top filter, and the first page again holds 10 rows
        // plus show-more.
        activity = Robolectric.buildActivity(HistoryNewsActivity.class).setup().get();
        idle();
        list = (ListView) activity.findViewById(R.id.listnews);
        assertEquals(11, list.getCount());
        click(list, 10);
        idle();
        assertEquals(14, list.getCount());
        // Row 10, where show-more was, now holds the first older item after the added ones.
        assertEquals("Harga token PLN naik", text(list, 10, R.id.judul));
        click(list, 0);
        assertEquals(DetailNews.class.getName(), startedClass(activity));
    }

    @Test
    public void historyNewsSessionEndedLeadsToMain() throws Exception {
        login("081234567890");
        server.find("member", "idmem", "AG0001").put("token", "lain");
        HistoryNewsActivity activity = Robolectric.buildActivity(HistoryNewsActivity.class).setup().get();
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        // The session dialog is dismissed once MainActivity is started.
        assertFalse(latestDialog().isShowing());
    }
}
