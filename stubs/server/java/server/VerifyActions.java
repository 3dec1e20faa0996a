package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;

import static server.ResellerServer.fail;
import static server.ResellerServer.now;
import static server.ResellerServer.ok;

/** Actions of the reseller server's stand-in (see ResellerServer): account verification with a photo. */
final class VerifyActions {
    static final String WAITING = "Menunggu verifikasi", VERIFIED = "Terverifikasi";

    private VerifyActions() { }

    static void register(ResellerServer s) {
        // verifikasi: the member's verification rows (iddata, setkiri, setkanan, colortext); the
        // status row is coloured by statusakun, and a sent photo adds the day it came.
        s.on("verifikasi", q -> {
            String status = q.m.get("statusakun") == null ? "Belum verifikasi" : q.m.get("statusakun");
            JSONArray data = new JSONArray().put(row("idmem", "ID Agen", q.m.get("idmem"), "-"))
                    .put(row("nama", "Nama", q.m.get("nama"), "-")).put(row("hp", "No. HP", q.m.get("hp"), "-"))
                    .put(row("status", "Status", status, VERIFIED.equals(status) ? "#2E7D32" : WAITING.equals(status) ? "#E65100" : "#C62828"));
            java.util.List<Map<String, String>> fotos = s.where("foto", "idmem", q.m.get("idmem"));
            if (!fotos.isEmpty()) data.put(row("tanggalfoto", "Foto dikirim", fotos.get(fotos.size() - 1).get("tanggal"), "-"));
            return ok().put("data", data);
        });
        // uploadfoto: the photo is the request body; it is stored and the account waits for review.
        s.on("uploadfoto", q -> {
            if (VERIFIED.equals(q.m.get("statusakun"))) return fail("Akun sudah terverifikasi");
            if (q.body == null || q.body.length == 0) return fail("Foto kosong");
            s.add("foto", "idfoto", "idmem", q.m.get("idmem"), "tanggal", now(), "ukuran", String.valueOf(q.body.length),
                    "foto", Base64.getEncoder().encodeToString(q.body));
            q.m.put("statusakun", WAITING);
            return ok().put("pesan", "Foto terkirim, akun menunggu verifikasi");
        });
    }

    private static JSONObject row(String iddata, String kiri, String kanan, String color) throws Exception {
        return new JSONObject().put("iddata", iddata).put("setkiri", kiri).put("setkanan", kanan).put("colortext", color);
    }
}
