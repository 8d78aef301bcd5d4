/*
 * Stand-in for the app's backend at Api.BASE_URL, which can't be had here. A plain JDK HTTP
 * server on 127.0.0.1 that answers the ApiService paths (form-encoded POST) in the app's envelope
 * {"code":200,"message":"…","data":…}. Its state lives in memory, starts from stubs/server/seed.json
 * and changes with the requests; every answer is computed from that state and the request.
 * Text messages can't be sent: the codes are kept per number and printed on the output.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class FakeServer {
    /** The system property that points RetrofitManager at this server. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static FakeServer sInstance;

    private final HttpServer mHttp;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Random mRandom = new Random();
    /** The seed's state, changed by the requests. */
    JsonObject data;
    /** token -> user id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> last code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    private String mLastSmsCode;

    /** What a path does with a request; its return value becomes "data". */
    public interface Route {
        Object handle(Request request);
    }

    /** A refusal: the envelope gets this code and message, and no data. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }

        public Refusal(String message) {
            this(400, message);
        }
    }

    /** One request: its form fields and the user its token names. */
    public final class Request {
        public final Map<String, String> form;
        private final String mToken;

        Request(Map<String, String> form, String token) {
            this.form = form;
            mToken = token;
        }

        public String get(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user; refuses with 401 without a valid token. */
        public JsonObject user() {
            Integer id = mToken == null ? null : tokens.get(mToken);
            if (id == null) {
                throw new Refusal(401, "请先登录");
            }
            return userById(id);
        }

        /** The logged-in user, or null. */
        public JsonObject userOrNull() {
            Integer id = mToken == null ? null : tokens.get(mToken);
            return id == null ? null : userById(id);
        }

        /** The page of the list that "page" and "per_page" ask for (page 1 and 15 by default). */
        public JsonArray page(JsonArray list) {
            int perPage = Math.max(1, getInt("per_page", 15));
            int from = (Math.max(1, getInt("page", 1)) - 1) * perPage;
            JsonArray page = new JsonArray();
            for (int i = from; i < list.size() && i < from + perPage; i++) {
                page.add(list.get(i));
            }
            return page;
        }
    }

    private FakeServer() throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mHttp.createContext("/", this::handle);
        reset();
        AuthRoutes.register(this);
        MainRoutes.register(this);
        HomeRoutes.register(this);
        MineRoutes.register(this);
        WithdrawRoutes.register(this);
        TaskRoutes.register(this);
        TeamRoutes.register(this);
        mHttp.start();
    }

    /**
     * Starts the server once per JVM, points the app at it and returns it with a fresh state.
     */
    public static synchronized FakeServer start() {
        try {
            if (sInstance == null) {
                sInstance = new FakeServer();
            } else {
                sInstance.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(BASE_URL_PROPERTY, sInstance.baseUrl());
        return sInstance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    /** Back to the seed: every change and login is dropped. */
    public synchronized void reset() {
        try {
            File seed = new File(System.getProperty("user.dir"), "stubs/server/seed.json");
            data = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        smsCodes.clear();
        mLastSmsCode = null;
    }

    public void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    /** The last code the text-message stand-in sent, as a user reads it off the phone. */
    public String lastSmsCode() {
        return mLastSmsCode;
    }

    /** "Sends" a new code to the number: keeps it and prints it. */
    String sendSms(String mobile) {
        String code = String.valueOf(100000 + mRandom.nextInt(900000));
        smsCodes.put(mobile, code);
        mLastSmsCode = code;
        System.out.println("[sms] code " + code + " sent to " + mobile);
        return code;
    }

    /** Checks and uses up the code sent to the number. */
    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Refusal("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    /** A new login for the user with this id, as its login path would give it. */
    public synchronized String tokenFor(int userId) {
        return login(userById(userId));
    }

    /** Logs the user in: a new token for it. */
    String login(JsonObject user) {
        String token = Long.toHexString(mRandom.nextLong()) + Long.toHexString(mRandom.nextLong());
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The time daysAgo days before now, as the server writes it. */
    static String time(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    static String now() {
        return time(0);
    }

    /** The date daysAgo days before today, as the server writes dates. */
    static String day(int daysAgo) {
        return time(daysAgo).substring(0, 10);
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The shape of the app's list answers: {"list": rows}. */
    static JsonObject listOf(JsonArray rows) {
        JsonObject list = new JsonObject();
        list.add("list", rows);
        return list;
    }

    /**
     * Pays the user: an entry in the ledger ("type" 101 share, 102 contribution, 103 other) and a
     * higher balance. Share income also pays a contribution to the user's master (10 %) and to
     * the master's master (5 %), recorded with the apprentice's id in "from_member_id".
     */
    void pay(JsonObject user, int type, String title, double amount, int articleId) {
        pay(user, type, title, amount, articleId, 0);
        JsonObject master = userById(user.get("master_id").getAsInt());
        for (int level = 1; type == 101 && master != null && level <= 2; level++) {
            pay(master, 102, user.get("nickname").getAsString(), amount * (level == 1 ? 0.1 : 0.05), 0, user.get("id").getAsInt());
            master = userById(master.get("master_id").getAsInt());
        }
    }

    private void pay(JsonObject user, int type, String title, double amount, int articleId, int fromMemberId) {
        JsonArray ledger = list("ledger");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", ledger.size() + 1);
        entry.addProperty("user_id", user.get("id").getAsInt());
        entry.addProperty("type", type);
        entry.addProperty("title", title);
        entry.addProperty("amount", Math.round(amount * 100) / 100.0);
        entry.addProperty("trans_time", now());
        entry.addProperty("article_id", articleId);
        entry.addProperty("from_member_id", fromMemberId);
        ledger.add(entry);
        user.addProperty("balance", Math.round((user.get("balance").getAsDouble() + amount) * 100) / 100.0);
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The rows of the list that belong to the user ("user_id"). */
    List<JsonObject> rowsOf(String name, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : list(name)) {
            if (row.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /**
     * The user's income, newest first: its ledger rows and the seed's "contributions" history paid
     * to it (dated "days_ago" days back, so that it stays recent) as type 102 rows.
     */
    List<JsonObject> income(JsonObject user) {
        List<JsonObject> rows = rowsOf("ledger", user);
        for (JsonObject contribution : rowsOf("contributions", user)) {
            JsonObject row = contribution.deepCopy();
            row.addProperty("type", 102);
            row.add("title", userById(row.get("from_member_id").getAsInt()).get("nickname"));
            row.addProperty("trans_time", day(row.get("days_ago").getAsInt()) + " " + row.get("time").getAsString());
            row.addProperty("article_id", 0);
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("trans_time").getAsString().compareTo(a.get("trans_time").getAsString()));
        return rows;
    }

    /** The users whose master is the user with this id. */
    List<JsonObject> apprentices(int masterId) {
        List<JsonObject> apprentices = new ArrayList<>();
        for (JsonElement user : list("users")) {
            if (user.getAsJsonObject().get("master_id").getAsInt() == masterId) {
                apprentices.add(user.getAsJsonObject());
            }
        }
        return apprentices;
    }

    /** The user whose field has this value (never an empty one), or null. */
    JsonObject userBy(String key, String value) {
        for (JsonElement user : list("users")) {
            if (!value.isEmpty() && value.equals(user.getAsJsonObject().get(key).getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject userById(int id) {
        for (JsonElement user : list("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        String path = exchange.getRequestURI().getPath().substring(1).trim();
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.substring(auth.indexOf(' ') + 1);
            Route route = mRoutes.get(path);
            if (route == null) {
                throw new Refusal(404, "no such path: " + path);
            }
            Object result;
            synchronized (this) {
                result = route.handle(new Request(form, token));
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "success");
            envelope.add("data", new Gson().toJsonTree(result));
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("message", refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("message", String.valueOf(e));
        }
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
