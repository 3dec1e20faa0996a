package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ResellerServer.fail;
import static server.ResellerServer.num;
import static server.ResellerServer.ok;

/**
 * Receipts of the member's transactions (table trx): the transactions of a day (struktrx), a
 * receipt's text and mode (strukdata: mode "n" plain, "s" for a bill, headed by the outlet's
 * struksetting), its PDF (strukpdf) and the template StrukTransaksi2 prints (struk2). Receipt text
 * is "#!style!#text" segments; @harga@, @admin@ and @totalbayar@ are filled in by the app.
 */
final class ReceiptActions {
    private ReceiptActions() { }

    static void register(ResellerServer s) {
        s.on("struktrx", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : s.where("trx", "idmem", q.m.get("idmem"))) {
                if (t.get("tanggal").startsWith(q.get("tanggal"))) rows.add(t);
            }
            return ok().put("data", new JSONArray(ResellerServer.reversed(rows)));
        });
        s.on("strukdata", q -> {
            Map<String, String> t = trx(s, q);
            return t == null ? fail("Transaksi tidak ditemukan")
                    : ok().put("mode", bill(t) ? "s" : "n").put("data", body(t) + "Harga     : @harga@\n").put("harga", t.get("harga"));
        });
        s.on("struksetting", q -> ok().put("data", "#!center!#" + q.m.get("nama") + "\n#!center!#" + q.m.get("alamat") + "\n"));
        s.on("strukpdf", q -> {
            Map<String, String> t = trx(s, q);
            if (t == null) return fail("Transaksi tidak ditemukan");
            String text = (bill(t) ? q.m.get("nama") + "\n" + q.m.get("alamat") + "\n" : "") + fill(s, t, q.get("hargajual"));
            return ResellerServer.pdf("Struk Transaksi " + t.get("idtrx"), text.replaceAll("#![a-z]*!#", ""));
        });
        s.on("struk2", q -> {
            Map<String, String> t = trx(s, q);
            if (t == null) return fail("Transaksi tidak ditemukan");
            JSONObject reply = ok().put("data", fill(s, t, "")).put("template", template(t)).put("hargapokok", t.get("harga"))
                    .put("harga", t.get("harga")).put("admin", String.valueOf(admin(s, t)));
            return reply.put("qty", bill(t) ? String.valueOf(Math.max(1, num(t, "qty"))) : "");
        });
    }

    /** The member's own transaction idtrx, or null. */
    private static Map<String, String> trx(ResellerServer s, ResellerServer.Req q) {
        Map<String, String> t = s.find("trx", "idtrx", q.get("idtrx"));
        return t != null && q.m.get("idmem").equals(t.get("idmem")) ? t : null;
    }

    /** A bill payment names its customer (enduser). */
    private static boolean bill(Map<String, String> t) {
        return t.get("enduser") != null && !t.get("enduser").isEmpty();
    }

    /** A bill's admin fee: its product's price. */
    private static long admin(ResellerServer s, Map<String, String> t) {
        Map<String, String> p = s.find("product", "kodeproduk", String.valueOf(t.get("kodeproduk")));
        return bill(t) && p != null ? num(p, "harga") : 0;
    }

    private static String body(Map<String, String> t) {
        return "#!center!#STRUK TRANSAKSI\n#!left!#No        : " + t.get("idtrx") + "\nTanggal   : " + t.get("tanggal")
                + "\nProduk    : " + t.get("keterangan") + "\nTujuan    : " + t.get("tujuan")
                + (bill(t) ? "\nPelanggan : " + t.get("enduser") : "") + "\nSN        : " + t.get("sn") + "\nStatus    : " + t.get("status") + "\n";
    }

    private static String template(Map<String, String> t) {
        return body(t) + (bill(t) ? "Tagihan   : " + fmt(num(t, "harga")) + "\nAdmin     : @admin@\n#!bold!#Total     : @totalbayar@\n"
                : "#!bold!#Harga     : @harga@\n");
    }

    /** The template with its amounts: the selling price (or a bill's admin fee per qty) when given. */
    private static String fill(ResellerServer s, Map<String, String> t, String hargajual) {
        long harga = num(t, "harga"), given = hargajual.replaceAll("\\D", "").isEmpty() ? -1 : Long.parseLong(hargajual.replaceAll("\\D", ""));
        if (!bill(t)) return template(t).replace("@harga@", fmt(given < 0 ? harga : given));
        long fee = (given < 0 ? admin(s, t) : given) * Math.max(1, num(t, "qty"));
        return template(t).replace("@admin@", fmt(fee)).replace("@totalbayar@", fmt(harga + fee));
    }

    private static String fmt(long n) {
        return String.format(java.util.Locale.US, "%,d", n);
    }
}
