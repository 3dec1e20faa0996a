package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ResellerServer.fail;
import static server.ResellerServer.ok;
import static server.ResellerServer.page;
import static server.ResellerServer.reversed;

/**
 * Actions of the reseller server's stand-in (see ResellerServer): the member's downline, agents it
 * registers, and the lists of the tiles that send tujuanTxt (the action of that name). List rows
 * are iddata, setkiri, setkanan (members also downline: how many members they have under them).
 */
final class DownlineActions {
    private DownlineActions() { }

    static void register(ResellerServer s) {
        // downline: the members whose upline is the member, or (search1 "kode=id", search2 "dwn")
        // whose upline is that member of its downline.
        s.on("downline", q -> {
            String id = q.m.get("idmem");
            if (q.get("search2").equals("dwn") && q.get("search1").startsWith("kode=")) {
                id = q.get("search1").substring(5);
                if (!ids(tree(s, q.m.get("idmem"))).contains(id)) return fail("Member " + id + " bukan downline Anda");
            }
            return page(ok(), members(s, s.where("member", "upline", id)), q);
        });
        // agen: the agents this member registered, newest first.
        s.on("agen", q -> page(ok(), members(s, reversed(s.where("member", "pendaftar", q.m.get("idmem")))), q));
        s.on("daftaragen", q -> {
            if (q.get("nama").isEmpty() || q.get("alamat").isEmpty() || q.get("hp").isEmpty()) return fail("Nama, alamat dan nomor HP wajib diisi");
            if (s.find("member", "hp", q.get("hp")) != null) return fail("Nomor " + q.get("hp") + " sudah terdaftar");
            Map<String, String> m = s.newMember(q.get("nama"), q.get("alamat"), q.get("hp"), q.m.get("idmem"));
            m.put("pendaftar", q.m.get("idmem"));
            return ok().put("idmem", m.get("idmem")).put("pesan", "Agen " + m.get("idmem") + " " + m.get("nama") + " terdaftar");
        });
        // DownlineBaru: every member under the member, at any level, newest first.
        s.on("DownlineBaru", q -> {
            List<Map<String, String>> all = tree(s, q.m.get("idmem"));
            all.sort(Comparator.comparing((Map<String, String> m) -> m.get("tanggal")).reversed());
            return page(ok(), members(s, all), q);
        });
        // PelangganBaru: the numbers the member sold to, the newest customer first.
        s.on("PelangganBaru", q -> {
            Map<String, Map<String, String>> first = new LinkedHashMap<>();
            for (Map<String, String> t : s.where("trx", "idmem", q.m.get("idmem"))) {
                first.putIfAbsent(t.get("tujuan"), row(t.get("tujuan"), t.get("tujuan"), "Pelanggan sejak " + t.get("tanggal")));
            }
            return page(ok(), reversed(new ArrayList<>(first.values())), q);
        });
        // CekTagihanMenuLain ("Saldo Kredit"): the member's saldo, komisi and poin, then its bill
        // payments (products that ask for an end-user number).
        s.on("CekTagihanMenuLain", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (String k : new String[]{"saldo", "komisi", "poin"}) rows.add(row(k, k.substring(0, 1).toUpperCase() + k.substring(1), q.m.get(k)));
            for (Map<String, String> t : reversed(s.where("trx", "idmem", q.m.get("idmem")))) {
                Map<String, String> p = s.find("product", "kodeproduk", t.get("kodeproduk"));
                if (p != null && "1".equals(p.get("enduser"))) rows.add(trx(t, ""));
            }
            return page(ok(), rows, q);
        });
        // CekBooking: the member's transactions still in process (neither Sukses nor Gagal).
        s.on("CekBooking", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : reversed(s.where("trx", "idmem", q.m.get("idmem")))) {
                if (!"Sukses".equals(t.get("status")) && !"Gagal".equals(t.get("status"))) rows.add(trx(t, ""));
            }
            return page(ok(), rows, q);
        });
        // HistoryBelanja: the member's purchases, newest first.
        s.on("HistoryBelanja", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : reversed(s.where("trx", "idmem", q.m.get("idmem")))) rows.add(trx(t, ""));
            return page(ok(), rows, q);
        });
        // TransaksiDownline: the purchases of every member under the member, newest first.
        s.on("TransaksiDownline", q -> {
            List<String> ids = ids(tree(s, q.m.get("idmem")));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> t : reversed(s.table("trx"))) if (ids.contains(t.get("idmem"))) rows.add(trx(t, t.get("idmem") + " "));
            return page(ok(), rows, q);
        });
    }

    /** Every member under idmem, level by level. */
    static List<Map<String, String>> tree(ResellerServer s, String idmem) {
        List<Map<String, String>> all = new ArrayList<>(s.where("member", "upline", idmem));
        for (int i = 0; i < all.size(); i++) all.addAll(s.where("member", "upline", all.get(i).get("idmem")));
        return all;
    }

    static List<String> ids(List<Map<String, String>> members) {
        List<String> ids = new ArrayList<>();
        for (Map<String, String> m : members) ids.add(m.get("idmem"));
        return ids;
    }

    static List<Map<String, String>> members(ResellerServer s, List<Map<String, String>> members) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : members) {
            Map<String, String> r = row(m.get("idmem"), m.get("idmem") + " - " + m.get("nama"), m.get("hp") + "  " + m.get("tanggal"));
            r.put("downline", String.valueOf(s.where("member", "upline", m.get("idmem")).size()));
            rows.add(r);
        }
        return rows;
    }

    static Map<String, String> trx(Map<String, String> t, String who) {
        return row(t.get("idtrx"), t.get("tanggal") + "\n" + who + t.get("kodeproduk") + " " + t.get("tujuan"), "Rp " + t.get("harga") + "  " + t.get("status"));
    }

    static Map<String, String> row(String iddata, String setkiri, String setkanan) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("iddata", iddata);
        r.put("setkiri", setkiri);
        r.put("setkanan", setkanan);
        return r;
    }
}
