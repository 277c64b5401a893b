// Replacement for the file storage (Aliyun OSS) that the app uploads recordings and videos to: an
// HTTPS listener on loopback, answering for the host HOST (stubs/backend/hosts maps it to
// 127.0.0.1; its certificate is in stubs/backend/oss.p12, trusted through oss-trust.p12). It
// takes the app's form upload (PostObject: key, policy, signature, OSSAccessKeyId, the file last),
// checks the policy that the stand-in's merchantapi/file/ossPostObject/policy handed out, keeps
// the file in memory and serves a public-read one back by GET at https://HOST:port/<key>.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static backend.J.obj;

class FileStorage {
    /** The storage's host name: bucket BUCKET under the endpoint "oss.test". */
    static final String HOST = "stand-in.oss.test";
    static final String BUCKET = "stand-in";
    static final String ACCESS_KEY_ID = "stand-in";
    private static final char[] KEYSTORE_PASSWORD = "stand-in".toCharArray();
    /** How long an upload policy holds, and the largest file it admits (the app's limit is 100 MB). */
    private static final long POLICY_SECONDS = 3600;
    private static final long MAX_BYTES = 100L * 1024 * 1024;

    /** A stored object: its bytes, its type and whether anyone may read it. */
    private static final class StoredFile {
        final byte[] bytes;
        final String type;
        final boolean publicRead;

        StoredFile(byte[] bytes, String type, boolean publicRead) {
            this.bytes = bytes;
            this.type = type;
            this.publicRead = publicRead;
        }
    }

    /**
     * Objects live only in this map, so they vanish when the process ends or when a new
     * FileStorage is made, unlike OSS, which keeps them in the bucket.
     */
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final byte[] secret = new byte[32];
    private HttpsServer server;
    private java.util.concurrent.ExecutorService workers;

    FileStorage() {
        // Policies are signed with a random secret drawn per instance rather than with an access
        // key secret, so a policy handed out by one instance fails the signature check of any
        // other instance.
        new java.security.SecureRandom().nextBytes(secret);
    }

    void listen() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore())) {
                keys.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD);
            // The default provider's TLS (under Robolectric Conscrypt, as the app's client is).
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            // The listener binds loopback on a port the system picks, so clients must take the
            // port from endpoint() rather than assume 443 as with OSS.
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in file storage: cannot listen", e);
        }
        server.createContext("/", this::serve);
        workers = java.util.concurrent.Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "stand-in-file-storage");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(workers);
        server.start();
    }

    void stop() {
        server.stop(0);
        workers.shutdown();
    }

    /** "oss.test:<port>": the app posts to "https://" + bucket + "." + this. */
    String endpoint() {
        return HOST.substring(BUCKET.length() + 1) + ":" + server.getAddress().getPort();
    }

    String baseUrl() {
        return "https://" + BUCKET + "." + endpoint() + "/";
    }

    /** The keystore beside the stand-in's sources (stubs/backend/oss.p12), from the project root or the classes. */
    private static File keystore() throws Exception {
        File f = new File("stubs/backend/oss.p12");
        java.net.URL classes = f.isFile() ? null : FileStorage.class.getProtectionDomain().getCodeSource().getLocation();
        for (File dir = classes == null ? null : new File(classes.toURI()); !f.isFile() && dir != null; dir = dir.getParentFile()) {
            f = new File(dir, "stubs/backend/oss.p12");
        }
        return f;
    }

    // ---------------------------------------------------------------- upload policy

    /**
     * OssPostObjectBean's payload: a policy admitting keys under dir/ for an hour, signed with this
     * storage's secret (HMAC-SHA1, as OSS signs), and where to post.
     */
    JsonObject policy(String dir) {
        long expire = System.currentTimeMillis() / 1000 + POLICY_SECONDS;
        String conditions = obj("expiration", java.time.Instant.ofEpochSecond(expire).toString(),
                "conditions", J.arr(J.arr("starts-with", "$key", dir + "/"), J.arr("content-length-range", 0, MAX_BYTES))).toString();
        String policy = Base64.getEncoder().encodeToString(conditions.getBytes(StandardCharsets.UTF_8));
        return obj("host", baseUrl(), "dir", dir, "policy", policy, "signature", sign(policy), "accessid", ACCESS_KEY_ID,
                "accessKeyId", ACCESS_KEY_ID, "bucket", BUCKET, "ossEndpoint", endpoint(), "expire", expire);
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- requests

    private void serve(HttpExchange ex) throws IOException {
        try {
            String key = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            // Only a form upload posted to the root and a GET are served. A PUT object upload,
            // which OSS accepts, gets 405 here.
            if ("POST".equals(ex.getRequestMethod()) && key.isEmpty()) upload(ex);
            else if ("GET".equals(ex.getRequestMethod())) download(ex, key);
            else answer(ex, 405, "MethodNotAllowed", "不支持的请求");
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "InternalError", e.toString());
        }
    }

    /** PostObject: the form's fields, then the file; stores it under the field "key". */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            answer(ex, 400, "InvalidArgument", "需要 multipart/form-data");
            return;
        }
        Map<String, byte[]> form = new LinkedHashMap<>();
        Map<String, String> partTypes = new LinkedHashMap<>();
        parseForm(Req.readAll(ex.getRequestBody()), type.substring(b + 9).replace("\"", "").trim(), form, partTypes);
        String key = field(form, "key");
        String policy = field(form, "policy");
        byte[] file = form.get("file");
        if (key.isEmpty() || file == null) {
            answer(ex, 400, "InvalidArgument", "缺少 key 或 file");
            return;
        }
        if (!ACCESS_KEY_ID.equals(field(form, "OSSAccessKeyId")) || !sign(policy).equals(field(form, "signature"))) {
            answer(ex, 403, "SignatureDoesNotMatch", "签名不符");
            return;
        }
        JsonObject p = com.google.gson.JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        if (java.time.Instant.parse(p.get("expiration").getAsString()).isBefore(java.time.Instant.now())) {
            answer(ex, 403, "AccessDenied", "上传凭证已过期");
            return;
        }
        // Only the first condition's starts-with prefix is read from the policy. The size is
        // checked against MAX_BYTES rather than the policy's content-length-range, and any other
        // condition is ignored, whereas OSS enforces each condition the policy lists.
        String dir = p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString();
        if (!key.startsWith(dir) || file.length > MAX_BYTES) {
            answer(ex, 403, "AccessDenied", "不在上传凭证允许的范围内");
            return;
        }
        files.put(key, new StoredFile(file, typeOf(key, partTypes.get("file")), "public-read".equals(field(form, "x-oss-object-acl"))
                || "public-read".equals(ex.getRequestHeaders().getFirst("x-oss-object-acl"))));
        String status = field(form, "success_action_status");
        if ("201".equals(status)) {
            byte[] xml = ("<PostResponse><Location>" + baseUrl() + key + "</Location><Bucket>" + BUCKET + "</Bucket><Key>" + key
                    + "</Key></PostResponse>").getBytes(StandardCharsets.UTF_8);
            send(ex, 201, "application/xml", xml);
        } else {
            send(ex, "200".equals(status) ? 200 : 204, null, new byte[0]);
        }
    }

    private void download(HttpExchange ex, String key) throws IOException {
        StoredFile f = files.get(key);
        // A private object is refused outright, with no signed-URL access such as OSS offers for
        // private objects.
        if (f == null) answer(ex, 404, "NoSuchKey", "文件不存在");
        else if (!f.publicRead) answer(ex, 403, "AccessDenied", "文件不可公开读取");
        else send(ex, 200, f.type, f.bytes);
    }

    private static String field(Map<String, byte[]> form, String name) {
        for (Map.Entry<String, byte[]> e : form.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return new String(e.getValue(), StandardCharsets.UTF_8);
        }
        return "";
    }

    /** The part's type, or for a bare octet stream the type its extension names. */
    private static String typeOf(String key, String partType) {
        if (partType != null && !partType.startsWith("application/octet-stream")) return partType;
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "mp4": return "video/mp4";
            case "m4a": return "audio/mp4";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            default: return "application/octet-stream";
        }
    }

    /** Splits a multipart/form-data body into its named parts (bytes) and their Content-Types. */
    static void parseForm(byte[] body, String boundary, Map<String, byte[]> parts, Map<String, String> types) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersFrom = at + delimiter.length;
            if (headersFrom + 1 < body.length && body[headersFrom] == '-' && body[headersFrom + 1] == '-') break;
            headersFrom += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String name = null, type = null;
            for (String h : new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                    if (m.find()) name = m.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                // a repeated name (several pictures sent as "files") keeps each part: "files", "files#1", ...
                String key = parts.containsKey(name) ? name + "#" + parts.size() : name;
                parts.put(key, java.util.Arrays.copyOfRange(body, headersEnd + 4, next));
                if (type != null) types.put(key, type);
            }
            at = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An OSS error: {@code <Error><Code>..</Code><Message>..</Message></Error>}. */
    private static void answer(HttpExchange ex, int status, String code, String message) throws IOException {
        send(ex, status, "application/xml", ("<Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }
}
