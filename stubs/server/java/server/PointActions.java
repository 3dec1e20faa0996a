package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import static server.ResellerServer.fail;
import static server.ResellerServer.num;
import static server.ResellerServer.ok;

/**
 * Commission and points (see ResellerServer): komisi (the member), tukarkomisi (all commission into
 * saldo, mutation "tukarkomisi"), tukarpoin (poin points into saldo, one rupiah a point, mutation
 * "tukarpoin"), hadiah (the prizes), tukarhadiah (idhadiah for its points, a row of table
 * "tukarpoin"), historytukarpoin (the member's exchanges, newest first, paged).
 */
final class PointActions {
    private PointActions() { }

    static void register(ResellerServer s) {
        s.on("komisi", q -> ok().put("data", new JSONObject(q.m)));
        s.on("tukarkomisi", q -> {
            long komisi = num(q.m, "komisi");
            if (komisi <= 0) return fail("Tidak ada komisi untuk ditukar");
            q.m.put("komisi", "0");
            s.mutasi(q.m, "tukarkomisi", komisi, "Tukar komisi ke saldo");
            return ok().put("pesan", "Komisi Rp " + komisi + " masuk ke saldo").put("data", new JSONObject(q.m));
        });
        s.on("tukarpoin", q -> {
            long poin = q.get("poin").matches("[0-9]{1,12}") ? Long.parseLong(q.get("poin")) : 0;
            long ada = num(q.m, "poin");
            if (poin <= 0) return fail("Jumlah poin tidak valid");
            if (poin > ada) return fail("Poin anda hanya " + ada);
            q.m.put("poin", String.valueOf(ada - poin));
            s.mutasi(q.m, "tukarpoin", poin, "Tukar " + poin + " poin ke saldo");
            return ok().put("pesan", poin + " poin ditukar menjadi saldo Rp " + poin).put("data", new JSONObject(q.m));
        });
        s.on("hadiah", q -> {
            JSONArray data = new JSONArray();
            for (Map<String, String> row : s.table("hadiah")) data.put(new JSONObject(row));
            return ok().put("data", data);
        });
        s.on("tukarhadiah", q -> {
            Map<String, String> hadiah = s.find("hadiah", "idhadiah", q.get("idhadiah"));
            if (hadiah == null) return fail("Hadiah tidak ditemukan");
            long poin = num(hadiah, "poin"), ada = num(q.m, "poin");
            if (poin > ada) return fail("Poin anda hanya " + ada + ", hadiah ini perlu " + poin + " poin");
            q.m.put("poin", String.valueOf(ada - poin));
            s.add("tukarpoin", "kodedata", "idmem", q.m.get("idmem"), "hadiah", hadiah.get("nama"), "tgl_tukar", ResellerServer.now(),
                    "poin", String.valueOf(poin), "keterangan", "Menunggu pengiriman", "selesai", "0");
            return ok().put("pesan", hadiah.get("nama") + " ditukar dengan " + poin + " poin").put("data", new JSONObject(q.m));
        });
        s.on("historytukarpoin", q -> ResellerServer.page(ok(), ResellerServer.reversed(s.where("tukarpoin", "idmem", q.m.get("idmem"))), q));
    }
}
