// Stand-in for the app's backend (the api/<Name> HTTP server, the server-time host and the version files)
// and for the Aliyun OSS storage server the pictures are put to.
// It holds no answers of its own: each api/<Name> is answered with the file <Name>.json of the answer
// folder a run gives it, an unknown name with an error envelope; every request is recorded.
// An object upload (the OSS SDK's PutObject: HTTP PUT /<bucket>/<key>, the bucket in the path as the SDK
// sends it to an address endpoint) keeps the bytes under bucket/key and is answered as the storage server
// answers a put: 200 with the ETag (the bytes' MD5), Content-MD5, x-oss-hash-crc64ecma and a request id.
// The signature is not checked.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One request as the server got it: the path after the host, and its query and form parameters. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Request(String path, Map<String, String> params, String body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    private final File answers;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    /** Listens on 127.0.0.1 at a free port; answers come from the files in the given folder. */
    public Backend(File answers) throws IOException {
        this.answers = answers;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address, ending in "/", that the app's setting leray.server takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** How many of the requests so far went to the given path. */
    public int count(String path) {
        int count = 0;
        for (Request request : requests()) {
            if (request.path.equals(path)) {
                count++;
            }
        }
        return count;
    }

    /** The bytes an object upload stored under "bucket/key", or null. */
    public byte[] object(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = read(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean put = "PUT".equals(exchange.getRequestMethod());
        if (!put && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parse(body, params);
        }
        requests.add(new Request(path, params, body));
        if (put) {
            putObject(exchange, path.substring(1), bytes);
            return;
        }

        String name = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        File file = new File(answers, name.endsWith(".json") ? name : name + ".json");
        int status = 200;
        byte[] answer;
        if (!name.isEmpty() && file.isFile()) {
            answer = Files.readAllBytes(file.toPath());
        } else if (name.isEmpty()) {
            answer = new byte[0]; // the server-time host: only the Date header is read
        } else {
            status = 404;
            answer = ("{\"code\":404,\"msg\":\"no answer for " + name + "\",\"data\":null}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private void putObject(HttpExchange exchange, String bucketAndKey, byte[] bytes) throws IOException {
        objects.put(bucketAndKey, bytes);
        byte[] md5;
        try {
            md5 = MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            hex.append(String.format("%02X", b));
        }
        // CRC-64/ECMA-182 as the storage server sums it (reflected, all ones in and out).
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
            }
        }
        exchange.getResponseHeaders().set("ETag", "\"" + hex + "\"");
        exchange.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5));
        exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(~crc));
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").substring(8).toUpperCase());
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private static void parse(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
