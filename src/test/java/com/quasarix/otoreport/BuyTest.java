/*
 * Robolectric tests that walk the purchase flow one screen at a time. Each test builds an activity
 * from an intent, acts on it and checks the intent it would start next, building the next screen
 * from that intent only where the flow continues. Server effects are read back from the trx,
 * mutasi and member tables. The helpers keep intent building, dialog presses and idling the same
 * in every test.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.ServerApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying: the tiles, number, product, quantity, end user and payment steps, and the price list. */
public class BuyTest extends ServerTestBase {

    /**
     * Extras come as key, value pairs, and an odd count throws ArrayIndexOutOfBoundsException. The
     * key "" carries the product id, as the tests below use it.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the next unread started intent, or null when the screen started nothing; tests use
     * the null to prove a refusal.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Returns the product list for jenis as the server sends it, which is handed to IsiPulsaGo as
     * its output extra.
     */
    private String produk(String jenis) {
        return ServerApi.post(context, "produk", "jenis", jenis).toString();
    }

    @Test
    public void everyTransaksiTileOpensItsScreenWithItsJenis() throws Exception {
        login("081234567890");
        // Each entry is a view id name and the jenis its tile must send, split on the space. The
        // literal null marks the tile that opens TukarKomisiActivity without a jenis, since
        // String.valueOf of a missing extra gives "null".
        String[][] tiles = {{"menu14209 PREPAID", "menu14222 INTERNET", "menu14211 TELPSMS", "menu14212 TOKENPLN", "menu14213 PDAM",
                "menu14214 BPJS", "menu14217 TELKOM", "menu14219 simpati", "menu14220 AS", "menu53424 GOJEK", "menu53425 GRAB", "menu53426 OVO"},
                {"menu14175 loop", "menu14176 BNI", "menu14177 Mandiri", "menutukarkomisinav null"}};
        Fragment[] fragments = {HomeMenuFragment.newInstance(0), MemberHomeFragment.newInstance(1)};
        for (int f = 0; f < 2; f++) {
            // Each fragment gets a bare host activity, so the started intents are read from that
            // host.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments[f]).commitNow();
            for (String tile : tiles[f]) {
                String[] idJenis = tile.split(" ");
                // Ids are looked up by name at run time, so a renamed view id fails here rather
                // than at compile time.
                fragments[f].getView().findViewById(context.getResources().getIdentifier(idJenis[0], "id", context.getPackageName())).performClick();
                Intent intent = next(host);
                Class<?> screen = idJenis[1].equals("null") ? TukarKomisiActivity.class : IsiPulsaActivity.class;
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                assertEquals(idJenis[1], String.valueOf(intent.getStringExtra("jenis")));
            }
        }
    }

    @Test
    public void isiPulsaNeedsMoreThanFourCharacters() {
        IsiPulsaActivity activity = open(IsiPulsaActivity.class, "jenis", "PREPAID", "title", "Pulsa Reguler", "styleinput", "0");
        assertEquals("Pulsa Reguler", activity.getTitle().toString());
        EditText tujuan = activity.findViewById(R.id.tujuankirim);
        // Four characters are refused with a toast and start nothing, while five are enough.
        tujuan.setText("0812");
        activity.findViewById(R.id.btnnext).performClick();
        assertEquals(activity.getString(R.string.plsisinotujuanpulsa), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        tujuan.setText("08123");
        activity.findViewById(R.id.btnnext).performClick();
        Intent intent = next(activity);
        assertEquals(PilihProdukActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("08123 PREPAID", intent.getStringExtra("tujuan") + " " + intent.getStringExtra("jenis"));
    }

    private static Intent pick(PilihProdukActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next(activity);
    }

    @Test
    public void productListRoutesByItsFlagsAndClosedOnlyToasts() throws Exception {
        login("081234567890");
        PilihProdukActivity prepaid = open(PilihProdukActivity.class, "jenis", "PREPAID", "tujuan", "081311112222", "title", "Pulsa");
        // PREPAID has five products. Row 1 leads to payment with its id 2 in the "" extra, and row
        // 4 is closed, so it only toasts.
        assertEquals(5, ((ListView) prepaid.findViewById(R.id.list)).getAdapter().getCount());
        Intent go = pick(prepaid, 1);
        assertEquals(IsiPulsaGo.class.getName(), go.getComponent().getClassName());
        assertEquals("2 081311112222", go.getStringExtra("") + " " + go.getStringExtra("tujuan"));
        assertNull(pick(prepaid, 4));
        assertEquals(prepaid.getString(R.string.close), ShadowToast.getTextOfLatestToast());
        // Other jenis take other routes: BNI asks for a quantity first, and TOKENPLN asks for the
        // end user number.
        PilihProdukActivity bni = open(PilihProdukActivity.class, "jenis", "BNI", "tujuan", "1234567890");
        assertEquals(QtyActivity.class.getName(), pick(bni, 0).getComponent().getClassName());
        PilihProdukActivity pln = open(PilihProdukActivity.class, "jenis", "TOKENPLN", "tujuan", "081311112222");
        assertEquals(EndUserActivity.class.getName(), pick(pln, 0).getComponent().getClassName());
    }

    @Test
    public void productListDialogsOnExpiredOrRefusedReply() {
        // Without a login, the list request reports an ended session, and positive starts an
        // intent with logout set.
        PilihProdukActivity expired = open(PilihProdukActivity.class, "jenis", "PREPAID");
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(next(expired).getBooleanExtra("logout", false));
        // Port 1 on localhost refuses the connection, so the failure dialog returns to
        // MainActivity without the logout extra.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", "http://127.0.0.1:1/").commit();
        PilihProdukActivity refused = open(PilihProdukActivity.class, "jenis", "PREPAID");
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent intent = next(refused);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("logout"));
    }

    @Test
    public void qtyFormatsThousandsAndEndUserHandsOnEveryExtra() {
        // Only the quantity and the end user number are typed, and every other extra must pass
        // through both screens unchanged.
        QtyActivity qty = open(QtyActivity.class, "", "21", "tujuan", "1234567890", "jenis", "BNI", "enduser", "1", "output", "{}");
        qty.findViewById(R.id.btnnext).performClick();
        assertEquals(qty.getString(R.string.semuawajibdiisi), ShadowToast.getTextOfLatestToast());
        // Thousands are formatted as text is set, and that formatted text, commas included, is
        // what is passed on as qty.
        qty.jumlahInput.setText("1500000");
        assertEquals("1,500,000", qty.jumlahInput.getText().toString());
        qty.findViewById(R.id.btnnext).performClick();
        Intent toEndUser = next(qty);
        assertEquals(EndUserActivity.class.getName(), toEndUser.getComponent().getClassName());
        EndUserActivity endUser = Robolectric.buildActivity(EndUserActivity.class, toEndUser).setup().get();
        ((EditText) endUser.findViewById(R.id.tujuanenduser)).setText("5300001234");
        endUser.findViewById(R.id.btnnext).performClick();
        Intent toGo = next(endUser);
        assertEquals(IsiPulsaGo.class.getName(), toGo.getComponent().getClassName());
        // The end user screen replaces enduser "1" with the typed number and passes the "" extra
        // on as id.
        String[] expected = {"id", "21", "qty", "1,500,000", "tujuan", "1234567890", "jenis", "BNI", "enduser", "5300001234", "output", "{}"};
        for (int i = 0; i < expected.length; i += 2) assertEquals(expected[i + 1], toGo.getStringExtra(expected[i]));
    }

    @Test
    public void paymentTakesThePriceFromSaldoAndRecordsIt() throws Exception {
        String idmem = login("081234567890");
        // Product 2 is S10 at 10850: saldo falls from 250000 to 239150, with one Sukses trx row
        // and a transaksi mutasi of -10850.
        IsiPulsaGo go = open(IsiPulsaGo.class, "", "2", "tujuan", "081311112222", "jenis", "PREPAID", "output", produk("PREPAID"));
        assertTrue(((TextView) go.findViewById(R.id.detail)).getText().toString().contains("S10 - Pulsa Telkomsel 10.000"));
        go.findViewById(R.id.btnsubmit).performClick();
        idle();
        assertTrue(message(latestDialog()).contains("sukses"));
        assertEquals("239150", server.find("member", "idmem", idmem).get("saldo"));
        Map<String, String> trx = server.find("trx", "idmem", idmem);
        assertEquals("S10 081311112222 10850 Sukses", trx.get("kodeproduk") + " " + trx.get("tujuan") + " " + trx.get("harga") + " " + trx.get("status"));
        assertEquals("-10850", server.find("mutasi", "jenis", "transaksi").get("jumlah"));
        // The success dialog's positive press starts an intent that carries the same jenis.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("PREPAID", next(go).getStringExtra("jenis"));
    }

    @Test
    public void tooLittleSaldoIsRefusedWithTheServersMessage() throws Exception {
        // This member has 15000 saldo. The server's refusal is shown as it is, no trx row is
        // written, and negative goes back to number entry.
        String idmem = login("081355501234");
        IsiPulsaGo go = open(IsiPulsaGo.class, "", "3", "tujuan", "081311112222", "jenis", "PREPAID", "output", produk("PREPAID"));
        go.findViewById(R.id.btnsubmit).performClick();
        idle();
        assertTrue(message(latestDialog()).startsWith("Saldo tidak cukup"));
        assertEquals("15000", server.find("member", "idmem", idmem).get("saldo"));
        assertNull(server.find("trx", "idmem", idmem));
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(IsiPulsaActivity.class.getName(), next(go).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOffersRetryThenLogsOut() throws Exception {
        login("081234567890");
        // With setpassword set, the payment screen asks for the password before paying.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("setpassword", "rahasia").commit();
        IsiPulsaGo go = open(IsiPulsaGo.class, "", "2", "tujuan", "081311112222", "output", produk("PREPAID"));
        // After the first wrong attempt, negative on the error brings a new prompt. After the
        // second, positive gives up: it starts an intent with keluar, finishes the screen and
        // clears the login.
        for (int attempt = 0; attempt < 2; attempt++) {
            AlertDialog prompt = latestDialog();
            ((EditText) shadowOf(prompt).getView()).setText("salah");
            click(prompt, DialogInterface.BUTTON_POSITIVE);
            assertEquals(go.getString(R.string.passwordsalah), message(latestDialog()));
            click(latestDialog(), attempt == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE);
        }
        assertTrue(next(go).getBooleanExtra("keluar", false));
        assertTrue(go.isFinishing());
        assertFalse(new GlobalVariables(context).isLoggedIn());
    }

    @Test
    public void priceListFiltersByKodeOrKeteranganInAnyCase() throws Exception {
        login("081234567890");
        PriceListActivity activity = open(PriceListActivity.class);
        ListView list = activity.findViewById(R.id.list);
        assertEquals(22, list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.cari)).setText("TelKomsel");
        // The count doesn't change within setText, so the loop polls up to 100 times (about one
        // second) and stops once it leaves 22. The mixed-case TelKomsel must still narrow the list
        // to 4.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 22; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void everyBuyScreenShowsTheUpdstsAlert() {
        // Each screen is built without extras or a login, and the pesan names the class so each
        // check sees its own dialog.
        for (Class<? extends Activity> screen : Arrays.asList(IsiPulsaActivity.class, EndUserActivity.class, IsiPulsaGo.class, PriceListActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            sendWithoutAct(controller.get());
            controller.get().sendBroadcast(new Intent(context.getPackageName() + ".updsts").putExtra("act", "alert")
                    .putExtra("judul", "Info").putExtra("pesan", screen.getSimpleName()));
            idle();
            assertEquals(screen.getSimpleName(), message(latestDialog()));
            controller.pause();
        }
    }
}
