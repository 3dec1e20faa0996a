package server;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the reseller server: a small working replacement on the JDK's HttpServer. State is
 * kept in memory, seeded from a plain data file (one row a line: table|key=value|key=value).
 * Each action answers one JSON object: status "1" done, "0" refused (pesan), "2" session invalid;
 * lists in data, next "1" when another page follows. The SMS gateway is not rebuilt: an OTP is
 * printed as "OTP phone code" and kept in otps.
 */
public class ResellerServer {
    /** One request: its form fields, the member it is for (after the session check) and its body. */
    public static class Req {
        public final Map<String, String> p;
        public Map<String, String> m;
        public final byte[] body;

        Req(Map<String, String> p, byte[] body) { this.p = p; this.body = body; }

        public String get(String key) { String v = p.get(key); return v == null ? "" : v; }
    }

    /** An action answers a JSONObject, or the bytes of a file. */
    public interface Action { Object run(Req q) throws Exception; }

    public static final int PAGE = 10;
    public final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    public final Map<String, String> otps = new HashMap<>();
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Action> open = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    public ResellerServer(File data) throws Exception {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\\|");
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < cells.length; i++) {
                int eq = cells[i].indexOf('=');
                row.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
            }
            table(cells[0]).add(row);
        }
        open("daftar", this::daftar);
        open("login", this::login);
        open("kirimulang", q -> sendOtp(q.get("hp")));
        on("saldo", q -> ok().put("data", new JSONObject(q.m)));
        BuyActions.register(this);
        BalanceActions.register(this);
        PointActions.register(this);
        MessageActions.register(this);
        DownlineActions.register(this);
        HistoryActions.register(this);
        ReceiptActions.register(this);
        VerifyActions.register(this);
    }

    public static void main(String[] args) throws Exception {
        ResellerServer server = new ResellerServer(new File(args.length > 1 ? args[1] : "stubs/server/data.txt"));
        System.out.println("Listening on port " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Starts on the port (0: a free one) of this machine's loopback and returns the port. */
    public int start(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() { http.stop(0); }

    /** An action for a logged-in member: idmem and token must match. */
    public void on(String name, Action action) { actions.put(name, action); }

    /** An action that needs no session. */
    public void open(String name, Action action) { open.put(name, action); }

    public List<Map<String, String>> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public Map<String, String> find(String table, String key, String value) {
        for (Map<String, String> row : table(table)) if (value.equals(row.get(key))) return row;
        return null;
    }

    public List<Map<String, String>> where(String table, String key, String value) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : table(table)) if (value.equals(row.get(key))) rows.add(row);
        return rows;
    }

    /** Adds a row from key, value pairs, with id (idKey) the next number of its table. */
    public Map<String, String> add(String table, String idKey, String... pairs) {
        Map<String, String> row = new LinkedHashMap<>();
        if (idKey != null) row.put(idKey, String.valueOf(table(table).size() + 1));
        for (int i = 0; i + 1 < pairs.length; i += 2) row.put(pairs[i], pairs[i + 1]);
        table(table).add(row);
        return row;
    }

    public static JSONObject ok() throws Exception { return new JSONObject().put("status", "1"); }

    public static JSONObject fail(String pesan) throws Exception { return new JSONObject().put("status", "0").put("pesan", pesan); }

    public static long num(Map<String, String> row, String key) {
        String v = row.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Puts the rows of the requested page (field page, from 1) in data, and next "1" when more follow. */
    public static JSONObject page(JSONObject reply, List<Map<String, String>> rows, Req q) throws Exception {
        int page = q.get("page").isEmpty() ? 1 : Integer.parseInt(q.get("page"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) data.put(new JSONObject(rows.get(i)));
        return reply.put("data", data).put("next", rows.size() > page * PAGE ? "1" : "0");
    }

    /** Newest first. */
    public static List<Map<String, String>> reversed(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    /** Moves amount (may be negative) into the member's saldo and writes the mutation. */
    public Map<String, String> mutasi(Map<String, String> member, String jenis, long amount, String keterangan) {
        long before = num(member, "saldo");
        member.put("saldo", String.valueOf(before + amount));
        return add("mutasi", "idmutasi", "idmem", member.get("idmem"), "tanggal", now(), "jenis", jenis,
                "jumlah", String.valueOf(amount), "saldoawal", String.valueOf(before),
                "saldoakhir", member.get("saldo"), "keterangan", keterangan);
    }

    /** Creates a member; upline is the member who registered it, or empty. */
    public Map<String, String> newMember(String nama, String alamat, String hp, String upline) {
        Map<String, String> m = add("member", null, "idmem", String.format("AG%04d", table("member").size() + 1), "nama", nama,
                "alamat", alamat, "hp", hp, "saldo", "0", "komisi", "0", "poin", "0", "upline", upline, "tanggal", now());
        return m;
    }

    /** A PDF of the title and lines of text. */
    public static byte[] pdf(String title, String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph(title));
        for (String line : text.split("\n")) document.add(new Paragraph(line));
        document.close();
        return out.toByteArray();
    }

    private JSONObject daftar(Req q) throws Exception {
        Map<String, String> m = find("member", "hp", q.get("hp"));
        if (m == null) m = newMember(q.get("nama"), q.get("alamat"), q.get("hp"), "");
        m.put("regid", q.get("regid"));
        return sendOtp(q.get("hp"));
    }

    private JSONObject sendOtp(String hp) throws Exception {
        if (find("member", "hp", hp) == null) return fail("Nomor " + hp + " belum terdaftar");
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(hp, code);
        System.out.println("OTP " + hp + " " + code);
        return ok().put("pesan", "OTP dikirim ke " + hp);
    }

    private JSONObject login(Req q) throws Exception {
        String code = otps.get(q.get("hp"));
        if (code == null || !code.equals(q.get("otp"))) return fail("OTP salah");
        otps.remove(q.get("hp"));
        Map<String, String> m = find("member", "hp", q.get("hp"));
        m.put("token", Long.toHexString(random.nextLong()));
        return ok().put("data", new JSONObject(m));
    }

    private synchronized Object dispatch(String name, Req q) throws Exception {
        Action action = open.get(name);
        if (action != null) return action.run(q);
        action = actions.get(name);
        if (action == null) return fail("Aksi " + name + " tidak dikenal");
        q.m = find("member", "idmem", q.get("idmem"));
        if (q.m == null || q.m.get("token") == null || !q.m.get("token").equals(q.get("token"))) {
            return new JSONObject().put("status", "2").put("pesan", "Sesi berakhir, silakan login ulang");
        }
        return action.run(q);
    }

    private void handle(HttpExchange exchange) {
        try {
            InputStream in = exchange.getRequestBody();
            byte[] body = in.readAllBytes();
            String form = exchange.getRequestURI().getRawQuery();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) form = new String(body, StandardCharsets.UTF_8);
            Map<String, String> p = new HashMap<>();
            for (String pair : form == null ? new String[0] : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            Object reply;
            try {
                reply = dispatch(exchange.getRequestURI().getPath().substring(1), new Req(p, body));
            } catch (Exception e) {
                reply = fail(String.valueOf(e));
            }
            byte[] bytes = reply instanceof byte[] ? (byte[]) reply : reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/pdf" : "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
