// Server stand-in for the shop's HTTP API: HTTP plumbing and routing (JDK com.sun.net.httpserver).
package com.example.mtw.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A working stand-in for the shop's API hosts (api./pay./android.mall.example, images on
 * img.mall.example). It listens on 127.0.0.1 and is reached as the JVM's HTTP proxy, so the app's
 * URLs stay as written: a request is routed by the first label of its host and its path.
 *
 * <pre>
 * ShopServer server = ShopServer.start();   // 127.0.0.1:0, seeded, proxy properties set
 * server.store().member("13800000001")      // rows to read or change
 * server.stop();                            // proxy properties cleared
 * </pre>
 */
public final class ShopServer {
    /** A handler: returns a JsonElement (sent as JSON) or a Reply. */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    private final ShopStore store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final List<String> missing = new CopyOnWriteArrayList<>();

    private ShopServer(ShopStore store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        new SystemApi(store).routes(this);
        new MemberApi(store).routes(this);
        new CatalogApi(store).routes(this);
        new CartApi(store).routes(this);
        new PasswordApi(store).routes(this);
        new AccountApi(store).routes(this);
        new ProductApi(store).routes(this);
        new OrderApi(store).routes(this);
        new PayApi(store).routes(this);
        new WalletApi(store).routes(this);
        new ScanApi(store).routes(this);
        new StoreApi(store).routes(this);
        new StoreFinanceApi(store).routes(this);
        new StoreProductApi(store).routes(this);
        new MarketingApi(store).routes(this);
        new StoreActivityApi(store).routes(this);
        http.start();
    }

    /** Starts a server over the seed data and points the JVM's HTTP proxy at it. */
    public static ShopServer start() throws IOException {
        return start(ShopStore.seeded());
    }

    /** Starts a server over the given store and points the JVM's HTTP proxy at it. */
    public static ShopServer start(ShopStore store) throws IOException {
        ShopServer server = new ShopServer(store);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public ShopStore store() {
        return store;
    }

    /** The requests it had no route for, as "METHOD url". */
    public List<String> missing() {
        return missing;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops serving and clears the proxy properties it set. */
    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Routes host label + path (as in the app's URL, without query), e.g. ("api", "api/ShoppingCart/Create"). */
    void on(String host, String path, Route route) {
        if (routes.put(host + ":/" + path.toLowerCase(Locale.ROOT), route) != null) {
            throw new IllegalStateException("two routes for " + host + " " + path);
        }
    }

    /** Routes every path under a prefix (e.g. "/img/"), whatever the host. */
    void under(String prefix, Route route) {
        prefixes.put(prefix, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            Route route = routes.get(req.host + ":" + req.path.toLowerCase(Locale.ROOT));
            for (Map.Entry<String, Route> p : prefixes.entrySet()) {
                if (route == null && req.path.startsWith(p.getKey())) {
                    route = p.getValue();
                }
            }
            if (route == null) {
                System.err.println("ShopServer: no route for " + req.method + " " + ex.getRequestURI());
                missing.add(req.method + " " + ex.getRequestURI());
                reply = Reply.text(404, "no route");
            } else {
                Object out;
                synchronized (store) {
                    out = route.handle(req);
                }
                reply = out instanceof Reply ? (Reply) out : Reply.json((JsonElement) out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, e.toString());
        }
        reply.send(ex);
    }

    /** A request: method, host label ("api", "android", ...), path, and every parameter in one object. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final HttpExchange exchange;
        /** Query, form and JSON body parameters (JSON values as sent, form and query values as text). */
        final JsonObject p = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String h = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            h = h == null ? "" : h;
            host = h.contains(".") ? h.substring(0, h.indexOf('.')) : h.replaceAll(":.*", "");
            path = uri.getPath() == null ? "/" : uri.getPath();
            form(uri.getRawQuery());
            String body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !body.trim().isEmpty()) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        p.add(e.getKey(), e.getValue());
                    }
                }
            } else {
                form(body);
            }
        }

        private void form(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                p.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }

        /** A parameter as text; "" when absent or null. */
        String str(String name) {
            JsonElement e = p.get(name);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A parameter as a whole number (a numeric string is accepted), or def. */
        int num(String name, int def) {
            try {
                return (int) Double.parseDouble(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** A response: status, content type, headers and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
