package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Actions of the reseller server's stand-in (see ResellerServer): CS messages, the inbox, news. */
final class MessageActions {
    private MessageActions() { }

    static void register(ResellerServer s) {
        // The member's CS messages (table cs), newest first, paged.
        s.on("cs", q -> ResellerServer.page(ResellerServer.ok(), ResellerServer.reversed(s.where("cs", "idmem", q.m.get("idmem"))), q));
        // The member's inbox, oldest first: the last two pages' worth.
        s.on("InboxSMS", q -> {
            List<Map<String, String>> rows = s.where("inbox", "idmem", q.m.get("idmem"));
            rows = rows.subList(Math.max(0, rows.size() - 2 * ResellerServer.PAGE), rows.size());
            return ResellerServer.ok().put("data", new org.json.JSONArray(rows)).put("next", "0");
        });
        s.on("kirimsms", q -> {
            if (q.get("pesan").isEmpty()) return ResellerServer.fail("Pesan kosong");
            s.add("inbox", "iddata", "idmem", q.m.get("idmem"), "kode", q.m.get("hp"), "tgl", ResellerServer.now(),
                    "pesan", q.get("pesan"), "jenis", "inbox", "status", "1");
            return ResellerServer.ok().put("pesan", "Pesan terkirim");
        });
        // Published news (status 1), newest first, paged.
        s.on("news", q -> ResellerServer.page(ResellerServer.ok(), ResellerServer.reversed(s.where("news", "status", "1")), q));
        // All news, filtered by status, top and a word of the title where given.
        s.on("historynews", q -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> n : ResellerServer.reversed(s.table("news"))) {
                if ((q.get("status").isEmpty() || q.get("status").equals(n.get("status")))
                        && (q.get("top").isEmpty() || q.get("top").equals(n.get("top")))
                        && n.get("judul").toLowerCase().contains(q.get("search").toLowerCase())) rows.add(n);
            }
            return ResellerServer.page(ResellerServer.ok(), rows, q);
        });
    }
}
