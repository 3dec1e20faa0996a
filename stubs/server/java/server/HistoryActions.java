package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * History actions of the reseller server's stand-in (see ResellerServer): the member's transactions
 * (table "trx") and mutations of one jenis (table "mutasi"), newest first and paged; a mutation's
 * receipt ("#!style!#text" segments, for 58 mm and 80 mm paper) and its PDF.
 */
final class HistoryActions {
    private HistoryActions() { }

    static void register(ResellerServer s) {
        s.on("historytrx", q -> ResellerServer.page(ResellerServer.ok(), ResellerServer.reversed(s.where("trx", "idmem", q.m.get("idmem"))), q));
        // Optional dari / sampai (yyyy-MM-dd) bound the date.
        s.on("historymutasi", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> m : ResellerServer.reversed(s.where("mutasi", "idmem", q.m.get("idmem")))) {
                String day = m.get("tanggal").substring(0, 10);
                if (m.get("jenis").equals(q.get("jenis")) && day.compareTo(q.get("dari")) >= 0
                        && (q.get("sampai").isEmpty() || day.compareTo(q.get("sampai")) <= 0)) rows.add(m);
            }
            return ResellerServer.page(ResellerServer.ok(), rows, q);
        });
        s.on("strukmutasi", q -> {
            Map<String, String> m = mine(s, q);
            if (m == null) return ResellerServer.fail("Mutasi tidak ditemukan");
            return ResellerServer.ok().put("data", struk(m, 32)).put("data80", struk(m, 48));
        });
        s.on("pdfmutasi", q -> {
            Map<String, String> m = mine(s, q);
            if (m == null) return ResellerServer.fail("Mutasi tidak ditemukan");
            return ResellerServer.pdf("Struk Mutasi M" + m.get("idmutasi"), struk(m, 48).replaceAll("#![a-z]*!#", ""));
        });
    }

    private static Map<String, String> mine(ResellerServer s, ResellerServer.Req q) {
        Map<String, String> m = s.find("mutasi", "idmutasi", q.get("idmutasi"));
        return m != null && m.get("idmem").equals(q.m.get("idmem")) ? m : null;
    }

    private static String struk(Map<String, String> m, int width) {
        String line = new String(new char[width]).replace('\0', '-') + "\n";
        return "#!cbold!#STRUK MUTASI\n#!left!#" + line
                + "No      : M" + m.get("idmutasi") + "\nTanggal : " + m.get("tanggal") + "\nJenis   : " + m.get("jenis")
                + "\nJumlah  : " + rp(m.get("jumlah")) + "\nSaldo   : " + rp(m.get("saldoawal")) + " > " + rp(m.get("saldoakhir"))
                + "\nKet     : " + m.get("keterangan") + "\n" + line + "#!center!#Terima kasih\n";
    }

    private static String rp(String n) {
        return String.format("%,d", Long.parseLong(n)).replace(',', '.');
    }
}
