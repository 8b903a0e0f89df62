// Stands in for the company's server (AAA API, CSOSD file store, logger) so the plug-in can be run
// and tested without it. Not the real server; written from what the plug-in sends and reads.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The stand-in server on a loopback port:
 * POST /api/aaa/... (JSON in, JSON out, see AaaApi), POST /cloud/form/{uri} (multipart, part "file"),
 * HEAD and GET /cloud/files/{uri} (with Content-Length and Content-Md5), POST /logger.
 * State lives in memory and starts from the seed file.
 */
public final class CompanyServer {
    private static final String DEFAULT_SEED = "stubs/seed.json";
    private static final Pattern FILE_PART = Pattern.compile("(?i)[;\\s]name=\"file\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final AaaApi aaa;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> loggerRecords = new ArrayList<>();

    private CompanyServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.aaa = new AaaApi(seed);
        // the app packages are made from the seeded text and kept in the file store for download
        for (JsonObject v : AaaApi.objects(seed, "appVersions")) {
            String content = AaaApi.str(v, "content");
            files.put(AaaApi.str(v, "uri"), (content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        }
        server.createContext("/api/aaa/", this::aaa);
        server.createContext("/cloud/", this::csosd);
        server.createContext("/logger", this::logger);
    }

    /**
     * Starts the server on the loopback port (0: a free one) with the seed file (null: stubs/seed.json
     * under the working directory).
     */
    public static CompanyServer start(int port, String seedPath) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedPath == null ? DEFAULT_SEED : seedPath)),
                    StandardCharsets.UTF_8);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CompanyServer s = new CompanyServer(http, JsonParser.parseString(text).getAsJsonObject());
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: port (default 18080, the plug-in's default address), then the seed file.
     */
    public static void main(String[] args) throws InterruptedException {
        CompanyServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : null);
        System.out.println("Stand-in company server on http://127.0.0.1:" + s.port()
                + " (aaaUrl http://127.0.0.1:" + s.port() + "/, csOsdUrl http://127.0.0.1:" + s.port()
                + ", loggerUrl http://127.0.0.1:" + s.port() + "/logger)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- what tests may read

    public synchronized List<String> loggerRecords() {
        return new ArrayList<>(loggerRecords);
    }

    /**
     * Files posted to /cloud/form/{uri}, by uri.
     */
    public synchronized Map<String, byte[]> uploadedFiles() {
        return new LinkedHashMap<>(uploads);
    }

    public synchronized List<JsonObject> salesmen() {
        return copies(aaa.salesmen);
    }

    public synchronized List<JsonObject> customers() {
        return copies(aaa.customers);
    }

    public synchronized List<JsonObject> deliveryAddresses() {
        return copies(aaa.addresses);
    }

    public synchronized List<JsonObject> stock() {
        return copies(aaa.stock);
    }

    public synchronized List<JsonObject> replenishOrders() {
        return copies(aaa.replenishOrders);
    }

    public synchronized List<JsonObject> userOrders() {
        return copies(aaa.userOrders);
    }

    public synchronized List<JsonObject> payments() {
        return copies(aaa.payments);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------- handlers

    private void aaa(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex), StandardCharsets.UTF_8);
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        synchronized (this) {
            reply = aaa.handle(ex.getRequestURI().getPath().substring("/api/aaa/".length()), body);
        }
        if (reply == null) {
            send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void csosd(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] body = readAll(ex);
        if (path.startsWith("/cloud/form/") && "POST".equals(method)) {
            String uri = path.substring("/cloud/form/".length());
            byte[] file = filePart(ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (uri.isEmpty() || file == null) {
                send(ex, 400, "text/plain", "no uri or no part named file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String md5 = AaaApi.md5Hex(file);
            String claimed = ex.getRequestHeaders().getFirst("Content-MD5");
            if (claimed != null && !claimed.equalsIgnoreCase(md5)) {
                send(ex, 400, "text/plain", "Content-MD5 does not match the file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                files.put(uri, file);
                uploads.put(uri, file);
            }
            JsonObject r = AaaApi.ok();
            r.addProperty("uri", uri);
            r.addProperty("md5", md5);
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/cloud/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/cloud/files/".length()));
            }
            if (file == null) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Headers h = ex.getResponseHeaders();
            h.set("Content-Type", "application/octet-stream");
            h.set("Content-MD5", AaaApi.md5Hex(file));
            if ("HEAD".equals(method)) {
                h.set("Content-Length", String.valueOf(file.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, file.length);
                ex.getResponseBody().write(file);
            }
            ex.close();
        } else {
            send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void logger(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex), StandardCharsets.UTF_8);
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            loggerRecords.add(body);
        }
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(AaaApi.ok()).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The content of the multipart part named "file", or null.
     */
    private static byte[] filePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so the part's bytes come out unchanged
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !FILE_PART.matcher(part.substring(0, headEnd)).find()) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }
}
