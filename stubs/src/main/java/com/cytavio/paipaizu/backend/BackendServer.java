// Stand-in for the app's backend server (not available): a small working replacement on the JDK's
// com.sun.net.httpserver, bound to 127.0.0.1 on a free port, state kept in memory.
//
// Use: String baseUrl = BackendServer.start();   // "http://127.0.0.1:<port>/" (same URL while running)
//      BackendServer.stop();                      // stops it and empties the store (seeds made before
//                                                 // start() are kept)
//
// Every call of HttpPostService is a POST whose last path segment is the Retrofit method name. The
// body is application/x-www-form-urlencoded (the app's bodyInterceptor appends versionFlag, realSend,
// realCheck, deviceType, deviceId, channelId, appId, lng, lat, appVer, appVerText) or multipart for
// uploads (also accepted when the interceptor re-labelled a multipart body as a form: the boundary is
// then read from the body's first line). The session token comes in the X_UserToken header.
// Every answer is the envelope BaseResultTypeAdapter reads:
//      {"reqResult":{"code":N,"msg":"..."},"data":...}
// code >= 0 success; a negative code with a message on failure; -9981 (unknown token or not logged
// in), -9982 (session timed out after sessionExp minutes without a call), -9983 (the account logged
// in again elsewhere) on calls that need a login. The calls and their rules are in Backend.java.
//
// Besides the calls it serves GET files/<id> (uploaded files: media, avatar), img/<name>.png (banner,
// bank logo pictures: plain generated PNGs) and res/<code>.html (the "3000xx" resource pages).
//
// App version: getAppVersion answers currVerId = 4 (= BuildConfig.VERSION_CODE), so no update is
// offered, until a test calls setAppVersion(...).
package com.cytavio.paipaizu.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class BackendServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static volatile Backend backend = new Backend();
    private static final Gson GSON = new Gson();
    private static final java.util.concurrent.atomic.AtomicInteger IN_FLIGHT = new java.util.concurrent.atomic.AtomicInteger();

    private BackendServer() {
    }

    /** Starts the server (once) and returns its base URL, e.g. "http://127.0.0.1:41234/". */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            s.createContext("/", new Handler());
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            backend.setBaseUrl(baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
            backend = new Backend();
        }
    }

    /** The running server's base URL, or null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    // ---- helpers for tests (seed or look into the state) ----

    /** Registers a customer with this phone and password; returns the customer id. */
    public static long addUser(String phone, String password) {
        return backend.addUser(phone, password);
    }

    /** The last SMS code issued to this phone (any purpose), or null. */
    public static String lastCode(String phone) {
        return backend.lastCode(phone);
    }

    /** Sets one auth flag ("custIdCardFlag", "custDetailFlag", "custVideoFlag", "custBankCardFlag") of a customer. */
    public static void setAuthFlag(String phone, String flagName, Integer value) {
        backend.setAuthFlag(phone, flagName, value);
    }

    /** Records a customer's real name as commitRealName does (the ID must pass its check); flag 2. */
    public static void setRealName(String phone, String idCardName, String idCardCode) {
        backend.setRealName(phone, idCardName, idCardCode);
    }

    /** Records a bound bank card as bindBankCard does (real name first, a card the server accepts); flag 2. */
    public static void setBankCard(String phone, String bankCardCode, String bankCardTelNo) {
        backend.setBankCard(phone, bankCardCode, bankCardTelNo);
    }

    /** Stores a customer's contacts as an earlier base-info save left them: family name and phone, friend, colleague. */
    public static void setContacts(String phone, String familyName, String familyTelNo, String friendName,
                                   String friendTelNo, String colleagueName, String colleagueTelNo) {
        backend.setContacts(phone, familyName, familyTelNo, friendName, friendTelNo, colleagueName, colleagueTelNo);
    }

    /** Makes every session of this phone's customer time out (its next call answers -9982). */
    public static void expireSessions(String phone) {
        backend.expireSessions(phone);
    }

    /** How many live (not replaced) sessions this phone's customer has. */
    public static int sessionCount(String phone) {
        return backend.sessionCount(phone);
    }

    /** Sets what getAppVersion answers (default 4 / 1: no update offered). */
    public static void setAppVersion(int currVerId, String currVerText, int lowestVerId, String updateRemark) {
        backend.setAppVersion(currVerId, currVerText, lowestVerId, updateRemark);
    }

    /** Server-driven pages: the next successful answer of that call carries data.page = the given Page fields. */
    private static final Map<String, JsonObject> PAGES = new java.util.concurrent.ConcurrentHashMap<>();

    /** Attaches a web page (webUrl, firstSuccessAction, isStorgeWebPage; null = absent) to the call's next answer. */
    public static void attachPage(String callName, String webUrl, Integer firstSuccessAction, Integer isStorgeWebPage) {
        JsonObject page = new JsonObject();
        page.addProperty("webUrl", webUrl);
        page.addProperty("firstSuccessAction", firstSuccessAction);
        page.addProperty("isStorgeWebPage", isStorgeWebPage);
        PAGES.put(callName, page);
    }

    // ---- HTTP ----

    /** One parsed request. */
    static final class Call {
        String name;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        String token;

        String param(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }
    }

    /** A refused call: answered with this negative code and message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            IN_FLIGHT.incrementAndGet();
            try {
                String path = ex.getRequestURI().getPath();
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                byte[] body = readAll(ex.getRequestBody());
                if ("GET".equalsIgnoreCase(ex.getRequestMethod()) && serveStatic(ex, path)) {
                    return;
                }
                Call call = new Call();
                int slash = path.lastIndexOf('/');
                call.name = slash >= 0 ? path.substring(slash + 1) : path;
                call.token = ex.getRequestHeaders().getFirst("X_UserToken");
                parseForm(ex.getRequestURI().getRawQuery(), call);
                parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, call);

                JsonObject envelope = new JsonObject();
                JsonObject reqResult = new JsonObject();
                Object data = null;
                int code = 0;
                String msg = "成功";
                Backend b = backend;
                try {
                    synchronized (b) {
                        data = b.handle(call);
                    }
                } catch (Refused r) {
                    code = r.code;
                    msg = r.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = -1;
                    msg = "服务器内部错误";
                }
                reqResult.addProperty("code", code);
                reqResult.addProperty("msg", msg);
                envelope.add("reqResult", reqResult);
                if (data != null) {
                    envelope.add("data", GSON.toJsonTree(data));
                }
                JsonObject page = code == 0 && envelope.get("data") instanceof JsonObject ? PAGES.remove(call.name) : null;
                if (page != null) {
                    envelope.getAsJsonObject("data").add("page", page);
                }
                send(ex, 200, "application/json;charset=UTF-8", envelope.toString().getBytes(UTF8));
            } finally {
                ex.close();
                IN_FLIGHT.decrementAndGet();
            }
        }
    }

    /** How many requests are being answered now (tests wait for 0 before reading the screen). */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    private static boolean serveStatic(HttpExchange ex, String path) throws IOException {
        Backend b = backend;
        if (path.startsWith("files/")) {
            Backend.StoredFile f;
            synchronized (b) {
                f = b.file(path.substring("files/".length()));
            }
            if (f == null) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            } else {
                send(ex, 200, f.contentType, f.bytes);
            }
            return true;
        }
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", BackendCatalog.png(path.substring("img/".length())));
            return true;
        }
        if (path.startsWith("res/")) {
            String code = path.substring("res/".length()).replace(".html", "");
            String page = BackendCatalog.resourcePage(code);
            if (page == null) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            } else {
                send(ex, 200, "text/html;charset=UTF-8", page.getBytes(UTF8));
            }
            return true;
        }
        return false;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseBody(String contentType, byte[] body, Call call) {
        if (body.length == 0) {
            return;
        }
        String text = new String(body, LATIN1);
        String boundary = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            int i = contentType.indexOf("boundary=");
            if (i >= 0) {
                boundary = contentType.substring(i + "boundary=".length()).replace("\"", "").trim();
                int semi = boundary.indexOf(';');
                if (semi >= 0) {
                    boundary = boundary.substring(0, semi);
                }
            }
        } else if (text.startsWith("--") && text.contains("Content-Disposition")) {
            // a multipart body sent under a form content type: the first line is the delimiter
            int eol = text.indexOf("\r\n");
            if (eol > 2) {
                boundary = text.substring(2, eol);
            }
        }
        if (boundary == null) {
            parseForm(new String(body, UTF8), call);
            return;
        }
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                // closing delimiter; anything after it (form fields appended by the interceptor)
                String rest = text.substring(start + 2).trim();
                if (rest.startsWith("&")) {
                    rest = rest.substring(1);
                }
                parseForm(new String(rest.getBytes(LATIN1), UTF8), call);
                return;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                return;
            }
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (name != null) {
                    if (fileName != null) {
                        call.files.put(name, content.getBytes(LATIN1));
                        call.fileNames.put(name, fileName);
                    } else {
                        call.params.put(name, new String(content.getBytes(LATIN1), UTF8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    static void parseForm(String form, Call call) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair;
            String v = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                call.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                call.params.put(k, v);
            }
        }
    }
}
