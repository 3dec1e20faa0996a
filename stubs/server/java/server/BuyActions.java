package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static server.ResellerServer.fail;
import static server.ResellerServer.now;
import static server.ResellerServer.num;
import static server.ResellerServer.ok;

/** Actions of the reseller server's stand-in (see ResellerServer): the products and buying one. */
final class BuyActions {
    private BuyActions() { }

    static void register(ResellerServer s) {
        // produk: the products of jenis (open or not), or every product (the price list) without one.
        s.on("produk", q -> {
            JSONArray data = new JSONArray();
            for (Map<String, String> row : q.get("jenis").isEmpty() ? s.table("product") : s.where("product", "jenis", q.get("jenis"))) {
                data.put(new JSONObject(row));
            }
            return ok().put("data", data);
        });
        // transaksi: product id, tujuan, qty (the amount of a product asking for one, commas
        // allowed: paid on top of the product's harga, its fee), enduser. Paid from the saldo.
        s.on("transaksi", q -> {
            Map<String, String> p = s.find("product", "itemId", q.get("id"));
            if (p == null) return fail("Produk tidak ditemukan");
            if (!"Open".equals(p.get("status"))) return fail("Produk " + p.get("kodeproduk") + " sedang " + p.get("status"));
            String qty = q.get("qty").replace(",", "");
            long harga = num(p, "harga") + (qty.isEmpty() ? 0 : Math.round(Double.parseDouble(qty)));
            if (num(q.m, "saldo") < harga) {
                return fail("Saldo tidak cukup: saldo Rp " + q.m.get("saldo") + ", harga Rp " + harga);
            }
            Map<String, String> t = s.add("trx", "idtrx", "idmem", q.m.get("idmem"), "tanggal", now(), "jenis", p.get("jenis"),
                    "kodeproduk", p.get("kodeproduk"), "keterangan", p.get("keterangan"), "tujuan", q.get("tujuan"),
                    "harga", String.valueOf(harga), "qty", qty, "enduser", q.get("enduser"), "status", "Sukses");
            t.put("sn", now().replaceAll("\\D", "") + t.get("idtrx"));
            s.mutasi(q.m, "transaksi", -harga, "Transaksi " + p.get("kodeproduk") + " " + q.get("tujuan") + " #" + t.get("idtrx"));
            q.m.put("poin", String.valueOf(num(q.m, "poin") + num(p, "poin")));
            return ok().put("idtrx", t.get("idtrx")).put("saldo", q.m.get("saldo")).put("pesan", "Transaksi " + p.get("kodeproduk")
                    + " ke " + q.get("tujuan") + " sukses, SN " + t.get("sn") + ". Harga Rp " + harga + ", sisa saldo Rp " + q.m.get("saldo"));
        });
    }
}
