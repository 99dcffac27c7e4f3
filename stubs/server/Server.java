// A stand-in for the school's API server, written for this project's tests. The real server can't
// be had, so this small working replacement answers the paths the app calls. It routes by path
// alone (all the API host names are one API), keeps what is posted in memory, starting from
// stubs/server/seed.json, and builds every answer from the data it holds.
//
// Run from the repository root:
//   java -cp <gson jar> stubs/server/Server.java --init   makes target/stub-server.p12 and exits
//   java -cp <gson jar> stubs/server/Server.java          serves https://127.0.0.1:443
// System properties: -Dport=8443 (default 443), -Dseed=..., -Dhosts=..., -Dkeystore=...
// The app's JVM trusts it with -Djavax.net.ssl.trustStore=target/stub-server.p12 and maps the host
// names with -Djdk.net.hosts.file=stubs/server/hosts; the certificate names come from that file.

import com.google.gson.*;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Path KEYSTORE = Paths.get(System.getProperty("keystore", "target/stub-server.p12"));
    static final Path SEED = Paths.get(System.getProperty("seed", "stubs/server/seed.json"));
    static final Path HOSTS = Paths.get(System.getProperty("hosts", "stubs/server/hosts"));
    static final String PASS = "changeit", ALIAS = "stub-server";
    static final String MEDIA_URL = "https://api.service.example/media/";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final Set<String> ADMINS = Set.of("principal", "branchadmin", "orgadmin", "subadmin", "admin", "coordinator");
    static final String[] MODES = {"absent", "present", "lateArrival", "halfDay", "leave", "earlyGoing"};

    // Held in memory, guarded by the class lock (one request at a time).
    static JsonObject settings, school;
    static Map<String, List<JsonObject>> db;  // collection name (lower case, path-like) -> objects
    static Map<String, Set<Long>> sessions;   // session id -> the user ids it may act for
    static Map<Long, byte[]> media;
    static Map<Long, String> mediaType;
    static final List<JsonObject> requestLog = new ArrayList<>();
    static long nextId;

    public static void main(String[] args) throws Exception {
        ensureKeystore();
        if (Arrays.asList(args).contains("--init")) return;
        load();
        int port = Integer.getInteger("port", 443);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYSTORE)) { ks.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("Stub API server listening on https://127.0.0.1:" + port);
    }

    // ---------------------------------------------------------------- certificate

    static List<String> hostNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(HOSTS)) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) if (!names.contains(parts[i])) names.add(parts[i]);
        }
        return names;
    }

    /** Runs the JDK's keytool when the keystore is missing or lacks a name of the hosts file. */
    static void ensureKeystore() throws Exception {
        List<String> names = hostNames();
        if (Files.exists(KEYSTORE) && keystoreCovers(names)) return;
        if (KEYSTORE.getParent() != null) Files.createDirectories(KEYSTORE.getParent());
        Files.deleteIfExists(KEYSTORE);
        String san = names.stream().map(n -> "dns:" + n).collect(Collectors.joining(",")) + ",ip:127.0.0.1";
        // Certificates are stored unencrypted and without a MAC, so a JVM can use the file as its
        // trust store without a password; the private key stays protected by the store password.
        List<String> cmd = List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
                "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + (names.isEmpty() ? "localhost" : names.get(0)) + ", O=School API stand-in",
                "-ext", "SAN=" + san, "-keystore", KEYSTORE.toString(), "-storetype", "PKCS12",
                "-storepass", PASS, "-keypass", PASS);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + cmd);
        System.out.println("Wrote " + KEYSTORE + " for " + names);
    }

    static boolean keystoreCovers(List<String> names) {
        try (InputStream in = Files.newInputStream(KEYSTORE)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASS.toCharArray());
            X509Certificate c = (X509Certificate) ks.getCertificate(ALIAS);
            c.checkValidity();
            Set<String> have = new HashSet<>();
            for (List<?> san : c.getSubjectAlternativeNames()) have.add(String.valueOf(san.get(1)));
            return have.containsAll(names);
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- state

    static void load() throws IOException {
        JsonObject seed = parse(Files.readString(SEED)).getAsJsonObject();
        db = new LinkedHashMap<>();
        sessions = new HashMap<>();
        media = new HashMap<>();
        mediaType = new HashMap<>();
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        school = seed.has("school") ? seed.getAsJsonObject("school") : new JsonObject();
        long max = 10000;
        String now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            String name = e.getKey().toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                if (!o.has("updatedOn")) o.addProperty("updatedOn", now);
                max = Math.max(max, lng(o, keyOf(name)));
                list.add(o);
            }
            db.put(name, list);
        }
        nextId = max + 1;
    }

    static String keyOf(String col) {
        return switch (col) {
            case "channels" -> "channelId";
            case "channelmessages" -> "messageId";
            case "store/orders" -> "orderId";
            default -> "id";
        };
    }

    static List<JsonObject> col(String name) { return db.computeIfAbsent(name.toLowerCase(), k -> new ArrayList<>()); }

    static JsonObject byKey(String colName, Object value) { return byKey(col(colName), keyOf(colName.toLowerCase()), String.valueOf(value)); }

    static JsonObject byKey(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (same(gi(o, key), value)) return o;
        return null;
    }

    static JsonObject add(String colName, JsonObject o) { col(colName).add(touch(o)); return o; }

    static long newId() { return nextId++; }

    static String now() { return ISO.format(Instant.now()); }

    static JsonObject touch(JsonObject o) { o.addProperty("updatedOn", now()); return o; }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray views(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(f.apply(o));
        return a;
    }

    static JsonArray copies(List<JsonObject> list) { return views(list, JsonObject::deepCopy); }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Req {
        String method, path, rawPath, token;
        String[] seg;
        Map<String, String> q = new LinkedHashMap<>();
        JsonElement json;
        Headers headers;
        long uid;
        JsonObject user;

        String q(String k) { return q.get(k.toLowerCase()); }
        long ql(String k) { return toLong(q(k)); }
        JsonObject obj() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        JsonArray array() { return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray(); }
        String role() { return user == null ? "" : str(user, "role"); }
        boolean parent() { return "user".equalsIgnoreCase(role()); }
        boolean admin() { return ADMINS.contains(role().toLowerCase()); }
    }

    record Res(int status, Object body, String type) {
        Res(int status, Object body) { this(status, body, "application/json; charset=utf-8"); }
    }

    static Res ok(Object body) { return new Res(200, body); }
    static Res res(int status, Object body) { return new Res(status, body); }
    static Res error(int status, String message) { return res(status, obj("status", status, "message", message)); }
    static Res notFound(Req r) { return error(404, "Nothing at " + r.method + " /" + r.path); }

    static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.headers = ex.getRequestHeaders();
        r.rawPath = ex.getRequestURI().toString(); // raw, so that "//x" is not read as a host
        int qi = r.rawPath.indexOf('?');
        String rawQuery = qi < 0 ? null : r.rawPath.substring(qi + 1);
        // Case-insensitive, trailing and doubled slashes ignored.
        r.path = Arrays.stream(decode(qi < 0 ? r.rawPath : r.rawPath.substring(0, qi)).split("/")).filter(s -> !s.isEmpty())
                .collect(Collectors.joining("/")).toLowerCase();
        r.seg = r.path.isEmpty() ? new String[0] : r.path.split("/");
        if (rawQuery != null) for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            if (!pair.isEmpty()) r.q.put(decode(i < 0 ? pair : pair.substring(0, i)).toLowerCase(), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        try { r.json = body.isBlank() ? null : parse(body); } catch (Exception e) { r.json = null; }
        Res res;
        synchronized (Server.class) {
            try {
                if (r.json != null) r.json = storeMedia(r.json);
                res = route(r);
            } catch (Exception e) {
                e.printStackTrace();
                res = error(500, "Stub server error: " + e);
            }
            if (!r.path.startsWith("__")) record(r, body, res.status());
        }
        byte[] out = res.body() instanceof byte[] b ? b
                : GSON.toJson(res.body() instanceof JsonElement j ? j : GSON.toJsonTree(res.body())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type());
        ex.sendResponseHeaders(res.status(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Percent escapes only; a '+' stays a '+', because the app does not encode its query values. */
    static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static void record(Req r, String body, int status) {
        JsonObject h = new JsonObject();
        r.headers.forEach((k, v) -> h.addProperty(k.toLowerCase(), String.join(",", v)));
        requestLog.add(obj("method", r.method, "path", r.rawPath, "headers", h, "body", body, "status", status, "time", now()));
    }

    /** Lenient JSON: single-quoted keys and unquoted strings in arrays are accepted. */
    static JsonElement parse(String s) {
        JsonReader reader = new JsonReader(new StringReader(s));
        reader.setStrictness(Strictness.LENIENT);
        return JsonParser.parseReader(reader);
    }

    /** Any posted {"stream": base64, ...} is kept as media and replaced by its url and attachmentId. */
    static JsonElement storeMedia(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, storeMedia(a.get(i)));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement stream = o.get("stream");
            if (stream != null && stream.isJsonPrimitive()) {
                long id = newId();
                byte[] bytes;
                try { bytes = Base64.getMimeDecoder().decode(stream.getAsString()); } catch (Exception x) { bytes = stream.getAsString().getBytes(StandardCharsets.UTF_8); }
                media.put(id, bytes);
                mediaType.put(id, str(o, "mimeType").isEmpty() ? "application/octet-stream" : str(o, "mimeType"));
                o.remove("stream");
                o.addProperty("url", MEDIA_URL + id);
                if (!o.has("attachmentId")) o.addProperty("attachmentId", id);
            }
            for (String k : new ArrayList<>(o.keySet())) o.add(k, storeMedia(o.get(k)));
        }
        return e;
    }

    static final Map<String, Pattern> PATTERNS = new ConcurrentHashMap<>();

    static Matcher m(Req r, String method, String regex) {
        if (!method.equals("*") && !r.method.equals(method)) return null;
        Matcher mm = PATTERNS.computeIfAbsent(regex, Pattern::compile).matcher(r.path);
        return mm.matches() ? mm : null;
    }

    // ---------------------------------------------------------------- routing

    interface Handler { Res handle(Req r) throws Exception; }

    static final List<Handler> HANDLERS = List.of(Server::users, Server::children, Server::contacts, Server::channels,
            Server::notifications, Server::wall, Server::fees, Server::store, Server::storeOrders, Server::attendance,
            Server::attendanceAreaAndFees, Server::library, Server::events, Server::incidentsConcernsTracker, Server::daycareHealth,
            Server::classrooms, Server::questionnaires, Server::profileSettings, Server::daycareFeedback, Server::aliases);

    static Res route(Req r) throws Exception {
        Matcher mm;
        // For tests only, not part of the school's API: the log of requests received and a reset to the seed.
        if (r.path.equals("__requests")) {
            if (r.method.equals("DELETE")) requestLog.clear();
            return ok(GSON.toJsonTree(requestLog));
        }
        if (m(r, "POST", "__reset") != null) { load(); requestLog.clear(); return ok(obj("status", "reset")); }

        // Calls made before there is a session.
        if (m(r, "POST", "login") != null) return login(r);
        if (r.path.startsWith("resetpassword")) return resetPassword(r);
        if (m(r, "*", "user/forgotpassword") != null) {
            JsonObject u = userByLogin(r.q("email"));
            return u == null ? error(404, "This email id is not registered") : ok(obj("message", "A reset link was sent to " + str(u, "email")));
        }
        if (m(r, "GET", "version") != null) {
            String given = Optional.ofNullable(r.q("version")).orElse(Optional.ofNullable(r.headers.getFirst("version")).orElse(r.headers.getFirst("app-version")));
            String latest = str(settings, "latestVersion");
            return ok(obj("latestVersion", latest, "forceUpdate", bool(settings, "forceUpdate"),
                    "upgradeRequired", given != null && compareVersions(given, latest) < 0));
        }
        if ((mm = m(r, "GET", "media/(\\d+)")) != null) return mediaBytes(toLong(mm.group(1)));

        // Start, login and account: a country's sign-in methods (asked before a session) and the
        // exchange of a stored session for a new token (the answer is the token as a JSON string).
        if ((mm = m(r, "GET", "country/config/([a-z]+)")) != null) {
            JsonObject c = byKey(col("countries"), "code", mm.group(1));
            return c == null ? notFound(r) : ok(obj("verificationMethods", c.get("verificationMethods")));
        }
        if (m(r, "POST", "migrate") != null) {
            Res refused = authenticate(r);
            if (refused != null) return refused;
            sessions.remove(r.token);
            return ok(new JsonPrimitive(newSession(r.user)));
        }

        Res denied = authenticate(r);
        if (denied != null) return denied;
        for (Handler h : HANDLERS) {
            Res res = h.handle(r);
            if (res != null) return res;
        }
        return generic(r);
    }

    /** Every other call needs "Authorization: Basic <session id>" and a user-id of that session (0 = its first user). */
    static Res authenticate(Req r) {
        String authorization = r.headers.getFirst("Authorization");
        if (authorization == null || authorization.isBlank()) return error(401, "Missing Authorization header");
        String token = authorization.trim().regionMatches(true, 0, "Basic ", 0, 6) ? authorization.trim().substring(6).trim() : authorization.trim();
        Set<Long> ids = sessions.get(token);
        if (ids == null) return error(401, "Unknown or expired session");
        String uidHeader = r.headers.getFirst("user-id");
        if (uidHeader == null) return error(401, "Missing user-id header");
        long uid = toLong(uidHeader) == 0 ? ids.iterator().next() : toLong(uidHeader);
        if (!ids.contains(uid)) return error(401, "user-id " + uid + " does not belong to this session");
        r.uid = uid;
        r.token = token;
        r.user = byKey("users", uid);
        return null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? toLong(x[i]) : 0, i < y.length ? toLong(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---------------------------------------------------------------- login, OTP, user

    static JsonObject userByLogin(String login) {
        if (login == null || login.isBlank()) return null;
        String digits = login.replaceAll("\\D", "");
        for (JsonObject u : col("users")) {
            if (login.equalsIgnoreCase(str(u, "username")) || login.equalsIgnoreCase(str(u, "email"))) return u;
            String nn = str(u.getAsJsonObject("phone"), "nationalNumber");
            if (!nn.isEmpty() && digits.endsWith(nn)) return u;
        }
        return null;
    }

    static Res login(Req r) {
        JsonObject u = userByLogin(str(r.obj(), "username"));
        String password = str(r.obj(), "password");
        if (u == null || password.isEmpty() || !password.equals(str(u, "password"))) return res(401, obj("status", "failure"));
        if (bool(u, "locked")) return res(403, obj("status", "accountLocked"));
        return ok(authFor(u, newSession(u)));
    }

    static String newSession(JsonObject u) {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        Set<Long> ids = new LinkedHashSet<>(List.of(lng(u, "id")));
        for (JsonElement e : arr(u, "linkedUserIds")) ids.add(e.getAsLong());
        sessions.put(token, ids);
        return token;
    }

    /** The Authorization object the app reads after a login. */
    static JsonObject authFor(JsonObject u, String token) {
        JsonArray all = new JsonArray();
        for (long id : sessions.get(token)) {
            JsonObject v = byKey("users", id);
            if (v != null) all.add(obj("id", id, "firstName", str(v, "firstName"), "lastName", str(v, "lastName"),
                    "fullName", fullName(v), "role", str(v, "role"), "instituteName", str(school, "name")));
        }
        return obj("status", "success", "userId", lng(u, "id"), "session", obj("id", token), "role", str(u, "role"),
                "school", schoolView(), "allUsers", all);
    }

    static JsonObject schoolView() {
        JsonObject s = school.deepCopy();
        s.remove("stops");
        s.remove("paymentConfig");
        return s;
    }

    static Res resetPassword(Req r) {
        if (r.method.equals("GET") && r.path.matches("resetpassword/getotp(byemail)?")) {
            // 1: registered, an OTP was sent; 0: not registered (the app's OTP request reads an Int).
            return ok(new JsonPrimitive(userByLogin(r.q("phoneNumber") != null ? r.q("phoneNumber") : r.q("email")) == null ? 0 : 1));
        }
        if (!r.method.equals("POST")) return notFound(r);
        JsonObject b = r.obj(), u = userByLogin(str(b, "UserName"));
        if (u == null) return res(404, obj("status", "notRegistered"));
        boolean otpOk = str(b, "Otp").equals(str(settings, "otp"));
        switch (r.path) {
            case "resetpassword/verify":
                return ok(obj("status", otpOk ? "success" : "failed"));
            case "resetpassword/verifyotp":
                if (!otpOk) return ok(obj("status", "failed"));
                if (str(u, "password").isEmpty()) return ok(obj("status", "success")); // must set a password first
                u.remove("locked");
                return ok(obj("status", "loggedIn", "loginResponse", authFor(u, newSession(u))));
            case "resetpassword":
                if (!otpOk) return ok(obj("status", "failure"));
                if (str(b, "Password").isEmpty()) return error(400, "Password is required");
                u.addProperty("password", str(b, "Password"));
                u.remove("locked");
                touch(u);
                return ok(authFor(u, newSession(u)));
            default:
                return notFound(r);
        }
    }

    static Res users(Req r) throws Exception {
        Matcher mm;
        if ((mm = m(r, "GET", "login(?:/(\\d+))?")) != null) {
            long id = mm.group(1) == null ? r.uid : toLong(mm.group(1));
            if (!sessions.get(r.token).contains(id)) return error(401, "user " + id + " does not belong to this session");
            return ok(authFor(byKey("users", id), r.token));
        }
        if (m(r, "GET", "user") != null) return ok(userView(r.user));
        if (m(r, "PUT", "user") != null) {
            JsonObject b = r.obj();
            for (String k : b.keySet()) {
                if (Set.of("id", "password", "username", "role", "locked", "linkedUserIds").contains(k)) continue;
                r.user.add(k.equals("firstname") ? "firstName" : k.equals("lastname") ? "lastName" : k, b.get(k));
            }
            photoToImageUrl(r.user);
            touch(r.user);
            return ok(userView(r.user));
        }
        if (m(r, "GET", "school") != null) return ok(schoolView());
        if (m(r, "GET", "jwttoken/getjwttoken") != null) {
            Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
            String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            String payload = enc.encodeToString(obj("userId", r.uid, "role", r.role(), "iat", Instant.now().getEpochSecond()).toString().getBytes(StandardCharsets.UTF_8));
            // The header names HS256, which in JWT means an HMAC-SHA256 keyed by a secret. This
            // third part is instead a plain SHA-256 digest of the header, the payload and the
            // session id joined together, so it does not match what an HS256 check with any key
            // computes.
            String sig = enc.encodeToString(MessageDigest.getInstance("SHA-256").digest((head + "." + payload + r.token).getBytes(StandardCharsets.UTF_8)));
            return ok(obj("message", head + "." + payload + "." + sig));
        }
        return null;
    }

    static void photoToImageUrl(JsonObject o) {
        JsonElement photo = o.remove("photo");
        if (photo != null && photo.isJsonObject() && photo.getAsJsonObject().has("url")) o.add("imageUrl", photo.getAsJsonObject().get("url"));
    }

    /** The UserResponse the app reads: the user without secrets, plus modules, children and years. */
    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : List.of("password", "username", "locked", "linkedUserIds")) v.remove(k);
        JsonObject defaults = obj("modules", school.get("modules"), "permissions", new JsonArray(), "academicYears", school.get("academicYears"),
                "schoolBranchId", school.get("schoolBranchId"), "showControlNumber", false, "isCollege", false, "ignoreRoles", new JsonArray());
        for (String k : defaults.keySet()) if (!v.has(k)) v.add(k, defaults.get(k));
        v.add("children", views(col("children").stream().filter(c -> lng(c, "parentId") == lng(u, "id")).toList(), Server::childView));
        return v;
    }

    static String fullName(JsonObject o) {
        return (str(o, "firstName") + " " + str(o, "middleName") + " " + str(o, "lastName")).trim().replaceAll("\\s+", " ");
    }

    // ---------------------------------------------------------------- children, grades, contacts, tags

    static JsonObject childView(JsonObject c) {
        JsonObject v = c.deepCopy();
        if (!v.has("fullName")) v.addProperty("fullName", fullName(c));
        JsonObject g = byKey("grades", lng(c, "gradeId"));
        if (g != null) v.add("grade", g.deepCopy());
        JsonObject p = c.has("parentId") ? byKey("users", lng(c, "parentId")) : null;
        if (p != null) {
            JsonObject ad = p.getAsJsonObject("address");
            String address = ad == null ? "" : ad.entrySet().stream().map(e -> e.getValue().getAsString()).collect(Collectors.joining(", "));
            v.add("parent", obj("id", lng(p, "id"), "firstName", str(p, "firstName"), "lastName", str(p, "lastName"), "addressText", address));
        }
        return v;
    }

    static List<JsonObject> visibleChildren(Req r) {
        JsonArray grades = arr(r.user, "gradeIds");
        return col("children").stream().filter(c -> r.parent() ? lng(c, "parentId") == r.uid
                : r.admin() || grades.size() == 0 || contains(grades, str(c, "gradeId"))).toList();
    }

    static Res children(Req r) {
        Matcher mm;
        Instant newer = time(r.q("newerThan"));
        if (m(r, "GET", "school/children") != null)
            return ok(obj("children", views(visibleChildren(r).stream().filter(c -> isNewer(c, newer)).toList(), Server::childView), "requestDateTime", now()));
        if (m(r, "GET", "school/children/daycare") != null)
            return ok(views(visibleChildren(r).stream().filter(c -> bool(c, "inDayCare")).toList(), Server::childView));
        if ((mm = m(r, "GET", "school/children/(\\d+)")) != null) {
            JsonObject c = byKey("children", mm.group(1));
            return c == null ? notFound(r) : ok(childView(c));
        }
        if (m(r, "POST", "school/children") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.array()) {
                JsonObject c = byKey("children", id.getAsString());
                if (c != null) out.add(childView(c));
            }
            return ok(out);
        }
        if (m(r, "PUT", "school/children/profile") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.obj(), "children")) {
                JsonObject in = e.getAsJsonObject(), c = byKey("children", str(in, "id"));
                if (c == null) continue;
                for (String k : in.keySet()) if (!k.equals("id")) c.add(k, in.get(k));
                photoToImageUrl(c);
                out.add(childView(touch(c)));
            }
            return ok(obj("children", out));
        }
        if (m(r, "GET", "school/grades") != null) {
            Set<Long> own = visibleChildren(r).stream().map(c -> lng(c, "gradeId")).collect(Collectors.toSet());
            return ok(obj("grades", copies(col("grades").stream().filter(g -> (!r.parent() || own.contains(lng(g, "id"))) && isNewer(g, newer)).toList()),
                    "requestDateTime", now()));
        }
        if ((mm = m(r, "GET", "school/checkholiday/(\\d+)/(\\d+)/(\\d+)")) != null) {
            LocalDate d = date(mm.group(1) + "-" + mm.group(2) + "-" + mm.group(3));
            JsonObject h = holiday(d);
            boolean sunday = d.getDayOfWeek() == DayOfWeek.SUNDAY;
            return ok(obj("date", d.toString(), "isHoliday", h != null || sunday, "name", h != null ? str(h, "name") : sunday ? "Sunday" : null));
        }
        return null;
    }

    static Res contacts(Req r) {
        Matcher mm;
        if (m(r, "GET", "contacts") != null) {
            Instant newer = time(r.q("newerThan"));
            JsonArray list = new JsonArray();
            for (JsonObject u : col("users")) {
                if (lng(u, "id") == r.uid || (r.parent() && "user".equalsIgnoreCase(str(u, "role"))) || !isNewer(u, newer)) continue;
                JsonObject v = userView(u);
                for (String k : List.of("permissions", "modules", "academicYears", "ignoreRoles", "gradeIds")) v.remove(k);
                list.add(v);
            }
            return ok(obj("contacts", list, "tags", copies(myTags(r)), "requestDateTime", now()));
        }
        if (m(r, "GET", "tag") != null) return ok(copies(myTags(r)));
        if (m(r, "POST", "tag") != null)
            return ok(add("tags", obj("id", newId(), "name", str(r.obj(), "name"), "ownerId", r.uid, "members", members(arr(r.obj(), "members")))));
        if ((mm = m(r, "*", "tag/(\\d+)")) != null) {
            JsonObject t = byKey("tags", mm.group(1));
            if (t == null || lng(t, "ownerId") != r.uid) return notFound(r);
            if (r.method.equals("DELETE")) { col("tags").remove(t); return ok(obj("id", lng(t, "id"))); }
            if (!r.method.equals("PUT")) return null;
            if (r.obj().has("members")) t.add("members", members(arr(r.obj(), "members")));
            if (r.obj().has("name")) t.addProperty("name", str(r.obj(), "name"));
            return ok(touch(t));
        }
        return null;
    }

    static List<JsonObject> myTags(Req r) { return col("tags").stream().filter(t -> lng(t, "ownerId") == r.uid).toList(); }

    static JsonArray members(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) out.add(e.isJsonObject() ? e : obj("id", e.getAsLong()));
        return out;
    }

    // ---------------------------------------------------------------- channels and their messages

    static boolean channelVisible(Req r, JsonObject ch) {
        if (!r.parent()) return true;
        if ("AllTeacher".equalsIgnoreCase(str(ch, "type"))) return false;
        return str(ch, "gradeId").isEmpty() || visibleChildren(r).stream().anyMatch(c -> lng(c, "gradeId") == lng(ch, "gradeId"));
    }

    /** Who hears of a channel's messages: its grade's parents and teachers, all staff, or everyone. */
    static Set<Long> audience(JsonObject ch) {
        Set<Long> to = new LinkedHashSet<>();
        for (JsonObject u : col("users")) {
            boolean parent = "user".equalsIgnoreCase(str(u, "role"));
            long id = lng(u, "id");
            if ("AllTeacher".equalsIgnoreCase(str(ch, "type")) ? !parent
                    : str(ch, "gradeId").isEmpty() || (parent
                    ? col("children").stream().anyMatch(c -> lng(c, "parentId") == id && lng(c, "gradeId") == lng(ch, "gradeId"))
                    : contains(arr(u, "gradeIds"), str(ch, "gradeId")))) to.add(id);
        }
        return to;
    }

    static void notify(Collection<Long> to, long from, String type, String message, long childId, JsonObject meta) {
        for (long u : to)
            if (u != from && u != 0) add("notifications", obj("id", newId(), "toUserId", u, "fromUserId", from, "type", type, "message", message,
                    "timestamp", now(), "childId", childId, "storeOrderId", 0, "meta", meta.deepCopy()));
    }

    static void announce(JsonObject msg) {
        JsonObject ch = byKey("channels", lng(msg, "channelId"));
        if (ch == null || !"approved".equals(str(msg, "status"))) return;
        notify(audience(ch), lng(msg, "createdById"), "Channel", str(msg, "text"), 0, obj("type", str(ch, "type"), "channelId", lng(ch, "channelId"),
                "messageId", lng(msg, "messageId"), "messageText", str(msg, "text"), "createdById", lng(msg, "createdById"), "createdByName", str(msg, "createdByName")));
    }

    static JsonObject newChannelMessage(Req r, JsonObject body, long channelId) {
        JsonObject ch = byKey("channels", channelId), msg = body.deepCopy();
        msg.remove("channelIds");
        boolean approval = ch != null && bool(ch, "requiresApproval") && !r.admin();
        JsonObject fields = obj("messageId", newId(), "channelId", channelId, "createdById", r.uid, "createdByName", fullName(r.user),
                "createdOn", now(), "isDeleted", false, "status", approval ? "pendingApproval" : "approved");
        fields.entrySet().forEach(e -> msg.add(e.getKey(), e.getValue()));
        if (!msg.has("attachments")) msg.add("attachments", new JsonArray());
        add("channelMessages", msg);
        announce(msg);
        return msg;
    }

    static JsonArray messages(Predicate<JsonObject> p, long newerThanId, long limit) {
        return views(col("channelMessages").stream().filter(p).filter(x -> lng(x, "messageId") > newerThanId)
                .sorted(Comparator.comparingLong(x -> lng(x, "messageId"))).limit(limit <= 0 ? Long.MAX_VALUE : limit).toList(), Server::messageView);
    }

    /** A notice-board message as the app reads it: with its author and its channel's name. */
    static JsonObject messageView(JsonObject x) {
        JsonObject v = x.deepCopy(), u = byKey("users", lng(x, "createdById")), ch = byKey("channels", lng(x, "channelId"));
        if (!v.has("createdBy")) v.add("createdBy", obj("id", lng(x, "createdById"), "firstName", u != null ? str(u, "firstName") : str(x, "createdByName"),
                "lastName", u != null ? str(u, "lastName") : "", "designation", u != null ? str(u, "designation") : ""));
        if (!v.has("channelName") && ch != null) v.addProperty("channelName", str(ch, "name"));
        if (!v.has("updatedOn")) v.addProperty("updatedOn", str(x, "createdOn"));
        if (!v.has("isReplyEnabled") && v.has("replyEnabled")) v.add("isReplyEnabled", v.get("replyEnabled"));
        return v;
    }

    static Res channels(Req r) {
        Matcher mm;
        if (m(r, "GET", "channels") != null) return ok(copies(col("channels").stream().filter(c -> channelVisible(r, c)).toList()));
        if (m(r, "GET", "virtualclassroom") != null) {
            JsonObject ch = byKey("channels", r.q("channelId"));
            return ch == null || str(ch, "virtualClassroomUrl").isEmpty() ? notFound(r) : ok(obj("message", str(ch, "virtualClassroomUrl")));
        }
        if (m(r, "GET", "channelmessages/pending") != null)
            return ok(messages(x -> "pendingApproval".equals(str(x, "status")) && !bool(x, "isDeleted"), 0, 0));
        if ((mm = m(r, "GET", "channelmessages/all/newerthan/(\\d+)(?:/(\\d+))?")) != null)
            return ok(messages(x -> true, toLong(mm.group(1)), toLong(mm.group(2))));
        // The app's newer-than form repeats "ChannelMessages/All" after the status; both forms are served.
        if ((mm = m(r, "GET", "channelmessages/(approved|rejected)(?:/(?:channelmessages/)?(?:all/)?newerthan/(\\d+)(?:/(\\d+))?)?")) != null) {
            String status = mm.group(1);
            return ok(messages(x -> status.equalsIgnoreCase(str(x, "status")), toLong(mm.group(2)), toLong(mm.group(3))));
        }
        if ((mm = m(r, "POST", "channelmessages/(approve|reject|edit)(?:/(\\d+))?")) != null) {
            JsonObject x = byKey("channelMessages", mm.group(2) != null ? mm.group(2) : str(r.obj(), "id"));
            if (x == null) return notFound(r);
            switch (mm.group(1)) {
                case "approve" -> { x.addProperty("status", "approved"); x.addProperty("approvedById", r.uid); announce(x); }
                case "reject" -> { x.addProperty("status", "rejected"); x.addProperty("reason", str(r.obj(), "reason")); }
                default -> x.addProperty("text", str(r.obj(), "text"));
            }
            return ok(touch(x));
        }
        if ((mm = m(r, "GET", "channelmessages/(\\d+)/newerthan/(\\d+)")) != null) {
            long channelId = toLong(mm.group(1));
            JsonArray out = messages(x -> lng(x, "channelId") == channelId && ("approved".equals(str(x, "status")) || lng(x, "createdById") == r.uid || r.admin()),
                    toLong(mm.group(2)), r.q("limit") == null ? 20 : r.ql("limit"));
            // A notice the user replied to (POST wall with its channelMessageId) carries that thread, which the user's next reply goes into.
            for (JsonElement e : out) col("wall").stream().filter(t -> lng(t, "createdById") == r.uid && lng(t, "channelMessageId") == lng(e.getAsJsonObject(), "messageId"))
                    .findFirst().ifPresent(t -> e.getAsJsonObject().addProperty("threadId", lng(t, "id")));
            return ok(out);
        }
        if (m(r, "POST", "channelmessages(?:/multiple)?") != null) {
            JsonArray ids = arr(r.obj(), "channelIds").deepCopy();
            if (ids.size() == 0 && r.obj().has("channelId")) ids.add(r.obj().get("channelId"));
            if (ids.size() == 0) return error(400, "channelIds is required");
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) out.add(newChannelMessage(r, r.obj(), id.getAsLong()));
            return ok(out);
        }
        if ((mm = m(r, "DELETE", "channelmessages/(\\d+)")) != null) {
            JsonObject x = byKey("channelMessages", mm.group(1));
            if (x == null) return notFound(r);
            x.addProperty("isDeleted", true);
            return ok(touch(x));
        }
        if (m(r, "POST", "channelmessagestate/markasread") != null) {
            int n = 0;
            for (JsonElement id : r.array()) {
                long mid = id.getAsLong();
                if (col("channelMessageState").stream().anyMatch(s -> lng(s, "messageId") == mid && lng(s, "userId") == r.uid)) continue;
                add("channelMessageState", obj("id", newId(), "messageId", mid, "userId", r.uid, "readDate", now()));
                n++;
            }
            return ok(obj("marked", n));
        }
        if ((mm = m(r, "GET", "channelmessagestate/(\\d+)")) != null) {
            long mid = toLong(mm.group(1));
            JsonArray out = new JsonArray();
            for (JsonObject s : col("channelMessageState")) {
                if (lng(s, "messageId") != mid) continue;
                JsonObject u = byKey("users", lng(s, "userId")), v = s.deepCopy();
                if (u != null) for (String k : List.of("firstName", "lastName", "role", "imageUrl")) if (u.has(k)) v.add(k, u.get(k));
                out.add(v);
            }
            return ok(out);
        }
        return null;
    }

    // ---------------------------------------------------------------- notifications

    static Res notifications(Req r) {
        Matcher mm = m(r, "GET", "notifications(?:/(newerthan|olderthan)/(\\d+))?");
        if (mm == null) return null;
        long cursor = toLong(mm.group(2));
        boolean newer = "newerthan".equals(mm.group(1)), older = "olderthan".equals(mm.group(1));
        // A parent is reminded once on the day of each own child's birthday (day and month of dateOfBirth).
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        for (JsonObject c : col("children"))
            if (lng(c, "parentId") == r.uid && str(c, "dateOfBirth").length() >= 10 && str(c, "dateOfBirth").substring(4, 10).equals(today.substring(4))
                    && col("notifications").stream().noneMatch(n -> "BirthdayReminder".equals(str(n, "type")) && lng(n, "childId") == lng(c, "id") && str(n, "timestamp").startsWith(today)))
                add("notifications", obj("id", newId(), "toUserId", r.uid, "fromUserId", 0, "type", "BirthdayReminder", "message", "Today is " + str(c, "firstName") + "'s birthday.",
                        "timestamp", now(), "childId", lng(c, "id"), "storeOrderId", 0,
                        "context", obj("idntifier", "pn-child-birthday-v1", "childId", lng(c, "id"), "childName", str(c, "firstName"))));
        List<JsonObject> list = col("notifications").stream().filter(n -> lng(n, "toUserId") == r.uid)
                .filter(n -> !newer || lng(n, "id") > cursor).filter(n -> !older || lng(n, "id") < cursor)
                .sorted(Comparator.comparingLong((JsonObject n) -> lng(n, "id")).reversed()).limit(r.q("limit") == null ? 100 : r.ql("limit")).toList();
        return ok(obj("notifications", copies(list),
                "newerThanId", list.isEmpty() ? (newer ? cursor : 0) : lng(list.get(0), "id"),
                "olderThanId", list.isEmpty() ? (older ? cursor : 0) : lng(list.get(list.size() - 1), "id")));
    }

    // ---------------------------------------------------------------- wall (parent connect)

    static boolean wallParty(Req r, JsonObject t) {
        return r.admin() || lng(t, "createdById") == r.uid || lng(t, "toUserId") == r.uid;
    }

    /** A thread about a notice is also shown to the notice's author, among the notice's replies. */
    static boolean wallVisible(Req r, JsonObject t) {
        if (wallParty(r, t)) return true;
        JsonObject cm = t.has("channelMessageId") ? byKey("channelMessages", lng(t, "channelMessageId")) : null;
        return cm != null && lng(cm, "createdById") == r.uid;
    }

    /** {thread, item}: a thread, or a reply inside one, whose key (id or broadcastId) is the given id. */
    static JsonObject[] wallItem(String key, long id) {
        if (id == 0) return null;
        for (JsonObject t : col("wall")) {
            if (lng(t, key) == id) return new JsonObject[]{t, t};
            for (JsonElement e : arr(t, "replies")) if (lng(e.getAsJsonObject(), key) == id) return new JsonObject[]{t, e.getAsJsonObject()};
        }
        return null;
    }

    static JsonArray wallByStatus(String status, long newerThanId, long limit) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : col("wall")) {
            if (status.equals(str(t, "status"))) out.add(t);
            for (JsonElement e : arr(t, "replies")) if (status.equals(str(e.getAsJsonObject(), "status"))) out.add(e.getAsJsonObject());
        }
        return copies(out.stream().filter(x -> lng(x, "id") > newerThanId).sorted(Comparator.comparingLong(x -> lng(x, "id")))
                .limit(limit <= 0 ? Long.MAX_VALUE : limit).toList());
    }

    static Res wallPage(Req r, Predicate<JsonObject> which, boolean withOlderDate) {
        Instant newer = time(r.q("newerThanDateTime"));
        long older = r.ql("olderThan");
        List<JsonObject> page = col("wall").stream().filter(which).filter(t -> wallVisible(r, t)).filter(t -> isNewer(t, newer))
                .filter(t -> older == 0 || lng(t, "id") < older).sorted(Comparator.comparingLong((JsonObject t) -> lng(t, "id")).reversed())
                .limit(r.q("limit") == null ? 10 : r.ql("limit")).toList();
        JsonObject o = obj("wallResponses", copies(page), "olderThanId", page.isEmpty() ? 0 : lng(page.get(page.size() - 1), "id"),
                "newerThanId", page.isEmpty() ? 0 : lng(page.get(0), "id"), "requestDateTime", now());
        if (withOlderDate && !page.isEmpty()) o.addProperty("olderThanDateTime", str(page.get(page.size() - 1), "createdOn"));
        return ok(o);
    }

    static JsonObject threadMeta(JsonObject t) {
        return obj("threadId", lng(t, "id"), "id", lng(t, "id"), "status", str(t, "status"), "createdById", lng(t, "createdById"), "createdByName", str(t, "createdByName"));
    }

    static Res wall(Req r) {
        Matcher mm;
        String initial = bool(settings, "wallNeedsApproval") && !r.admin() ? "pendingApproval" : "approved";
        // The user's list holds a thread about a notice only for its sender and its recipient.
        if (m(r, "GET", "wall") != null) return wallPage(r, t -> lng(t, "channelMessageId") == 0 || wallParty(r, t), true);
        if ((mm = m(r, "GET", "wall/channelmessageid/(\\d+)")) != null) {
            long id = toLong(mm.group(1));
            return wallPage(r, t -> lng(t, "channelMessageId") == id, false);
        }
        if ((mm = m(r, "GET", "wall/(all|approved|rejected)/newerthan/(\\d+)(?:/(\\d+))?")) != null)
            return ok(wallByStatus(mm.group(1).equals("all") ? "pendingApproval" : mm.group(1), toLong(mm.group(2)), toLong(mm.group(3))));
        if (m(r, "POST", "wall|thread") != null) {
            JsonObject t = r.obj().deepCopy();
            long id = newId();
            obj("id", id, "threadId", id, "createdById", r.uid, "createdByName", fullName(r.user), "createdOn", now(), "status", initial,
                    "isDeleted", false, "isFail", false, "isClosed", false, "replies", new JsonArray()).entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
            add("wall", t);
            if (t.has("toUserId")) notify(List.of(lng(t, "toUserId")), r.uid, "ParentConnect", str(t, "text"), lng(t, "childId"), threadMeta(t));
            return ok(t);
        }
        if ((mm = m(r, "GET", "thread/(\\d+)")) != null) {
            JsonObject t = byKey("wall", mm.group(1));
            return t == null || !wallVisible(r, t) ? notFound(r) : ok(t.deepCopy());
        }
        if ((mm = m(r, "DELETE", "thread(?:/(\\d+))?")) != null) {
            JsonObject[] it = wallItem("id", toLong(mm.group(1) != null ? mm.group(1) : r.q("id")));
            if (it == null || !(r.admin() || lng(it[1], "createdById") == r.uid)) return notFound(r);
            it[1].addProperty("isDeleted", true);
            touch(it[0]);
            return ok(touch(it[1]));
        }
        if (m(r, "POST", "message/reply") != null) {
            JsonObject b = r.obj();
            JsonObject[] it = wallItem("id", lng(b, "messageId"));
            if (it == null) return notFound(r);
            JsonObject t = it[0];
            JsonObject reply = obj("id", newId(), "threadId", lng(t, "id"), "text", str(b, "text"), "media", b.has("media") ? b.get("media") : new JsonArray(),
                    "createdById", r.uid, "createdByName", fullName(r.user), "createdOn", now(), "status", initial, "isDeleted", false);
            for (String k : List.of("localMsgId", "childId")) if (b.has(k)) reply.add(k, b.get(k));
            arrOrNew(t, "replies").add(touch(reply));
            touch(t);
            long other = lng(t, "createdById") == r.uid ? lng(t, "toUserId") : lng(t, "createdById");
            notify(List.of(other), r.uid, "ParentConnect", str(reply, "text"), lng(t, "childId"), threadMeta(t));
            return ok(reply);
        }
        if ((mm = m(r, "POST", "(thread|message|message/broadcast)/(approve|reject|close|edit)(?:/(\\d+))?")) != null) {
            String key = mm.group(1).equals("message/broadcast") ? "broadcastId" : "id";
            JsonObject[] it = wallItem(key, mm.group(3) != null ? toLong(mm.group(3)) : lng(r.obj(), key));
            if (it == null) return notFound(r);
            switch (mm.group(2)) {
                case "approve" -> it[1].addProperty("status", "approved");
                case "reject" -> { it[1].addProperty("status", "rejected"); it[1].addProperty("reason", str(r.obj(), "reason")); }
                case "close" -> it[1].addProperty("isClosed", true);
                default -> it[1].addProperty("text", str(r.obj(), "text"));
            }
            touch(it[0]);
            return ok(touch(it[1]));
        }
        if ((mm = m(r, "GET", "media/message/(\\d+)")) != null) {
            JsonObject[] it = wallItem("id", toLong(mm.group(1)));
            JsonObject holder = it != null ? it[1] : byKey("channelMessages", mm.group(1));
            if (holder == null) return notFound(r);
            for (String k : List.of("media", "attachments"))
                for (JsonElement e : arr(holder, k))
                    if (e.isJsonObject() && str(e.getAsJsonObject(), "url").startsWith(MEDIA_URL))
                        return mediaBytes(toLong(str(e.getAsJsonObject(), "url").substring(MEDIA_URL.length())));
            return notFound(r);
        }
        if ((mm = m(r, "GET", "summary/([0-9/-]+)")) != null) return summary(r, date(mm.group(1)));
        return null;
    }

    static Res mediaBytes(long id) {
        byte[] b = media.get(id);
        return b == null ? error(404, "No media " + id) : new Res(200, b, mediaType.get(id));
    }

    /** The day's Summary: counts made from the held messages, wall, holidays and attendance. */
    static Res summary(Req r, LocalDate d) {
        if (d == null) return notFound(r);
        String day = d.toString();
        JsonArray status = new JsonArray();
        int present = 0;
        List<JsonObject> kids = visibleChildren(r);
        for (JsonObject c : kids) {
            JsonObject rec = col("attendance").stream().filter(a -> lng(a, "childId") == lng(c, "id") && day.equals(str(a, "date"))).findFirst().orElse(null);
            long mode = rec == null ? -1 : lng(rec, "mode");
            if (isPresent(mode)) present++;
            status.add(obj("child", childView(c), "mode", mode >= 0 && mode < MODES.length ? MODES[(int) mode] : "notTaken"));
        }
        return ok(obj("channelMessages", col("channelMessages").stream().filter(x -> "approved".equals(str(x, "status")) && day.equals(dayOf(x))).count(),
                "tracker", obj("trips", 0, "hasActiveTrip", false),
                "daycareReports", col("daycare").stream().filter(x -> day.equals(dayOf(x))).count(),
                "unreadMessages", col("wall").stream().filter(t -> wallVisible(r, t) && str(t, "updatedOn").startsWith(day)).count(),
                "events", col("events/holidays").stream().filter(h -> day.equals(dayOf(h))).count(),
                "attendances", obj("attendancesStatus", status, "allStudents", kids.size(), "totalPresent", present),
                "staffAttendances", obj("allStaff", col("users").stream().filter(u -> !"user".equalsIgnoreCase(str(u, "role"))).count(),
                        "totalPresent", col("staffattendance").stream().filter(a -> day.equals(dayOf(a)) && isPresent(lng(a, "mode"))).count())));
    }

    // ---------------------------------------------------------------- fees and store

    static Res fees(Req r) {
        Matcher mm;
        if ((mm = m(r, "GET", "fees/child/(\\d+)")) != null) {
            long childId = toLong(mm.group(1));
            List<JsonObject> data = col("fees").stream().filter(f -> lng(f, "childId") == childId).toList();
            boolean allPaid = !data.isEmpty() && data.stream().filter(f -> bool(f.getAsJsonObject("academicYear"), "isCurrentYear"))
                    .flatMap(f -> arr(f, "payments").asList().stream()).allMatch(p -> bool(p.getAsJsonObject(), "paid"));
            return ok(obj("data", copies(data), "noDuesCertificate", allPaid ? "https://api.service.example/fees/child/" + childId + "/noduescertificate" : null));
        }
        if (m(r, "GET", "paymentgateway/citrusappconfig") != null) return ok(school.has("paymentConfig") ? school.get("paymentConfig") : new JsonObject());
        return null;
    }

    static JsonArray products(Predicate<JsonObject> p) { return copies(col("store/products").stream().filter(p).toList()); }

    static boolean forChild(JsonObject product, long childId) {
        JsonObject c = byKey("children", childId);
        return c == null || !product.has("gradeIds") || contains(arr(product, "gradeIds"), str(c, "gradeId"));
    }

    static JsonObject[] sku(long skuId) {
        for (JsonObject p : col("store/products"))
            for (JsonElement s : arr(p, "skus")) if (lng(s.getAsJsonObject(), "id") == skuId) return new JsonObject[]{p, s.getAsJsonObject()};
        return null;
    }

    static List<JsonObject> cartLines(Req r, long vendorId) {
        return col("store/cart").stream().filter(l -> lng(l, "userId") == r.uid && (vendorId == 0 || lng(l, "vendorId") == vendorId)).toList();
    }

    /** The cart as the app's CheckOut reads it: statusCode 1 when empty, else 0, with products and amounts. */
    static JsonObject cartView(Req r, long vendorId, long childId) {
        JsonArray items = new JsonArray();
        double amount = 0, tax = 0;
        for (JsonObject l : cartLines(r, vendorId)) {
            if (childId != 0 && lng(l, "childId") != childId) continue;
            JsonObject[] ps = sku(lng(l, "skuId"));
            JsonObject item = ps == null ? new JsonObject() : ps[0].deepCopy();
            double price = ps == null ? 0 : skuAmount(ps[1], ps[0], "price");
            obj("skuId", lng(l, "skuId"), "quantity", lng(l, "quantity"), "childId", lng(l, "childId"), "price", price)
                    .entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
            // A cart line holds the one SKU bought, with its quantity.
            if (ps != null) {
                JsonObject line = ps[1].deepCopy();
                line.addProperty("quantity", lng(l, "quantity"));
                JsonArray skus = new JsonArray();
                skus.add(line);
                item.add("skus", skus);
                tax += skuAmount(ps[1], ps[0], "tax") * lng(l, "quantity");
            }
            amount += price * lng(l, "quantity");
            items.add(item);
        }
        return obj("statusCode", items.size() == 0 ? 1 : 0, "message", null, "cartProducts", items, "cartAmount", amount,
                "deliveryCharges", 0.0, "convenienceFee", 0.0, "tax", tax, "totalAmount", amount);
    }

    /** A SKU's unit price or tax ({"price": {"price", "tax"}}), else the product's price. */
    static double skuAmount(JsonObject sku, JsonObject product, String k) {
        JsonElement p = gi(sku, "price");
        if (p instanceof JsonObject po) return dbl(po, k, 0);
        return k.equals("price") ? dbl(sku, "price", dbl(product, "price", 0)) : 0;
    }

    /** Turns the vendor's cart into an order: statusCode 0 (go and pay) or 100 (nothing to pay), 1 if empty. */
    static Res checkout(Req r, boolean zeroCost) {
        long vendorId = r.ql("vendorId");
        JsonObject cart = cartView(r, vendorId, 0), b = r.obj();
        JsonArray items = cart.getAsJsonArray("cartProducts");
        if (items.size() == 0) { cart.addProperty("message", "Your cart is empty"); return ok(cart); }
        if (!zeroCost && b.has("postCheckout") && !bool(b, "postCheckout")) return ok(cart);
        boolean free = zeroCost || cart.get("totalAmount").getAsDouble() == 0;
        long orderId = newId();
        add("store/orders", obj("orderId", orderId, "userId", r.uid, "vendorId", vendorId, "childId", lng(items.get(0).getAsJsonObject(), "childId"),
                "status", free ? "Confirmed" : "PaymentPending", "orderedOn", now(), "orderDate", now(), "totalAmount", cart.get("totalAmount"), "rated", false,
                "products", items, "deliveryAddress", b.get("deliveryAddress"), "deliveryChallans", new JsonArray()));
        col("store/cart").removeAll(cartLines(r, vendorId));
        cart.addProperty("orderId", orderId);
        cart.addProperty("statusCode", free ? 100 : 0);
        return ok(cart);
    }

    static Res store(Req r) {
        Matcher mm;
        long childId = r.ql("childId"), vendorId = r.ql("vendorId");
        if ((mm = m(r, "GET", "store/vendors/(\\d+)")) != null) {
            JsonObject v = byKey("store/vendors", mm.group(1));
            if (v == null) return notFound(r);
            boolean kit = "kit".equalsIgnoreCase(str(v, "type"));
            JsonObject o = v.deepCopy();
            o.add("storeProduct", products(p -> lng(p, "vendorId") == lng(v, "id") && (!kit || bool(p, "isKit")) && forChild(p, childId)));
            return ok(o);
        }
        if ((mm = m(r, "GET", "store/vendors/(\\d+)/products")) != null) {
            long vid = toLong(mm.group(1));
            return ok(products(p -> lng(p, "vendorId") == vid && forChild(p, childId)));
        }
        if ((mm = m(r, "GET", "store/categories/(\\d+)/products")) != null) {
            long cat = toLong(mm.group(1));
            return ok(products(p -> lng(p, "categoryId") == cat && (vendorId == 0 || lng(p, "vendorId") == vendorId) && forChild(p, childId)));
        }
        if (m(r, "GET", "store/kit") != null)
            return ok(products(p -> bool(p, "isKit") && (vendorId == 0 || lng(p, "vendorId") == vendorId) && forChild(p, childId)));
        if (m(r, "GET", "store/stopslist") != null) return ok(school.has("stops") ? school.get("stops") : new JsonArray());
        if (m(r, "GET", "store/cart") != null) return ok(cartView(r, vendorId, childId));
        if (m(r, "POST", "store/cart/modify") != null) {
            if ("true".equalsIgnoreCase(r.q("clearCart"))) col("store/cart").removeAll(cartLines(r, vendorId));
            long lastChild = childId;
            for (JsonElement e : r.array()) {
                JsonObject in = e.getAsJsonObject();
                long sku = lng(in, "skuId"), child = lng(in, "childId"), qty = lng(in, "quantity");
                lastChild = child;
                col("store/cart").removeIf(l -> lng(l, "userId") == r.uid && lng(l, "vendorId") == vendorId && lng(l, "skuId") == sku && lng(l, "childId") == child);
                if (qty > 0) add("store/cart", obj("id", newId(), "userId", r.uid, "vendorId", vendorId, "childId", child, "skuId", sku, "quantity", qty));
            }
            return ok(cartView(r, vendorId, lastChild));
        }
        if (m(r, "POST", "store/cart/checkout") != null) return checkout(r, false);
        // A zero-cost product chosen on its page ({childId, skuId}) becomes the vendor's
        // cart, one unit; the answer says where its delivery details are asked (the vendor's deliverTo).
        if (m(r, "POST", "store/zerocost/checkout") != null && r.obj().has("skuId")) {
            long sku = lng(r.obj(), "skuId"), child = lng(r.obj(), "childId");
            if (sku(sku) == null) return error(404, "No SKU " + sku);
            col("store/cart").removeAll(cartLines(r, vendorId));
            add("store/cart", obj("id", newId(), "userId", r.uid, "vendorId", vendorId, "childId", child, "skuId", sku, "quantity", 1));
            JsonObject cart = cartView(r, vendorId, child), v = byKey("store/vendors", vendorId);
            cart.addProperty("deliverTo", v == null || str(v, "deliverTo").isEmpty() ? "address" : str(v, "deliverTo"));
            return ok(cart);
        }
        // A store link to a product, with the user's children who may buy it.
        if ((mm = m(r, "GET", "store/link/(\\d+)")) != null) {
            JsonObject p = byKey("store/products", mm.group(1));
            if (p == null) return notFound(r);
            JsonArray childrenIds = new JsonArray();
            for (JsonObject c : col("children")) if (lng(c, "parentId") == r.uid && forChild(p, lng(c, "id"))) childrenIds.add(lng(c, "id"));
            return ok(obj("product", p.deepCopy(), "childrenIds", childrenIds));
        }
        if (m(r, "POST", "store/zerocost/checkout") != null) return checkout(r, true);
        if (m(r, "GET", "store/myorders") != null)
            return ok(copies(col("store/orders").stream().filter(o -> lng(o, "userId") == r.uid && (childId == 0 || lng(o, "childId") == childId))
                    .sorted(Comparator.comparingLong((JsonObject o) -> lng(o, "orderId")).reversed()).toList()));
        if ((mm = m(r, "GET", "store/myorders/(\\d+)/deliverychallans")) != null) {
            JsonObject o = byKey("store/orders", mm.group(1));
            return o == null ? notFound(r) : ok(arr(o, "deliveryChallans"));
        }
        if ((mm = m(r, "PUT", "store/notifications/stop/(\\d+)")) != null)
            return ok(add("store/notificationstops", obj("id", newId(), "productId", toLong(mm.group(1)), "userId", r.uid, "stopped", true)));
        if ((mm = m(r, "POST", "store/orders/(\\d+)/return")) != null) {
            JsonObject o = byKey("store/orders", mm.group(1));
            if (o == null) return notFound(r);
            // No stock is kept here, so no item needs a refund to be accepted (confirm=true):
            // the return is made at once.
            o.add("returnRequest", r.obj()); o.addProperty("status", "ReturnRequested"); touch(o);
            return ok(obj("created", true, "error", null, "refund", new JsonArray()));
        }
        if (m(r, "POST", "rating/getratingstatus") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement id : r.array()) {
                JsonObject o = byKey("store/orders", id.getAsString().trim());
                if (o != null) out.add(obj("ratingId", lng(o, "orderId"), "orderId", lng(o, "orderId"), "status", bool(o, "rated"), "storeProducts", arr(o, "products")));
            }
            return ok(out);
        }
        if (m(r, "POST", "rating/addrating") != null) {
            JsonObject b = r.obj(), o = byKey("store/orders", str(b, "OrderId").isEmpty() ? str(b, "RatingId") : str(b, "OrderId"));
            if (o == null) return notFound(r);
            touch(o).addProperty("rated", true);
            JsonObject rating = b.deepCopy();
            rating.addProperty("id", newId());
            rating.addProperty("userId", r.uid);
            add("ratings", rating);
            return ok(obj("status", "success"));
        }
        return null;
    }

    // ---------------------------------------------------------------- store orders: exchange, payment gateways, delivery addresses

    /** The places a vendor delivers to ("store/addresses": vendorId, country, state, city, pincode), filtered by the query. */
    static List<JsonObject> places(Req r) {
        return col("store/addresses").stream()
                .filter(a -> r.ql("vendorId") == 0 || !a.has("vendorId") || lng(a, "vendorId") == r.ql("vendorId"))
                .filter(a -> r.q("country") == null || str(a, "country").equalsIgnoreCase(r.q("country")))
                .filter(a -> r.q("state") == null || str(a, "state").equalsIgnoreCase(r.q("state")))
                .filter(a -> r.q("city") == null || str(a, "city").equalsIgnoreCase(r.q("city"))).toList();
    }

    static JsonArray distinct(List<JsonObject> list, String key) {
        JsonArray out = new JsonArray();
        list.stream().map(a -> str(a, key)).distinct().sorted().forEach(out::add);
        return out;
    }

    static Res storeOrders(Req r) {
        Matcher mm;
        if ((mm = m(r, "GET", "store/products/(\\d+)")) != null) {
            JsonObject p = byKey("store/products", mm.group(1));
            return p == null ? notFound(r) : ok(p.deepCopy());
        }
        // type 1: the gateways of a store order; type 0: those of fees.
        if (m(r, "GET", "paymentgateway/gateways") != null) {
            long type = r.ql("type");
            return ok(copies(col("paymentgateways").stream().filter(g -> !g.has("type") || lng(g, "type") == type).toList()));
        }
        if (m(r, "GET", "store/address/states") != null) return ok(distinct(places(r), "state"));
        if (m(r, "GET", "store/address/cities") != null) return ok(distinct(places(r), "city"));
        if (m(r, "GET", "store/address/pincodes") != null) return ok(distinct(places(r), "pincode"));
        if ((mm = m(r, "GET", "store/address/pincodes/(\\w+)")) != null) {
            String pin = mm.group(1);
            JsonObject a = places(r).stream().filter(x -> str(x, "pincode").equals(pin)).findFirst().orElse(null);
            return a == null ? notFound(r) : ok(obj("state", str(a, "state"), "city", str(a, "city")));
        }
        if (m(r, "GET", "store/address/verify") != null) {
            String pin = r.q("pincode");
            return ok(new JsonPrimitive(places(r).stream().anyMatch(a -> str(a, "pincode").equals(pin))));
        }
        return null;
    }

    // ---------------------------------------------------------------- attendance

    static boolean isPresent(long mode) { return mode == 1 || mode == 2 || mode == 3 || mode == 5; }

    /** A mode as a number (0 absent, 1 present, ... -1 not taken); the enum names are accepted too. */
    static long mode(JsonElement e) {
        if (e == null || e.isJsonNull()) return -1;
        String s = e.getAsString();
        for (int i = 0; i < MODES.length; i++) if (MODES[i].equalsIgnoreCase(s)) return i;
        return s.equalsIgnoreCase("notTaken") ? -1 : toLong(s);
    }

    static JsonObject holiday(LocalDate d) {
        return col("events/holidays").stream().filter(h -> d.toString().equals(dayOf(h))).findFirst().orElse(null);
    }

    static long childIdOf(JsonObject o) {
        if (o.has("childId")) return lng(o, "childId");
        return o.get("child") instanceof JsonObject c ? lng(c, "id") : lng(o, "id");
    }

    static Res postAttendance(Req r, String ownerKey) {
        JsonObject b = r.obj();
        LocalDate d = date(first(b, "date", "dateTime", "attendanceDate"));
        if (d == null) return error(400, "date is required");
        if (d.getDayOfWeek() == DayOfWeek.SUNDAY) return error(409, "Attendance is not allowed on Sunday");
        long owner = lng(b, ownerKey) != 0 ? lng(b, ownerKey) : lng(b, "gradeId"), period = lng(b, "periodId");
        boolean draft = bool(b, "isDraft");
        Predicate<JsonObject> same = a -> lng(a, ownerKey) == owner && d.toString().equals(str(a, "date")) && lng(a, "periodId") == period;
        if (r.method.equals("POST") && col("attendance").stream().anyMatch(a -> same.test(a) && !bool(a, "isDraft")))
            return error(405, "Final attendance is already recorded");
        JsonArray list = b.has("attendance") ? arr(b, "attendance") : b.has("attendances") ? arr(b, "attendances") : arr(b, "children");
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : list) ids.add(childIdOf(e.getAsJsonObject()));
        col("attendance").removeIf(a -> same.test(a) && ids.contains(lng(a, "childId")));
        for (JsonElement e : list) {
            long child = childIdOf(e.getAsJsonObject()), mode = mode(e.getAsJsonObject().get("mode"));
            JsonObject c = byKey("children", child);
            JsonObject a = add("attendance", obj("id", newId(), "childId", child, "gradeId", ownerKey.equals("gradeId") ? owner : c == null ? 0 : lng(c, "gradeId"),
                    "date", d.toString(), "periodId", period, "mode", mode, "isDraft", draft, "takenById", r.uid));
            if (!ownerKey.equals("gradeId")) a.addProperty(ownerKey, owner);
            if (c != null && !draft && c.has("parentId") && mode >= 0 && mode < MODES.length)
                // The notification's tap reads the child from meta.id (Notifications.onClick)
                notify(List.of(lng(c, "parentId")), r.uid, "Attendance", str(c, "firstName") + " was marked " + MODES[(int) mode] + " on " + d, child,
                        obj("id", child, "childId", child, "gradeId", lng(c, "gradeId"), "status", MODES[(int) mode]));
        }
        return ok(obj("status", "success", "saved", list.size()));
    }

    /** AttendanceHolidayResponse for a month: {attendanceTaken:[{date, mode}], holidays:[date]}. */
    static JsonObject monthView(List<JsonObject> records, int month, int year, boolean gradeWide) {
        Map<String, Long> days = new TreeMap<>();
        for (JsonObject a : records) {
            LocalDate d = date(str(a, "date"));
            if (d != null && d.getMonthValue() == month && d.getYear() == year) days.put(d.toString(), gradeWide ? 1L : lng(a, "mode"));
        }
        JsonArray taken = new JsonArray(), holidays = new JsonArray();
        days.forEach((d, m) -> taken.add(obj("date", d, "mode", m)));
        for (JsonObject h : col("events/holidays")) {
            LocalDate d = date(dayOf(h));
            if (d != null && d.getMonthValue() == month && d.getYear() == year) holidays.add(d.toString());
        }
        return obj("attendanceTaken", taken, "holidays", holidays);
    }

    static Res attendance(Req r) {
        Matcher mm;
        if (m(r, "POST", "attendance") != null || m(r, "PUT", "attendance") != null) return postAttendance(r, "gradeId");
        if (m(r, "POST", "activity-groups/attendance") != null) return postAttendance(r, "groupId");
        if ((mm = m(r, "GET", "attendance/grade/(\\d+)/(\\d+-\\d+-\\d+)(?:/(\\d+))?")) != null) {
            long grade = toLong(mm.group(1)), period = toLong(mm.group(3));
            LocalDate d = date(mm.group(2));
            if (d == null) return notFound(r);
            List<JsonObject> recs = col("attendance").stream().filter(a -> lng(a, "gradeId") == grade && d.toString().equals(str(a, "date")) && lng(a, "periodId") == period).toList();
            JsonArray list = new JsonArray();
            // Every child of the grade, with its record's mode or -1 (not marked): the screen lists the grade from this answer.
            for (JsonObject c : col("children")) {
                if (lng(c, "gradeId") != grade) continue;
                JsonObject a = recs.stream().filter(x -> lng(x, "childId") == lng(c, "id")).findFirst().orElse(obj("mode", -1));
                list.add(obj("childId", lng(c, "id"), "mode", lng(a, "mode"), "periodId", period, "periodNumber", 0,
                    "attendanceModeTypeId", lng(a, "attendanceModeTypeId"), "attendanceModeType", a.get("attendanceModeType")));
            }
            return ok(obj("attendance", list, "canSubmit", recs.stream().allMatch(a -> bool(a, "isDraft")),
                    "canTakeAttendance", !r.parent() && d.getDayOfWeek() != DayOfWeek.SUNDAY));
        }
        if ((mm = m(r, "GET", "attendance/(grade|child)/(\\d+)/(\\d+)/(\\d+)")) != null) {
            long id = toLong(mm.group(2));
            String key = mm.group(1) + "Id";
            return ok(monthView(col("attendance").stream().filter(a -> lng(a, key) == id).toList(), (int) toLong(mm.group(3)), (int) toLong(mm.group(4)), key.equals("gradeId")));
        }
        if ((mm = m(r, "GET", "attendance/grades/([0-9-]+)")) != null) {
            String day = String.valueOf(date(mm.group(1)));
            JsonArray out = new JsonArray();
            for (JsonObject g : col("grades")) {
                long gid = lng(g, "id");
                out.add(obj("gradeId", gid,
                        "present", col("attendance").stream().filter(a -> lng(a, "gradeId") == gid && day.equals(str(a, "date")) && isPresent(lng(a, "mode"))).count(),
                        "total", col("children").stream().filter(c -> lng(c, "gradeId") == gid).count()));
            }
            return ok(out);
        }
        if (m(r, "GET", "activity-groups/all") != null) return ok(copies(col("activity-groups")));
        if ((mm = m(r, "GET", "activity-groups/children/(\\d+)")) != null) {
            String child = mm.group(1);
            return ok(copies(col("activity-groups").stream().filter(g -> contains(arr(g, "childIds"), child)).toList()));
        }
        if ((mm = m(r, "GET", "activity-groups/(\\d+)/attendance/([0-9-]+)")) != null) {
            JsonObject g = byKey("activity-groups", mm.group(1));
            if (g == null) return notFound(r);
            String day = String.valueOf(date(mm.group(2)));
            JsonArray list = new JsonArray();
            for (JsonElement cid : arr(g, "childIds")) {
                JsonObject c = byKey("children", cid.getAsLong());
                if (c == null) continue;
                JsonObject rec = col("attendance").stream().filter(a -> lng(a, "groupId") == lng(g, "id") && lng(a, "childId") == lng(c, "id") && day.equals(str(a, "date")))
                        .findFirst().orElse(null);
                list.add(obj("id", lng(c, "id"), "firstName", str(c, "firstName"), "middleName", str(c, "middleName"), "lastName", str(c, "lastName"),
                        "mode", rec == null ? -1 : lng(rec, "mode")));
            }
            return ok(obj("attendance", list, "canTakeAttendance", !r.parent()));
        }
        if ((mm = m(r, "GET", "activity-groups/(\\d+)(?:/children/(\\d+))?/(\\d+)/(\\d+)")) != null) {
            long gid = toLong(mm.group(1)), child = toLong(mm.group(2));
            int month = (int) toLong(mm.group(3)), year = (int) toLong(mm.group(4));
            JsonArray out = new JsonArray();
            for (JsonObject a : col("attendance")) {
                LocalDate d = date(str(a, "date"));
                if (lng(a, "groupId") == gid && (child == 0 || lng(a, "childId") == child) && d != null && d.getMonthValue() == month && d.getYear() == year)
                    out.add(obj("date", d.toString(), "childId", lng(a, "childId"), "mode", lng(a, "mode")));
            }
            return ok(out);
        }
        if (m(r, "POST", "staffattendance") != null) {
            JsonObject b = r.obj();
            LocalDate d = Optional.ofNullable(date(first(b, "date", "dateTime", "attendanceDate"))).orElse(LocalDate.now(ZoneOffset.UTC));
            if (d.getDayOfWeek() == DayOfWeek.SUNDAY) return error(409, "Attendance is not allowed on Sunday");
            long user = lng(b, "userId") != 0 ? lng(b, "userId") : r.uid;
            col("staffattendance").removeIf(a -> lng(a, "userId") == user && d.toString().equals(str(a, "date")));
            JsonObject a = b.deepCopy();
            obj("id", newId(), "userId", user, "date", d.toString(), "mode", mode(b.get("mode"))).entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
            return ok(add("staffattendance", a));
        }
        return null;
    }

    // ---------------------------------------------------------------- attendance by period, attendance types and payment history
    // A child's day by period, a grade's day in every period, the grade's periods (seed "periods",
    // served by the generic core), the attendance sub-types (seed "attendance-types", generic core)
    // and the user's payment history (seed "payments/history").

    /** An attendance record as AttendanceChildResponse.Attendance reads it, with its period's number. */
    static JsonObject periodRecord(JsonObject a) {
        JsonObject p = byKey("periods", lng(a, "periodId"));
        return obj("childId", lng(a, "childId"), "mode", lng(a, "mode"), "periodId", lng(a, "periodId"),
                "periodNumber", p == null ? 0 : lng(p, "periodNumber"),
                "attendanceModeTypeId", lng(a, "attendanceModeTypeId"), "attendanceModeType", a.get("attendanceModeType"));
    }

    static Res attendanceAreaAndFees(Req r) {
        Matcher mm;
        if ((mm = m(r, "GET", "attendance/(child|grade)/(\\d+)/(\\d+-\\d+-\\d+)(/periods)?")) != null
                && (mm.group(1).equals("child") || mm.group(4) != null)) {
            long id = toLong(mm.group(2));
            LocalDate d = date(mm.group(3));
            if (d == null) return notFound(r);
            String key = mm.group(1) + "Id";
            JsonArray list = new JsonArray();
            col("attendance").stream().filter(a -> lng(a, key) == id && d.toString().equals(str(a, "date")))
                    .forEach(a -> list.add(periodRecord(a)));
            return ok(obj("attendance", list, "canSubmit", false, "canTakeAttendance", !r.parent()));
        }
        if (m(r, "GET", "payments/history") != null)
            return ok(obj("result", copies(col("payments/history").stream().filter(p -> lng(p, "userId") == r.uid).toList())));
        return null;
    }

    // ---------------------------------------------------------------- library

    static Res library(Req r) {
        Matcher mm;
        if ((mm = m(r, "GET", "library/(books|copies|logs)")) != null) {
            String kind = mm.group(1), search = Optional.ofNullable(r.q("SearchString")).orElse("").toLowerCase();
            List<JsonObject> list = col("library/" + kind).stream().filter(x -> switch (kind) {
                case "books" -> !"true".equalsIgnoreCase(r.q("reservedonly")) || contains(arr(x, "reservedBy"), String.valueOf(r.uid));
                case "copies" -> !"true".equalsIgnoreCase(r.q("issuedonly")) || lng(x, "issuedToId") == r.uid;
                default -> lng(x, "userId") == r.uid;
            }).filter(x -> search.isEmpty() || x.toString().toLowerCase().contains(search)).toList();
            long page = Math.max(1, r.ql("page"));
            return ok(obj("itemses", copies(list.stream().skip((page - 1) * 20).limit(20).toList()), "totalCount", list.size(), "page", page));
        }
        if ((mm = m(r, "POST", "library/books/(reserve|unreserve)")) != null) {
            JsonObject book = byKey("library/books", str(r.obj(), "bookId"));
            if (book == null) return notFound(r);
            long who = lng(r.obj(), "reserverId") != 0 ? lng(r.obj(), "reserverId") : r.uid;
            JsonArray by = arrOrNew(book, "reservedBy");
            for (int i = by.size() - 1; i >= 0; i--) if (by.get(i).getAsLong() == who) by.remove(i);
            if (mm.group(1).equals("reserve")) by.add(who);
            return ok(touch(book));
        }
        if ((mm = m(r, "GET", "library/books/(\\d+)/info")) != null) {
            JsonObject book = byKey("library/books", mm.group(1));
            if (book == null) return notFound(r);
            JsonObject o = book.deepCopy();
            o.add("copies", copies(col("library/copies").stream().filter(c -> lng(c, "bookId") == lng(book, "id")).toList()));
            return ok(o);
        }
        return null;
    }

    // ---------------------------------------------------------------- events

    /**
     * GET events: the school's holidays (festivals), the birthdays of the children the user sees,
     * and the school, grade, parent and staff events the user is among (an event's creator and
     * admins see them all). POST events/{school|grade|parent|staff} keeps an event for the given
     * ids (grade ids or user ids) and answers with its id; a teacher's event waits for approval.
     * DELETE events/{id} removes one (its creator or an admin).
     */
    static Res events(Req r) {
        Matcher mm;
        if (m(r, "GET", "events") != null) {
            JsonArray birthdays = new JsonArray(), festivals = new JsonArray();
            for (JsonObject c : visibleChildren(r))
                if (!str(c, "dateOfBirth").isEmpty()) birthdays.add(obj("id", lng(c, "id"), "name", fullName(c), "dateTime", str(c, "dateOfBirth")));
            for (JsonObject h : col("events/holidays")) festivals.add(obj("id", lng(h, "id"), "name", str(h, "name"), "dateTime", str(h, "date") + "T00:00:00.000Z"));
            JsonObject out = obj("birthdays", birthdays, "festivals", festivals);
            Set<Long> ownGrades = visibleChildren(r).stream().map(c -> lng(c, "gradeId")).collect(Collectors.toSet());
            for (String type : List.of("school", "grade", "parent", "staff")) {
                JsonArray list = new JsonArray();
                for (JsonObject e : col("events")) {
                    if (!str(e, "type").equals(type)) continue;
                    JsonArray ids = arr(e, "ids");
                    boolean mine = r.admin() || lng(e, "createdById") == r.uid || type.equals("school")
                            || (type.equals("grade") ? ids.asList().stream().anyMatch(g -> ownGrades.contains(g.getAsLong()) || contains(arr(r.user, "gradeIds"), g.getAsString()))
                            : contains(ids, String.valueOf(r.uid)));
                    if (!mine) continue;
                    JsonObject v = e.deepCopy();
                    v.remove("ids");
                    JsonArray whom = new JsonArray();
                    for (JsonElement id : ids) {
                        JsonObject o = byKey(type.equals("grade") ? "grades" : "users", id.getAsLong());
                        if (o != null) whom.add(type.equals("grade") ? o.deepCopy() : obj("id", lng(o, "id"), "firstName", str(o, "firstName"), "lastName", str(o, "lastName"), "role", str(o, "role")));
                    }
                    if (type.equals("grade")) v.add("grades", whom);
                    else if (!type.equals("school")) v.add("parents", whom);
                    list.add(v);
                }
                out.add(type + "Events", list);
            }
            return ok(out);
        }
        if ((mm = m(r, "POST", "events/(school|grade|parent|staff)")) != null) {
            JsonObject e = r.obj().deepCopy();
            long id = newId();
            e.addProperty("eventId", id);
            e.addProperty("type", mm.group(1));
            e.addProperty("createdById", r.uid);
            e.addProperty("eventStatus", "teacher".equalsIgnoreCase(r.role()) ? "pendingApproval" : "approved");
            if (e.has("attachment")) e.add("attachment", storeMedia(e.get("attachment")));
            add("events", e);
            return ok(new JsonPrimitive(id));
        }
        if ((mm = m(r, "DELETE", "events/(\\d+)")) != null) {
            long eventId = toLong(mm.group(1));
            JsonObject e = col("events").stream().filter(x -> lng(x, "eventId") == eventId).findFirst().orElse(null);
            if (e == null || !(r.admin() || lng(e, "createdById") == r.uid)) return notFound(r);
            col("events").remove(e);
            return ok(obj("eventId", lng(e, "eventId")));
        }
        return null;
    }

    /** POST daycare/feedback: a parent's rating of a child's daycare day, kept with who gave it. */
    static Res daycareFeedback(Req r) {
        if (m(r, "POST", "daycare/feedback") == null) return null;
        JsonObject f = r.obj().deepCopy();
        f.addProperty("id", newId());
        f.addProperty("createdById", r.uid);
        return ok(add("daycare/feedback", f).deepCopy());
    }

    /** Paths whose collection goes by another name, served by the generic filter. */
    static Res aliases(Req r) {
        Matcher mm;
        if ((mm = m(r, "GET", "performancereport/subterms/(\\d+)")) != null) {
            r.q.put("childid", mm.group(1));
            return ok(filter(col("examReports"), r, "id"));
        }
        if (m(r, "GET", "weeklyplanner/daterange") != null) {
            if (r.ql("gradeId") == 0 && r.ql("childId") != 0) {
                JsonObject c = byKey("children", r.ql("childId"));
                r.q.put("gradeid", c == null ? "-1" : str(c, "gradeId"));
            }
            r.q.remove("childid");
            return ok(filter(col("weeklyPlanner"), r, "id"));
        }
        return null;
    }

    // ---------------------------------------------------------------- profile and settings

    /** The logged-in user's new password (8 to 12 characters, as the app asks). */
    static Res profileSettings(Req r) {
        if (m(r, "PUT", "user/password") == null) return null;
        String password = str(r.obj(), "password");
        if (password.length() < 8 || password.length() > 12) return error(400, "Password should be 8 to 12 characters");
        r.user.addProperty("password", password);
        touch(r.user);
        return ok(obj("status", "success"));
    }

    // ---------------------------------------------------------------- questionnaires

    /**
     * Questionnaires: staff write them (POST questionnaires, with an id to update), children of the
     * given grades answer them (POST questionnaires/entry, one entry per child kept, the last one
     * counts). A child may answer while now is within validFrom..validTill, and once only when
     * canSubmitOnlyOnce. The resume code of a locked questionnaire is the settings' otp. DELETE
     * questionnaires/{id} removes one with its entries.
     */
    static Res questionnaires(Req r) {
        Matcher mm;
        if (!r.path.startsWith("questionnaires") && !r.path.equals("worlddatetime")) return null;
        if (m(r, "GET", "worlddatetime") != null) return ok(obj("dateTime", now()));
        if (m(r, "GET", "questionnaires") != null) {
            String type = Optional.ofNullable(r.q("type")).orElse("");
            return ok(views(col("questionnaires").stream().filter(q -> type.isEmpty() || type.equalsIgnoreCase(str(q, "type"))).toList(),
                    q -> questionnaireView(q, 0)));
        }
        if ((mm = m(r, "GET", "questionnaires/child/(\\d+)")) != null) {
            long childId = toLong(mm.group(1));
            JsonObject child = byKey("children", childId);
            String type = Optional.ofNullable(r.q("type")).orElse("");
            boolean submittedOnly = "true".equalsIgnoreCase(r.q("submittedOnly"));
            JsonArray out = new JsonArray();
            for (JsonObject q : col("questionnaires")) {
                if (!type.isEmpty() && !type.equalsIgnoreCase(str(q, "type"))) continue;
                if (child == null || arr(q, "gradeIds").asList().stream().noneMatch(g -> g.getAsLong() == lng(child, "gradeId"))) continue;
                JsonObject v = questionnaireView(q, childId);
                if (submittedOnly && !bool(v, "submitted")) continue;
                out.add(v);
            }
            return ok(obj("questionnaires", out));
        }
        if ((mm = m(r, "GET", "questionnaires/(\\d+)")) != null) {
            JsonObject q = byKey("questionnaires", toLong(mm.group(1)));
            return q == null ? notFound(r) : ok(questionnaireView(q, r.ql("childId")));
        }
        if (m(r, "POST", "questionnaires") != null) {
            JsonObject b = r.obj();
            JsonObject q = b.has("id") && !b.get("id").isJsonNull() ? byKey("questionnaires", lng(b, "id")) : null;
            if (q == null) q = add("questionnaires", obj("id", newId(), "createdBy", r.uid));
            for (String k : b.keySet()) if (!k.equals("id")) q.add(k, b.get(k).deepCopy());
            for (JsonElement qe : arr(q, "questions")) {
                JsonObject question = qe.getAsJsonObject();
                if (!question.has("id") || question.get("id").isJsonNull()) question.addProperty("id", newId());
                for (JsonElement oe : arr(question, "options")) {
                    JsonObject option = oe.getAsJsonObject();
                    if (!option.has("id") || option.get("id").isJsonNull() || lng(option, "id") == 0) option.addProperty("id", newId());
                }
            }
            touch(q);
            return ok(obj("id", lng(q, "id")));
        }
        if ((mm = m(r, "DELETE", "questionnaires/(\\d+)")) != null) {
            JsonObject q = byKey("questionnaires", toLong(mm.group(1)));
            if (q == null) return notFound(r);
            col("questionnaires").remove(q);
            col("questionnaireEntries").removeIf(e -> lng(e, "questionnaireId") == lng(q, "id"));
            return ok(obj("id", lng(q, "id")));
        }
        if (m(r, "POST", "questionnaires/entry") != null) {
            JsonObject b = r.obj();
            JsonObject q = byKey("questionnaires", lng(b, "questionnaireId"));
            if (q == null) return error(404, "No questionnaire " + str(b, "questionnaireId"));
            long childId = lng(b, "childId");
            if (!canAnswer(q, childId)) return error(403, "This questionnaire can no longer be answered");
            col("questionnaireEntries").removeIf(e -> lng(e, "questionnaireId") == lng(q, "id") && lng(e, "childId") == childId);
            JsonObject entry = b.deepCopy();
            entry.addProperty("id", newId());
            entry.addProperty("userId", r.uid);
            entry.addProperty("submittedOn", now());
            add("questionnaireEntries", entry);
            return ok(obj("id", lng(entry, "id")));
        }
        if ((mm = m(r, "POST", "questionnaires/(\\d+)/child/(\\d+)/(resume|cheating|screenlocked)")) != null) {
            long qid = toLong(mm.group(1)), childId = toLong(mm.group(2));
            JsonObject event = obj("id", newId(), "questionnaireId", qid, "childId", childId, "kind", mm.group(3), "on", now());
            switch (mm.group(3)) {
                case "resume": {
                    boolean match = str(settings, "otp").equals(Optional.ofNullable(r.q("otp")).orElse(""));
                    if (match) col("questionnaireLocks").removeIf(l -> lng(l, "questionnaireId") == qid && lng(l, "childId") == childId);
                    return ok(new JsonPrimitive(match));
                }
                case "cheating":
                    event.add("data", r.obj());
                    add("questionnaireEvents", event);
                    return ok(obj("id", lng(event, "id")));
                default:
                    add("questionnaireLocks", event);
                    return ok(new JsonPrimitive(true));
            }
        }
        return null;
    }

    static JsonObject questionEntry(JsonObject q, long childId) {
        for (JsonObject e : col("questionnaireEntries"))
            if (lng(e, "questionnaireId") == lng(q, "id") && lng(e, "childId") == childId) return e;
        return null;
    }

    static boolean canAnswer(JsonObject q, long childId) {
        Instant now = Instant.now(), from = instantOf(str(q, "validFrom"), false), till = instantOf(str(q, "validTill"), true);
        if (from != null && now.isBefore(from)) return false;
        if (till != null && now.isAfter(till)) return false;
        return !(bool(q, "canSubmitOnlyOnce") && questionEntry(q, childId) != null);
    }

    /** An ISO date-time, or a date (its start, or its end when endOfDay), else null. */
    static Instant instantOf(String s, boolean endOfDay) {
        if (s == null || s.isBlank()) return null;
        try { return Instant.parse(s); } catch (Exception e) { }
        try {
            LocalDate d = LocalDate.parse(s);
            return endOfDay ? d.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().minusMillis(1) : d.atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (Exception e) { }
        return null;
    }

    /** The QuestionnaireResponse the app reads; for a child, with that child's answers. */
    static JsonObject questionnaireView(JsonObject q, long childId) {
        JsonObject v = q.deepCopy();
        JsonObject entry = childId == 0 ? null : questionEntry(q, childId);
        for (String k : List.of("validFrom", "validTill")) {
            Instant i = instantOf(str(q, k), k.equals("validTill"));
            v.addProperty(k, i == null ? (k.equals("validFrom") ? str(q, "updatedOn") : "2100-01-01T00:00:00.000Z") : ISO.format(i));
        }
        float total = 0;
        for (JsonElement qe : arr(v, "questions")) {
            JsonObject question = qe.getAsJsonObject();
            total += question.has("marks") && !question.get("marks").isJsonNull() ? question.get("marks").getAsFloat() : 0;
            if (!question.has("options")) question.add("options", new JsonArray());
            if (entry == null) continue;
            for (JsonElement a : arr(entry, "answers")) {
                JsonObject answer = a.getAsJsonObject();
                if (lng(answer, "questionId") != lng(question, "id")) continue;
                for (JsonElement oe : arr(question, "options"))
                    if (lng(oe.getAsJsonObject(), "id") == lng(answer, "optionId")) oe.getAsJsonObject().add("value", answer.get("value"));
            }
        }
        v.addProperty("totalMarks", total);
        v.addProperty("submitted", entry != null);
        v.addProperty("canSubmit", childId != 0 && canAnswer(q, childId));
        v.addProperty("isUtilized", col("questionnaireEntries").stream().anyMatch(e -> lng(e, "questionnaireId") == lng(q, "id")));
        for (String k : List.of("showOneByOneQuestions", "showCorrectAnswers", "jumpQuestions", "canSubmitOnlyOnce", "isProctoring"))
            if (!v.has(k) || v.get(k).isJsonNull()) v.addProperty(k, k.equals("isProctoring") && bool(q, "showProctoring"));
        if (!v.has("gradeIds")) v.add("gradeIds", new JsonArray());
        if (!v.has("lockQuiz")) v.addProperty("lockQuiz", "");
        return v;
    }

    // ---------------------------------------------------------------- incidents, parent concerns and the bus tracker

    static Res incidentsConcernsTracker(Req r) {
        Matcher mm;
        // Parent concerns: a parent sees those raised for their children, staff those assigned to them, admins all.
        if (m(r, "GET", "parentconcern/categories") != null) return ok(copies(col("parentconcern/categories")));
        if (m(r, "GET", "parentconcern") != null) {
            Instant newer = time(r.q("newerThan"));
            return ok(obj("concerns", copies(visibleConcerns(r).stream().filter(c -> isNewer(c, newer)).toList()), "newerThan", now()));
        }
        if (m(r, "GET", "parentconcern/messages") != null) {
            Instant newer = time(r.q("newerThan"));
            Set<Long> ids = visibleConcerns(r).stream().map(c -> lng(c, "id")).collect(Collectors.toSet());
            return ok(obj("messages", copies(col("parentconcern/messages").stream()
                    .filter(x -> ids.contains(lng(x, "concernId")) && isNewer(x, newer)).toList()), "newerThan", now()));
        }
        if (m(r, "POST", "parentconcern/messages") != null) {
            JsonObject in = r.obj(), concern = byKey("parentconcern", str(in, "concernId"));
            if (concern == null || !visibleConcerns(r).contains(concern)) return notFound(r);
            // A closed concern (status 0) takes no reply; the answer is the concern's status.
            if (lng(concern, "status") != 0) {
                add("parentconcern/messages", obj("id", newId(), "concernId", lng(concern, "id"), "text", str(in, "text"),
                        "createdOn", now(), "createdBy", obj("id", r.uid, "name", fullName(r.user)), "media", arr(in, "attachments")));
                touch(concern);
            }
            return ok(lng(concern, "status"));
        }
        if ((mm = m(r, "PUT", "parentconcern/(\\d+)/status/(\\d+)")) != null) {
            JsonObject concern = byKey("parentconcern", mm.group(1));
            if (concern == null || !visibleConcerns(r).contains(concern)) return notFound(r);
            concern.addProperty("status", toLong(mm.group(2)));
            return ok(touch(concern).deepCopy());
        }

        // Incident reports: staff see those they raised or are named in, admins all.
        if (m(r, "GET", "incidents/types") != null) return ok(copies(col("incidents/types")));
        if (m(r, "GET", "incidents") != null) {
            Instant newer = time(r.q("newerThan"));
            return ok(copies(col("incidents").stream().filter(i -> incidentVisible(r, i) && isNewer(i, newer)).toList()));
        }
        if (m(r, "POST", "incidents") != null || m(r, "PUT", "incidents") != null) {
            JsonObject in = r.obj(), old = in.has("id") && !in.get("id").isJsonNull() ? byKey("incidents", str(in, "id")) : null;
            if (old != null && !incidentVisible(r, old)) return notFound(r);
            JsonObject type = gi(in, "incidentType") instanceof JsonObject t ? t : null;
            if (type != null) {
                // A new type comes by name only: it joins the school's types.
                JsonObject known = lng(type, "incidentTypeId") != 0 ? byKey("incidents/types", lng(type, "incidentTypeId"))
                        : col("incidents/types").stream().filter(t -> str(t, "name").equalsIgnoreCase(str(type, "typeOfIncident"))).findFirst()
                        .orElseGet(() -> add("incidents/types", obj("id", newId(), "name", str(type, "typeOfIncident"))));
                if (known != null) {
                    in.add("incidentType", obj("incidentTypeId", lng(known, "id"), "typeOfIncident", str(known, "name")));
                    in.addProperty("incidentTypeId", lng(known, "id"));
                }
            }
            // A file sent as media (kept by storeMedia) is answered with its URL as mediaPath.
            for (String list : List.of("incidentAttachments", "resolutionAttachments", "incidentMediaAttachment"))
                for (JsonElement e : arr(in, list))
                    if (gi(e.getAsJsonObject(), "media") instanceof JsonObject m && m.has("url")) e.getAsJsonObject().addProperty("mediaPath", str(m, "url"));
            for (JsonElement e : arr(in, "students")) {
                JsonObject s = e.getAsJsonObject(), c = byKey("children", str(s, "childId"));
                if (c != null) s.addProperty("childName", fullName(c));
            }
            for (JsonElement e : arr(in, "users")) {
                JsonObject u = e.getAsJsonObject(), user = byKey("users", str(u, "userId"));
                if (user != null) u.addProperty("userName", fullName(user));
            }
            if (old != null) {
                // An edit sends only the files picked in it: they join those the report has.
                for (String list : List.of("incidentAttachments", "resolutionAttachments", "incidentMediaAttachment"))
                    if (in.has(list) && in.get(list).isJsonArray()) { JsonArray all = arr(old, list).deepCopy(); all.addAll(in.getAsJsonArray(list)); in.add(list, all); }
                for (String k : in.keySet()) if (!in.get(k).isJsonNull()) old.add(k, in.get(k));
                return ok(touch(old).deepCopy());
            }
            in.addProperty("id", newId());
            in.addProperty("raisedBy", fullName(r.user));
            in.addProperty("isDeleted", false);
            return ok(add("incidents", in).deepCopy());
        }
        if ((mm = m(r, "DELETE", "incidents/(\\d+)")) != null) {
            JsonObject incident = byKey("incidents", mm.group(1));
            if (incident == null || !incidentVisible(r, incident)) return notFound(r);
            col("incidents").remove(incident);
            return ok(incident);
        }

        // Bus tracker: the trips running on the routes of the user's children (staff: every route).
        if ((mm = m(r, "GET", "tracker/locations/(\\d+)")) != null) {
            JsonObject l = byKey(col("tracker/locations"), "childId", mm.group(1));
            return l == null ? notFound(r) : ok(obj("coordinate_Latitude", gi(l, "coordinate_Latitude"), "coordinate_Longitude", gi(l, "coordinate_Longitude")));
        }
        if ((mm = m(r, "POST", "tracker/locations/(\\d+)")) != null) {
            JsonObject l = byKey(col("tracker/locations"), "childId", mm.group(1));
            if (l == null) l = add("tracker/locations", obj("id", newId(), "childId", toLong(mm.group(1)), "userId", r.uid));
            for (String k : r.obj().keySet()) l.add(k, r.obj().get(k));
            touch(l);
            return res(204, new byte[0]);
        }
        if (m(r, "POST", "tracker/directions") != null)
            return ok(obj("routes", List.of(obj("overview_polyline", obj("points", encodePolyline(r.array()))))));
        if (m(r, "GET", "tracker/activeroutes") != null)
            return ok(obj("trips", views(myTrips(r, 0), t -> obj("routeId", lng(t, "routeId"), "name", str(t, "name"), "lastKnownLocation", gi(t, "lastKnownLocation")))));
        if (m(r, "POST", "tracker/subscribe") != null) {
            List<JsonObject> trips = myTrips(r, r.ql("routeId"));
            if (r.q("connectionId") != null)
                add("tracker/subscriptions", obj("id", newId(), "userId", r.uid, "connectionId", r.q("connectionId"),
                        "signalRCore", Boolean.parseBoolean(r.q("signalRCore")), "routeIds", views(trips, t -> obj("id", lng(t, "routeId")))));
            return ok(obj("trips", views(trips, t -> {
                JsonObject v = t.deepCopy();
                v.addProperty("tripId", lng(t, "id"));
                v.addProperty("drawnRoute", encodePolyline(arr(t, "stops")));
                return v;
            })));
        }
        return null;
    }

    static List<JsonObject> visibleConcerns(Req r) {
        Set<Long> mine = col("children").stream().filter(c -> lng(c, "parentId") == r.uid).map(c -> lng(c, "id")).collect(Collectors.toSet());
        return col("parentconcern").stream().filter(c -> r.admin() || lng(c, "createdById") == r.uid
                || (gi(c, "childDetails") instanceof JsonObject d && mine.contains(lng(d, "childId")))
                || java.util.stream.StreamSupport.stream(arr(c, "assignedTo").spliterator(), false).anyMatch(a -> lng(a.getAsJsonObject(), "assignedToId") == r.uid)).toList();
    }

    static boolean incidentVisible(Req r, JsonObject i) {
        return r.admin() || lng(i, "raisedByUserId") == r.uid
                || java.util.stream.StreamSupport.stream(arr(i, "users").spliterator(), false).anyMatch(u -> lng(u.getAsJsonObject(), "userId") == r.uid);
    }

    /** The active trips of a route (routeId not 0), else of the routes the user's children ride (staff: all). */
    static List<JsonObject> myTrips(Req r, long routeId) {
        Set<Long> routes = new HashSet<>();
        for (JsonObject c : col("children")) if (lng(c, "parentId") == r.uid)
            for (String k : List.of("inRoute", "outRoute")) if (gi(c, k) instanceof JsonObject route) routes.add(lng(route, "id"));
        return col("tracker/trips").stream().filter(t -> bool(t, "active") && (routeId != 0 ? lng(t, "routeId") == routeId
                : !r.parent() || routes.contains(lng(t, "routeId")))).toList();
    }

    /** Google's encoded polyline of points given as {latitude, longitude}. */
    static String encodePolyline(JsonArray points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            long lat = Math.round(gi(p, "latitude").getAsDouble() * 1e5), lng = Math.round(gi(p, "longitude").getAsDouble() * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                long s = v < 0 ? ~(v << 1) : v << 1;
                while (s >= 0x20) { out.append((char) ((0x20 | (s & 0x1f)) + 63)); s >>= 5; }
                out.append((char) (s + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- daycare and health

    static Res daycareHealth(Req r) {
        Matcher mm;
        // A daycare entry: the fields of one header for some children on a date, kept in "daycare" by its id (the group id).
        if (m(r, "POST", "daycare/fieldentries") != null) {
            JsonObject in = r.obj(), entry = new JsonObject();
            long id = newId();
            JsonArray media = new JsonArray(), headers = arr(in, "headers").deepCopy();
            for (JsonElement e : arr(in, "media")) {
                JsonObject a = e.getAsJsonObject();
                media.add(obj("id", lng(a, "attachmentId"), "fileName", str(a, "fileName"), "mimeType", str(a, "mimeType"), "url", str(a, "url")));
            }
            // A photos entry lists its pictures as its fields too.
            for (JsonElement h : headers) if ("m97ekj".equals(str(h.getAsJsonObject(), "key"))) {
                JsonArray fields = arr(h.getAsJsonObject(), "fields");
                for (JsonElement m : media) fields.add(obj("key", "a5ghe8", "keyName", "Photo", "value", str(m.getAsJsonObject(), "url"), "media", m));
                if (!str(in, "hashTags").isEmpty()) fields.add(obj("key", "m3wd4r", "keyName", "Message", "value", str(in, "hashTags")));
                h.getAsJsonObject().add("fields", fields);
            }
            entry.addProperty("id", id);
            entry.addProperty("groupId", id);
            entry.add("date", gi(in, "date"));
            entry.addProperty("time", now());
            entry.add("childIds", arr(in, "childIds"));
            entry.add("headers", headers);
            entry.add("media", media);
            entry.add("hashTags", gi(in, "hashTags"));
            entry.addProperty("createdById", r.uid);
            return ok(add("daycare", entry).deepCopy());
        }
        if ((mm = m(r, "DELETE", "daycare/fieldentries/(\\d+)")) != null) {
            JsonObject entry = byKey("daycare", mm.group(1));
            if (entry == null) return notFound(r);
            JsonArray left = new JsonArray();
            if (r.q("childId") != null) for (JsonElement c : arr(entry, "childIds")) if (!same(c, r.q("childId"))) left.add(c);
            entry.add("childIds", left);
            if (left.isEmpty()) col("daycare").remove(entry); else touch(entry);
            return ok(entry.deepCopy());
        }
        if (m(r, "GET", "daycare/headers") != null) {
            long gradeId = r.ql("gradeId");
            JsonArray out = new JsonArray();
            for (JsonObject c : visibleChildren(r)) {
                if (gradeId != 0 && lng(c, "gradeId") != gradeId) continue;
                JsonArray keys = new JsonArray();
                for (JsonObject e : col("daycare"))
                    if (str(e, "date").equals(Optional.ofNullable(r.q("date")).orElse("")) && contains(arr(e, "childIds"), str(c, "id")))
                        for (JsonElement h : arr(e, "headers")) if (!contains(keys, str(h.getAsJsonObject(), "key"))) keys.add(str(h.getAsJsonObject(), "key"));
                out.add(obj("childId", lng(c, "id"), "headerKeys", keys));
            }
            return ok(obj("dayCareFilledHeadersResponses", out));
        }
        // Health records of a child.
        if ((mm = m(r, "GET", "health/(growth|immunizations)/(\\d+)")) != null) {
            String childId = mm.group(2);
            return ok(copies(col("health/" + mm.group(1)).stream().filter(x -> str(x, "childId").equals(childId)).toList()));
        }
        if (m(r, "POST", "health/growth") != null) {
            JsonObject in = r.obj().deepCopy();
            if (byKey("children", str(in, "childId")) == null) return error(400, "Unknown child " + str(in, "childId"));
            in.addProperty("id", newId());
            return ok(add("health/growth", in).deepCopy());
        }
        return null;
    }

    // ---------------------------------------------------------------- virtual classrooms

    /**
     * vcSubjects (seed) are the classrooms: one per subject of a channel, with its meeting link and
     * provider. A channel the user sees has a virtual classroom when it has one of them.
     */
    static Res classrooms(Req r) {
        if (m(r, "GET", "virtualclassroom/channels") != null) {
            JsonArray out = new JsonArray();
            for (JsonObject ch : col("channels")) {
                if (!channelVisible(r, ch)) continue;
                col("vcSubjects").stream().filter(v -> lng(v, "channelId") == lng(ch, "channelId")).findFirst()
                        .ifPresent(v -> out.add(obj("channelId", lng(ch, "channelId"), "name", str(ch, "name"), "provider", str(v, "provider"))));
            }
            return ok(out);
        }
        if (m(r, "GET", "virtualclassroom/subjects") != null) {
            long channelId = r.ql("channelId"), subjectId = r.ql("subjectId");
            JsonObject ch = byKey("channels", channelId);
            if (ch == null || !channelVisible(r, ch)) return notFound(r);
            List<JsonObject> subjects = col("vcSubjects").stream().filter(v -> lng(v, "channelId") == channelId
                    && (subjectId == 0 || lng(v, "id") == subjectId)).toList();
            boolean googleMeet = subjects.stream().anyMatch(v -> "googleMeet".equals(str(v, "provider")));
            if (googleMeet && r.q("email") != null && !"true".equals(r.q("join"))
                    && col("googleAccounts").stream().noneMatch(a -> lng(a, "ownerId") == r.uid))
                return ok(obj("error", "Sign in with your Google account to host this classroom", "subjects", new JsonArray()));
            return ok(obj("error", subjects.isEmpty() ? "No classroom is available in this channel" : null, "subjects", copies(subjects)));
        }
        if (m(r, "POST", "virtualclassroom/googlemeet/auth") != null) {
            col("googleAccounts").removeIf(a -> lng(a, "ownerId") == r.uid);
            add("googleAccounts", obj("id", newId(), "ownerId", r.uid, "googleUserId", str(r.obj(), "userId"), "username", str(r.obj(), "username")));
            return ok(obj("status", "ok"));
        }
        return null;
    }

    // ---------------------------------------------------------------- generic core

    /**
     * Collections of JSON objects keyed by id, named by path (the longest path prefix naming one):
     * GET lists them filtered by the query, /{id} gives one, /{field}/{value} filters on fieldId;
     * POST and PUT create, or update when the path or body carries a known id; DELETE removes
     * (/{id} or ?id=). A POST or PUT to an unknown path starts a collection there.
     */
    static Res generic(Req r) {
        String colName = null;
        int k;
        for (k = r.seg.length; k > 0; k--) {
            String name = String.join("/", Arrays.copyOf(r.seg, k));
            if (db.containsKey(name)) { colName = name; break; }
        }
        if (colName == null) {
            if (!(r.method.equals("POST") || r.method.equals("PUT")) || r.seg.length == 0) return notFound(r);
            colName = r.path;
            k = r.seg.length;
        }
        List<JsonObject> list = col(colName);
        String key = keyOf(colName);
        String[] rest = Arrays.copyOfRange(r.seg, k, r.seg.length);
        switch (r.method) {
            case "GET" -> {
                if (rest.length == 0) return ok(filter(list, r, key));
                if (rest.length == 1) { JsonObject o = byKey(list, key, rest[0]); return o == null ? notFound(r) : ok(o); }
                if (rest.length == 2) { r.q.put(rest[0] + "id", rest[1]); return ok(filter(list, r, key)); }
                return notFound(r);
            }
            case "POST", "PUT" -> {
                JsonElement body = r.json == null || r.json.isJsonNull() ? new JsonObject() : r.json;
                if (body.isJsonArray()) {
                    JsonArray out = new JsonArray();
                    for (JsonElement e : body.getAsJsonArray()) if (e.isJsonObject()) out.add(upsert(r, list, key, e.getAsJsonObject(), null));
                    return ok(out);
                }
                return body.isJsonObject() ? ok(upsert(r, list, key, body.getAsJsonObject(), rest.length > 0 ? rest[0] : null)) : error(400, "Expected a JSON object or array");
            }
            case "DELETE" -> {
                JsonObject o = byKey(list, key, rest.length > 0 ? rest[0] : r.q("id"));
                if (o == null) return notFound(r);
                list.remove(o);
                return ok(o);
            }
            default -> { return notFound(r); }
        }
    }

    static JsonObject upsert(Req r, List<JsonObject> list, String key, JsonObject body, String id) {
        if (id == null && body.has(key) && !body.get(key).isJsonNull()) id = body.get(key).getAsString();
        JsonObject o = byKey(list, key, id);
        if (o != null) {
            for (String f : body.keySet()) if (!f.equals(key)) o.add(f, body.get(f));
            return touch(o);
        }
        o = body.deepCopy();
        o.addProperty(key, id != null && toLong(id) != 0 ? toLong(id) : newId());
        if (!o.has("createdById")) o.addProperty("createdById", r.uid);
        if (!o.has("createdOn")) o.addProperty("createdOn", now());
        list.add(touch(o));
        return o;
    }

    static final Set<String> NOT_FILTERS = Set.of("limit", "page", "newerthan", "olderthan", "fromdate", "todate", "searchstring",
            "search", "attendance", "mylibrary", "reservedonly", "issuedonly", "confirm", "clearcart");

    /** Query filters: fieldId=v, newerThan (an id, or a time against updatedOn), olderThan (id), fromDate/toDate, search, limit, page. */
    static JsonArray filter(List<JsonObject> list, Req r, String key) {
        String nt = Optional.ofNullable(r.q("newerThan")).orElse("");
        long newerId = nt.matches("\\d{1,10}") ? toLong(nt) : 0, olderId = r.ql("olderThan");
        Instant newer = newerId == 0 ? time(nt) : null;
        LocalDate from = date(r.q("fromDate")), to = date(r.q("toDate"));
        String search = Optional.ofNullable(r.q("SearchString")).orElse(Optional.ofNullable(r.q("search")).orElse("")).toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            boolean keep = !(o.has("ownerId") && lng(o, "ownerId") != r.uid);
            for (Map.Entry<String, String> e : r.q.entrySet()) if (!NOT_FILTERS.contains(e.getKey()) && !matches(o, e.getKey(), e.getValue())) keep = false;
            if ((newerId != 0 && lng(o, key) <= newerId) || (olderId != 0 && lng(o, key) >= olderId) || !isNewer(o, newer)) keep = false;
            LocalDate d = date(dayOf(o));
            if (d != null && ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to)))) keep = false;
            if (!search.isEmpty() && !o.toString().toLowerCase().contains(search)) keep = false;
            if (keep) out.add(o);
        }
        long limit = r.ql("limit"), page = r.ql("page");
        return copies(out.stream().skip(page > 1 ? (page - 1) * (limit > 0 ? limit : 20) : 0).limit(limit > 0 ? limit : Long.MAX_VALUE).toList());
    }

    /** fooId=v matches a field fooId (any case), a nested foo.id, or a list fooIds holding v; objects with none of them pass. */
    static boolean matches(JsonObject o, String k, String v) {
        JsonElement e = gi(o, k);
        if (e != null) return e.isJsonArray() ? contains(e.getAsJsonArray(), v) : same(e, v);
        if (k.endsWith("id")) {
            if (gi(o, k.substring(0, k.length() - 2)) instanceof JsonObject n) return same(gi(n, "id"), v);
            if (gi(o, k + "s") instanceof JsonArray a) return contains(a, v);
        }
        return true;
    }

    // ---------------------------------------------------------------- small JSON and date helpers

    /** Case-insensitive field lookup. */
    static JsonElement gi(JsonObject o, String k) {
        if (o == null) return null;
        if (o.has(k)) return o.get(k);
        for (String f : o.keySet()) if (f.equalsIgnoreCase(k)) return o.get(f);
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = gi(o, k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k) { return toLong(str(o, k)); }

    static double dbl(JsonObject o, String k, double def) {
        try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return def; }
    }

    static boolean bool(JsonObject o, String k) { return "true".equalsIgnoreCase(str(o, k)); }

    static JsonArray arr(JsonObject o, String k) { return gi(o, k) instanceof JsonArray a ? a : new JsonArray(); }

    static JsonArray arrOrNew(JsonObject o, String k) {
        if (!(gi(o, k) instanceof JsonArray)) o.add(k, new JsonArray());
        return arr(o, k);
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return null;
    }

    static long toLong(String s) {
        try { return s == null ? 0 : new BigDecimal(s.trim()).longValue(); } catch (Exception e) { return 0; }
    }

    static boolean same(JsonElement e, String v) {
        if (e == null || e.isJsonNull() || v == null) return false;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        if (s.equalsIgnoreCase(v.trim())) return true;
        try { return new BigDecimal(s).compareTo(new BigDecimal(v.trim())) == 0; } catch (Exception x) { return false; }
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (same(e instanceof JsonObject o ? gi(o, "id") : e, v)) return true;
        return false;
    }

    static boolean isNewer(JsonObject o, Instant t) {
        Instant u = t == null ? null : time(str(o, "updatedOn"));
        return u == null || u.isAfter(t);
    }

    /** The day an object is about: its date, startDate, dateTime or createdOn. */
    static String dayOf(JsonObject o) {
        LocalDate d = date(first(o, "date", "startDate", "dateTime", "createdOn"));
        return d == null ? null : d.toString();
    }

    /** Epoch milliseconds, an ISO instant or date-time, or a date such as 2025-1-6 or 2025/1/6. */
    static Instant time(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{11,}")) return Instant.ofEpochMilli(Long.parseLong(s));
            if (s.contains("T")) {
                try { return Instant.parse(s); } catch (Exception e) { return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC); }
            }
            LocalDate d = date(s);
            return d == null ? null : d.atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (Exception e) {
            return null;
        }
    }

    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{11,}")) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneOffset.UTC).toLocalDate();
            if (s.contains("T")) s = s.substring(0, s.indexOf('T'));
            String[] p = s.split("[-/]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (Exception e) {
            return null;
        }
    }
}
