package zbbserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stand-in for the platform's HTTP API (the hosts CommonUrl names: the ApiService Retrofit paths,
 * the xUtils image upload to CommonUrl.UPLOADIMAGEURL, the direct HttpReqUtils posts and the
 * object-storage host the images come from). It runs in-process on 127.0.0.1 on a free port
 * (com.sun.net.httpserver), answers with the envelope {"code":0,"msg":"...","data":...} the app's
 * beans parse, and computes every answer from the request and from the state earlier requests
 * left in {@link Store}, which starts from seed.json beside this file. Payments, membership
 * purchases and account openings stay unpaid/unopened; only test code can mark them otherwise
 * ({@link #markPaid}).
 * <p>
 * Start: {@code String root = ZbbServer.start();} (also sets the system property zbb.api.root that
 * CommonUrl reads, when it is not set yet, so call it before CommonUrl loads). Seeded accounts
 * (password 123456 each): buyer (role 4), company (1), brand (2), station (3), service (99).
 * <p>
 * Adding routes: one class per area ({@code AuthRoutes}, {@code HomeRoutes}, ...) extends
 * {@link Routes} and has a static {@code register()} listed in {@link #AREAS}; it calls
 * {@code on("GET", "path/{id}", r -> ...)} with the path as ApiService writes it (a leading "/" is
 * ignored). A handler reads {@code r.str/num/need(name)} (query, form and multipart fields, already
 * decrypted), {@code r.path("id")}, {@code r.needUser()} (the accessToken's user, else code 401),
 * and answers {@code ok(data)}, {@code page(rows, r)} (records/total/size/current/pages) or
 * {@code fail(code, msg)} (or throws {@code new Fail(code, msg)}). State is {@code db()}: tables of
 * JSON records with string ids ({@code insert/byId/where/delete}), seeded from seed.json. JSON keys
 * are the bean fields the callers read (getter-derived), with the types the beans declare.
 */
public final class ZbbServer {
    /** Route tables of the areas; a new area file adds its register() here. */
    private static final Runnable[] AREAS = {
            AuthRoutes::register,
            HomeRoutes::register,
            CartOrderRoutes::register,
            HostingRoutes::register,
            CustomerRoutes::register,
            MessageRoutes::register,
            MineRoutes::register,
            ServiceRoutes::register,
            CertRoutes::register,
            SubsidyRoutes::register,
            SupplyRoutes::register,
            SupplierRoutes::register,
            FileRoutes::register,
    };

    /** Handles one matched request; returns the body (JsonElement, String or byte[]). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = strip(path).split("/");
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;
    static String root;

    private ZbbServer() {
    }

    /**
     * Adds a route; path segments written {name} match any one segment (read with r.path("name")),
     * a last segment "**" matches one or more segments.
     */
    public static void on(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, handler));
    }

    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();

    /** Starts the server once (later calls return the same root), e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() {
        if (server != null) {
            return root;
        }
        try {
            if (ROUTES.isEmpty()) {
                for (Runnable area : AREAS) {
                    area.run();
                }
            }
            Store.get();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ex -> {
                BUSY.incrementAndGet();
                try {
                    serve(ex);
                } finally {
                    BUSY.decrementAndGet();
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "zbb-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
            // never keeps the JVM alive.
            Thread starter = new Thread(server::start, "zbb-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // each Robolectric sandbox (its own class loader) starts its own server and store: the CommonUrl it
            // loads next must name this one, unless the root was given from outside
            if (System.getProperty("zbb.api.root") == null || Boolean.getBoolean("zbb.api.root.own")) {
                System.setProperty("zbb.api.root", root);
                System.setProperty("zbb.api.root.own", "true");
            }
            return root;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: whether a request is being answered now. */
    public static boolean busy() {
        return BUSY.get() > 0;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Test hook: the SMS code last sent to this mobile, or null. */
    public static String smsCode(String mobile) {
        synchronized (Store.get()) {
            return Store.get().smsCodes.get(mobile);
        }
    }

    /** Test hook (the only way anything becomes paid): marks the purchase order with this id paid. */
    public static void markPaid(String orderId) {
        synchronized (Store.get()) {
            CartOrderRoutes.markPaid(orderId);
        }
    }

    /** Test hook: a new buyer account (role 4, not verified, password 123456) with this mobile; returns its user id. */
    public static String newUser(String mobile) {
        synchronized (Store.get()) {
            return Routes.text(AuthRoutes.newUser(mobile, Store.passWord("123456")), "id");
        }
    }

    /** Test hook: the user's own copies of the seeded hosting orders (one to sign, one hosting); returns their ids. */
    public static java.util.List<String> hostingOrders(String userId) {
        synchronized (Store.get()) {
            return HostingRoutes.copyFor(userId);
        }
    }

    /** Test hook: the platform rejects the user's pending certification with this reason. */
    public static void reject(String userId, String reason) {
        synchronized (Store.get()) {
            CertRoutes.reject(userId, reason);
        }
    }

    /** Test hook: approves the user's pending certification and identity review. */
    public static void verify(String userId) {
        synchronized (Store.get()) {
            CertRoutes.verify(userId);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Req r = new Req(ex, readAll(ex.getRequestBody()));
            Object body;
            synchronized (Store.get()) {
                body = dispatch(r);
            }
            if (body instanceof byte[]) {
                out = (byte[]) body;
                type = r.responseType;
            } else if (body instanceof String) {
                out = ((String) body).getBytes(StandardCharsets.UTF_8);
                type = r.responseType;
            } else {
                out = GSON.toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(Routes.fail(500, "服务器异常: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        if (Boolean.getBoolean("zbb.server.log")) {
            System.out.println("[zbb-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                    + new String(out, 0, Math.min(out.length, 300), StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object dispatch(Req r) throws Exception {
        String[] parts = r.path.split("/");
        for (Route route : ROUTES) {
            boolean rest = route.parts[route.parts.length - 1].equals("**");
            int fixed = rest ? route.parts.length - 1 : route.parts.length;
            if (!route.method.equals(r.method) || (rest ? parts.length <= fixed : parts.length != fixed)) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < fixed && match; i++) {
                String p = route.parts[i];
                match = (p.startsWith("{") && p.endsWith("}")) || p.equals(parts[i]);
            }
            if (!match) {
                continue;
            }
            for (int i = 0; i < fixed; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) {
                    r.pathParams.put(p.substring(1, p.length() - 1), parts[i]);
                }
            }
            try {
                return route.handler.handle(r);
            } catch (Routes.Fail f) {
                return Routes.fail(f.code, f.getMessage());
            }
        }
        return Routes.fail(404, "no such path: " + r.method + " " + r.path);
    }

    static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
