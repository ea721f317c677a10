// Stands in for the analytics ("infoc") collector that com.cmcm.support's batch upload posts to
// (KSupportBatchManager -> KSupportBatchReporter -> KHttpPoster.httpPost, an HTTP POST of KHttpData's encrypted
// bytes; the debug URL in the code is http://203.0.113.10/c/). In-process on 127.0.0.1, free port. Keeps every
// batch as received and decodes it as the protocol does (KSupportBatchReporter): AES/CBC/PKCS5Padding with the
// control file's encrypt_key (src/main/assets/kctrl.dat) as key and IV, then "table<TAB>k=v&k=v" lines.
// Answers "result=1" and the time (com.cmcm.support.http.HttpResult), or HTTP 503 while refusing.
package com.miravia.aiasst.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CollectorStub implements AutoCloseable {
    /** One accepted POST: the raw body and, if a decoder is set, its text and rows. */
    public static final class Batch {
        public final String path; public final byte[] raw; public final String text; public final List<Map<String, String>> rows;
        Batch(String path, byte[] raw, String text, List<Map<String, String>> rows) { this.path = path; this.raw = raw; this.text = text; this.rows = rows; }
    }

    private final List<Batch> batches = new ArrayList<>();
    private UnaryOperator<byte[]> decoder;
    private boolean refusing;
    private int refused;
    private final HttpServer server;

    private CollectorStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "collector-stub"); t.setDaemon(true); return t; }));
        server.start();
    }

    /**
     * Starts with the key of src/main/assets/kctrl.dat (found from the working directory up) and points the app at
     * it: sets the system property aiasst.server.collector (com.miravia.aiasst.data.ServerConfig.COLLECTOR) to url().
     */
    public static CollectorStub start() throws IOException {
        CollectorStub stub = new CollectorStub();
        System.setProperty("aiasst.server.collector", stub.url());
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path ctrl = p.resolve("src/main/assets/kctrl.dat");
            if (Files.exists(ctrl)) {
                for (String line : Files.readAllLines(ctrl)) if (line.startsWith("encrypt_key=")) stub.setAesKey(line.substring(12).trim().getBytes(StandardCharsets.UTF_8));
                break;
            }
        }
        return stub;
    }
    /** The collector URL (same path as the code's debug literal). */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/c/"; }
    @Override public void close() { server.stop(0); }

    /** While refusing, every POST gets HTTP 503 and is not kept (KHttpPoster reports a failure). */
    public synchronized void setRefusing(boolean refusing) { this.refusing = refusing; }
    public synchronized int refusedCount() { return refused; }
    /** Decodes later batches with the given function (e.g. b -> CryptHandler.decrypt(key, b)). */
    public synchronized void setDecoder(UnaryOperator<byte[]> decoder) { this.decoder = decoder; }
    /** The protocol's AES: AES/CBC/PKCS5Padding with the key also as IV (see com.cmcm.support.jni.CryptHandler). */
    public void setAesKey(byte[] key) {
        setDecoder(b -> {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
                return c.doFinal(b);
            } catch (Exception e) { throw new IllegalStateException(e); }
        });
    }
    public synchronized List<Batch> batches() { return new ArrayList<>(batches); }
    /** Decoded rows of all batches (each with its "table"); with a table name, only that table's rows. */
    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Batch b : batches) for (Map<String, String> r : b.rows) if (table == null || table.equals(r.get("table"))) out.add(r);
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        boolean refuse;
        synchronized (this) {
            refuse = refusing || !"POST".equals(ex.getRequestMethod());
            if (refuse) refused++;
            else batches.add(decode(ex.getRequestURI().getPath(), raw));
        }
        byte[] out = refuse ? new byte[0]
                : ("[common]\r\nresult=1\r\ntime=" + System.currentTimeMillis() / 1000 + "\r\n").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(refuse ? 503 : 200, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Batch decode(String path, byte[] raw) {
        if (decoder == null) return new Batch(path, raw, null, List.of());
        String text;
        try { text = new String(decoder.apply(raw), StandardCharsets.UTF_8); } catch (RuntimeException e) { return new Batch(path, raw, null, List.of()); }
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : text.split("\r?\n")) if (!line.isBlank()) rows.add(row(line));
        return new Batch(path, raw, text, rows);
    }

    /** "table&lt;TAB&gt;k=v&k=v" (values URL-encoded) or a bare "k=v" line such as product_id=101. */
    static Map<String, String> row(String line) {
        Map<String, String> m = new LinkedHashMap<>();
        int tab = line.indexOf('\t');
        if (tab > 0) { m.put("table", line.substring(0, tab)); line = line.substring(tab + 1); }
        for (String kv : line.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String v = kv.substring(eq + 1);
            try { v = URLDecoder.decode(v, StandardCharsets.UTF_8); } catch (IllegalArgumentException raw) { /* not encoded */ }
            m.put(kv.substring(0, eq), v);
        }
        return m;
    }
}
