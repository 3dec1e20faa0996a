package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Balance actions of the reseller server's stand-in (see ResellerServer): deposit tickets (table
 * "tiket"), transfers between members and their history, the balance-check rows, the referral code
 * and the referral bonus claim (member field klaimreff).
 */
final class BalanceActions {
    private BalanceActions() { }

    static void register(ResellerServer s) {
        // A ticket: the bank account to pay into and the nominal plus a unique 1..999 to tell transfers apart.
        s.on("tiketdeposit", q -> {
            long nominal = q.get("nominal").matches("\\d{1,12}") ? Long.parseLong(q.get("nominal")) : 0;
            if (nominal <= 0) return ResellerServer.fail("Nominal harus lebih dari 0");
            List<Map<String, String>> banks = s.table("bank");
            Map<String, String> bank = banks.get(s.table("tiket").size() % banks.size());
            long jumlah = nominal + 1 + s.table("tiket").size() % 999;
            while (s.find("tiket", "jumlah", String.valueOf(jumlah)) != null) jumlah++;
            Map<String, String> t = s.add("tiket", "iddata", "idmem", q.m.get("idmem"), "waktu", ResellerServer.now(),
                    "status", "Open", "jumlah", String.valueOf(jumlah), "nominal", String.valueOf(nominal),
                    "bank", bank.get("bank"), "norek", bank.get("norek"), "atasnama", bank.get("atasnama"));
            t.put("kode", "TD" + t.get("iddata"));
            return ResellerServer.ok().put("data", new JSONObject(t)).put("pesan", "Transfer tepat Rp " + jumlah + " ke " + bank.get("bank")
                    + " " + bank.get("norek") + " a.n. " + bank.get("atasnama") + ", berita " + t.get("kode"));
        });
        s.on("listtiket", q -> ResellerServer.page(ResellerServer.ok(), ResellerServer.reversed(s.where("tiket", "idmem", q.m.get("idmem"))), q));
        s.on("detailtiket", q -> {
            Map<String, String> t = s.find("tiket", "iddata", q.get("iddata"));
            if (t == null || !t.get("idmem").equals(q.m.get("idmem"))) return ResellerServer.fail("Tiket tidak ditemukan");
            return ResellerServer.ok().put("data", new JSONObject(t));
        });
        s.on("transfersaldo", q -> {
            Map<String, String> to = s.find("member", "idmem", q.get("tujuan"));
            long jumlah = q.get("jumlah").matches("\\d{1,12}") ? Long.parseLong(q.get("jumlah")) : 0;
            if (to == null) return ResellerServer.fail("ID member " + q.get("tujuan") + " tidak ditemukan");
            if (to == q.m) return ResellerServer.fail("Tidak boleh transfer ke diri sendiri");
            if (jumlah <= 0) return ResellerServer.fail("Jumlah harus lebih dari 0");
            if (ResellerServer.num(q.m, "saldo") < jumlah) return ResellerServer.fail("Saldo tidak cukup");
            s.mutasi(q.m, "transfersaldo", -jumlah, "Transfer ke " + to.get("idmem") + " " + to.get("nama"));
            s.mutasi(to, "transfersaldo", jumlah, "Transfer dari " + q.m.get("idmem") + " " + q.m.get("nama"));
            return ResellerServer.ok().put("pesan", "Transfer Rp " + jumlah + " ke " + to.get("idmem") + " " + to.get("nama")
                    + " berhasil. Sisa saldo Rp " + q.m.get("saldo"));
        });
        // The member's transfers (both ways), newest first: iddata, tanggal, pesan.
        s.on("historytransfer", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> m : ResellerServer.reversed(s.where("mutasi", "idmem", q.m.get("idmem")))) {
                if (!"transfersaldo".equals(m.get("jenis"))) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("iddata", m.get("idmutasi"));
                row.put("tanggal", m.get("tanggal"));
                row.put("pesan", m.get("keterangan") + " Rp " + m.get("jumlah") + ", saldo Rp " + m.get("saldoakhir"));
                rows.add(row);
            }
            return ResellerServer.page(ResellerServer.ok(), rows, q);
        });
        s.on("ceksaldo", q -> {
            JSONArray data = new JSONArray();
            String[][] rows = {{"saldo", "Saldo"}, {"komisi", "Komisi"}, {"poin", "Poin"}, {"kodereferral", "Kode Referral"},
                    {"markupreferral", "Markup Referral"}, {"klaimreff", "Bonus Referral (klaim)"}, {"statusakun", "Status Akun"}};
            for (String[] r : rows) {
                data.put(new JSONObject().put("iddata", r[0]).put("setkiri", r[1]).put("setkanan", String.valueOf(q.m.get(r[0])))
                        .put("aktifmenu", "Terverifikasi".equals(q.m.get("statusakun")) ? "0" : "1"));
            }
            return ResellerServer.ok().put("data", data);
        });
        s.on("setreferral", q -> {
            String kode = q.get("kodereferral").trim().toUpperCase();
            if (!kode.matches("[A-Z0-9]{4,12}")) return ResellerServer.fail("Kode referral 4-12 huruf atau angka");
            Map<String, String> other = s.find("member", "kodereferral", kode);
            if (other != null && other != q.m) return ResellerServer.fail("Kode referral " + kode + " sudah dipakai");
            q.m.put("kodereferral", kode);
            return ResellerServer.ok().put("pesan", "Kode referral sekarang " + kode);
        });
        s.on("klaimreferral", q -> {
            long bonus = ResellerServer.num(q.m, "klaimreff");
            if (bonus <= 0) return ResellerServer.fail("Tidak ada bonus referral untuk diklaim");
            q.m.put("klaimreff", "0");
            s.mutasi(q.m, "klaimreferral", bonus, "Klaim bonus referral");
            return ResellerServer.ok().put("pesan", "Bonus referral Rp " + bonus + " masuk ke saldo");
        });
    }
}
