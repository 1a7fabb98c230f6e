/*
 * Stands in for the Raki app's REST backend (the hosts backend.example and app.example), which
 * can't be had here. A small HTTP server that keeps its data in memory for as long as it runs.
 *
 * Every reply is HTTP 200 with {"resultNum", "resultMessage", "resultObject": [...]}: 1 ok, -3 email
 * taken, -4 phone taken, -5 not found / wrong login / not allowed, -1 unknown path or bad request.
 * Routes are matched by path only, case-insensitively; form, query and JSON-body keys are read
 * case-insensitively. Trailing path segments after a known route (".../RaqiVisits/7") are passed as
 * the record id.
 *
 * Start it on its own:  java ... backend.BackendServer PORT   (see the README)
 * or in-process:        BackendServer server = BackendServer.start(0); server.url(); server.stop();
 * The app is pointed at it with the system property raki.backend=server.url().
 *
 * Kept in one file, so that `java FILE.java` can run it without building the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {

    // result codes the app branches on
    static final int OK = 1;
    static final int EMAIL_TAKEN = -3;
    static final int PHONE_TAKEN = -4;
    static final int NOT_FOUND = -5;
    static final int BAD_REQUEST = -1;

    // user types
    static final int AGENT = 1;
    static final int RAQI = 2;

    // visit statuses
    static final int WAITING = 0;
    static final int CANCELLED = 1;
    static final int STUCK = 2;
    static final int APPROVED = 3;
    static final int DONE = 4;

    // notification types
    static final int NOTIFY_VISIT = 1;
    static final int NOTIFY_CHAT = 2;

    static final int ADS_PAGE_SIZE = 10;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final HttpServer server;
    private final Backend backend;

    private BackendServer(HttpServer server, Backend backend) {
        this.server = server;
        this.backend = backend;
    }

    /**
     * Starts a server on the loopback interface; port 0 picks a free port.
     */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend();
        http.createContext("/", backend::handle);
        // one request at a time: the in-memory data needs no further locking
        http.setExecutor(null);
        http.start();
        return new BackendServer(http, backend);
    }

    /** The address to put in the system property raki.backend, e.g. http://127.0.0.1:8080 */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("Raki backend stand-in listening on " + server.url()
                + " (run the app with -Draki.backend=" + server.url() + ")");
    }

    // ------------------------------------------------------------------------------------------
    // Records

    static class Account {
        int userId;
        int userType;
        // agent-table or raqi-table id
        int id;
        String name;
        String email;
        String tel;
        String password;
        int cityId;
        int quickbloxId;
        String regId;
        int os;
        String deviceToken;
        int deviceType;
    }

    static class Raqi {
        Account account;
        String kashfPrice = "0";
        String visitDuration = "30";
        int nbrWaitPerHr = 1;
        String latitude = "0.0";
        String longitude = "0.0";
        boolean privateVisit;
        String description = "";
        String photo = "";
        // per day of week, 0 = Sunday; "" when the raqi does not work that day
        String[] startTime = {"", "", "", "", "", "", ""};
        String[] endTime = {"", "", "", "", "", "", ""};
        int raters;
        int ratingSum;
    }

    static class Visit {
        int id;
        int agentId;
        int raqiId;
        // yyyy-MM-ddTHH:mm:ss, "" while a private visit has no date yet
        String visitDate = "";
        String bookingDate;
        boolean isPrivate;
        int status;
        int kashfPrice;
        int payMethod;
        int numberOfCases;
        String latitude = "";
        String longitude = "";
        boolean rated;
    }

    static class Ad {
        int id;
        Account owner;
        String name;
        String desc;
        String tel;
        int cityId;
        String startDate = "";
        String endDate = "";
        // path under /files/, "" when no image was sent
        String logo = "";
        int rateCount;
        int rateSum;
    }

    static class AdRating {
        int adsId;
        int idUser;
        String username;
        int rate;
        String comment;
        String date;
    }

    static class Evaluation {
        int raqiId;
        int agentId;
        int visitId;
        String agentName;
        int rating;
        String comment;
        String date;
    }

    static class Notification {
        int id;
        int receiverUserId;
        String body;
        String date;
        int type;
        Integer senderUserId;
        Integer senderUserType;
        String channelName;
        Integer adsId;
        Integer agentId;
        Integer visitId;
        Integer raquiId;
        boolean viewed;
    }

    static class ContactMessage {
        int id;
        String name;
        String phone;
        int type;
        String body;
        String date;
    }

    // ------------------------------------------------------------------------------------------
    // Request and reply

    interface Handler {
        Reply handle(Request request);
    }

    static class Reply {
        final int resultNum;
        final String resultMessage;
        final JsonArray resultObject;

        Reply(int resultNum, String resultMessage, JsonArray resultObject) {
            this.resultNum = resultNum;
            this.resultMessage = resultMessage;
            this.resultObject = resultObject;
        }

        static Reply ok(JsonArray objects) {
            return new Reply(OK, "success", objects);
        }

        static Reply ok(JsonObject object) {
            JsonArray array = new JsonArray();
            array.add(object);
            return ok(array);
        }

        static Reply ok() {
            return ok(new JsonArray());
        }

        static Reply fail(int code, String message) {
            return new Reply(code, message, new JsonArray());
        }

        String toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("resultNum", resultNum);
            json.addProperty("resultMessage", resultMessage);
            json.add("resultObject", resultObject);
            return json.toString();
        }
    }

    static class Request {
        String method;
        // trailing path segments after the matched route
        final List<String> extra = new ArrayList<>();
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, JsonElement> json = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // scheme, host and port the client used, for the URLs of served files
        String base;

        String str(String key) {
            return params.get(key);
        }

        boolean has(String key) {
            return str(key) != null;
        }

        Integer integer(String key) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                return null;
            }
            try {
                return (int) Math.round(Double.parseDouble(value.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int integer(int fallback, String key) {
            Integer value = integer(key);
            return value == null ? fallback : value;
        }

        /** The record id the app puts in the path (".../RaqiVisits/7"), or null. */
        Integer id() {
            for (String segment : extra) {
                try {
                    return Integer.parseInt(segment);
                } catch (NumberFormatException ignored) {
                }
            }
            return null;
        }

        JsonElement jsonValue(String key) {
            return json.get(key);
        }

        String fileUrl(String path) {
            return path == null || path.isEmpty() ? "" : base + "/files/" + path;
        }
    }

    // ------------------------------------------------------------------------------------------
    // The backend: routes and in-memory data

    static class Backend {
        private final Map<String, Handler> routes = new HashMap<>();
        private final Gson gson = new Gson();

        private final List<Account> accounts = new ArrayList<>();
        private final Map<Integer, Raqi> raqis = new LinkedHashMap<>();
        private final List<Visit> visits = new ArrayList<>();
        private final List<Ad> ads = new ArrayList<>();
        private final List<AdRating> adRatings = new ArrayList<>();
        private final List<Evaluation> evaluations = new ArrayList<>();
        private final List<Notification> notifications = new ArrayList<>();
        private final List<ContactMessage> contactMessages = new ArrayList<>();
        // uploaded files by path under /files/
        private final Map<String, byte[]> files = new HashMap<>();
        private final Map<Integer, String> cities = new LinkedHashMap<>();
        private final JsonArray roqiat;

        private int nextUserId = 1;
        private int nextAgentId = 1;
        private int nextRaqiId = 1;
        private int nextVisitId = 1;
        private int nextAdId = 1;
        private int nextNotificationId = 1;
        private int nextContactId = 1;

        Backend() {
            for (JsonElement city : JsonParser.parseString(resource("cities.json")).getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject object = city.getAsJsonObject();
                cities.put(object.get("cityId").getAsInt(), object.get("name").getAsString());
            }
            roqiat = JsonParser.parseString(resource("roqiat.json")).getAsJsonObject().getAsJsonArray("roqiat");

            // Account
            route("/api/Account/Login", this::login);
            route("/api/Account/GetAllNotification", this::getNotifications);
            route("/api/Account/ViewNotification", this::viewNotification);
            route("/api/Account/ContactUs", this::contactUs);
            route("/api/Account/GetAllCities", this::getAllCities);
            route("/api/Account/ForgotPassword", this::forgotPassword);
            route("/api/Account/UpdateDeviceToken", this::updateDeviceToken);
            route("/api/Account/Advertisment/SendChatNotification", this::sendChatNotification);
            // Agents
            route("/api/Agents/PostAgent", r -> signUp(r, AGENT));
            route("/api/Agents/Ads", this::getAds);
            route("/api/Agents/Ads/Details", this::getAdDetails);
            route("/api/Agents/PostAd", this::postAd);
            route("/api/Agent", this::getAgent);
            route("/api/Agents/PutAgent", this::putAgent);
            route("/api/Agents/AgentVisits", this::agentVisits);
            route("/api/Agents/AvailabeVisits", this::availableVisits);
            route("/api/Agents/PostDirectVisit", this::postDirectVisit);
            route("/api/Agents/PostPrivateVisit", this::postPrivateVisit);
            route("/api/Agents/Roqats", this::getRoqats);
            route("/api/Agents/Roqiat", this::getRoqiat);
            route("/api/Agents/PostRaqiRating", this::postRaqiRating);
            route("/api/Agents/RateAds", this::rateAds);
            route("/api/Agents/GetRating", this::getAdRatings);
            // Roqat
            route("/api/Roqat", this::getRaqi);
            route("/api/Roqat/PostRaqi", r -> signUp(r, RAQI));
            route("/api/Roqat/RaqiVisits", this::raqiVisits);
            route("/api/Roqat/PutRaqi", this::putRaqi);
            route("/api/Roqat/RaqiVisitsInDate", this::raqiVisitsInDate);
            route("/api/Roqat/PutVisitStatus", this::putVisitStatus);
            route("/api/Roqat/GetRaqiEvaluations", this::getRaqiEvaluations);
        }

        private void route(String path, Handler handler) {
            routes.put(path.toLowerCase(Locale.ROOT), handler);
        }

        void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getRawPath();
                byte[] body = readAll(exchange.getRequestBody());
                if (path.startsWith("/files/")) {
                    serveFile(exchange, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
                    return;
                }
                Request request = new Request();
                request.method = exchange.getRequestMethod();
                String host = exchange.getRequestHeaders().getFirst("Host");
                request.base = "http://" + (host != null ? host : "localhost:" + exchange.getLocalAddress().getPort());
                parseForm(exchange.getRequestURI().getRawQuery(), request);
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                parseBody(body, contentType, request);

                Handler handler = findHandler(path, request);
                Reply reply;
                if (handler == null) {
                    reply = Reply.fail(BAD_REQUEST, "unknown endpoint " + path);
                } else {
                    synchronized (this) {
                        reply = handler.handle(request);
                    }
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 200, "application/json; charset=utf-8",
                        Reply.fail(BAD_REQUEST, "bad request: " + e).toJson().getBytes(StandardCharsets.UTF_8));
            }
        }

        private Handler findHandler(String rawPath, Request request) {
            List<String> segments = new ArrayList<>();
            for (String segment : rawPath.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
                }
            }
            for (int n = segments.size(); n > 0; n--) {
                String path = "/" + String.join("/", segments.subList(0, n)).toLowerCase(Locale.ROOT);
                Handler handler = routes.get(path);
                if (handler != null) {
                    request.extra.addAll(segments.subList(n, segments.size()));
                    return handler;
                }
            }
            return null;
        }

        private static void parseForm(String raw, Request request) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.params.put(key, value);
            }
        }

        private static void parseBody(byte[] body, String contentType, Request request) {
            if (body.length == 0) {
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if (type.contains("json") || (!type.contains("form") && text.trim().startsWith("{"))) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
                        JsonElement value = entry.getValue();
                        request.json.put(entry.getKey(), value);
                        if (value.isJsonPrimitive()) {
                            request.params.put(entry.getKey(), value.getAsString());
                        }
                    }
                }
            } else {
                parseForm(text, request);
            }
        }

        private void serveFile(HttpExchange exchange, String path) throws IOException {
            byte[] data = files.get(path);
            if (data == null && !path.contains("..")) {
                InputStream in = BackendServer.class.getResourceAsStream("/backend/files/" + path);
                if (in != null) {
                    data = readAll(in);
                }
            }
            if (data == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, contentType(path), data);
        }

        private static String contentType(String path) {
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
            if (lower.endsWith(".png")) return "image/png";
            if (lower.endsWith(".txt")) return "text/plain; charset=utf-8";
            if (lower.endsWith(".wav")) return "audio/wav";
            return "application/octet-stream";
        }

        private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        }

        private static String resource(String name) {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
            if (in == null) {
                throw new IllegalStateException("missing data file backend/" + name
                        + " (stubs/backend/data must be on the class path)");
            }
            try {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        // --------------------------------------------------------------------------------------
        // Lookups

        private Account accountByUserId(int userId) {
            for (Account account : accounts) {
                if (account.userId == userId) return account;
            }
            return null;
        }

        private Account accountById(int userType, int id) {
            for (Account account : accounts) {
                if (account.userType == userType && account.id == id) return account;
            }
            return null;
        }

        private Account accountByEmail(String email) {
            for (Account account : accounts) {
                if (email != null && account.email != null && account.email.equalsIgnoreCase(email.trim())) {
                    return account;
                }
            }
            return null;
        }

        private Account accountByTel(String tel) {
            for (Account account : accounts) {
                if (tel != null && account.tel != null && account.tel.equals(tel.trim())) return account;
            }
            return null;
        }

        /** The account whose phone (or email) and password are given, or null. */
        private Account authenticate(String login, String password) {
            if (login == null || password == null) return null;
            Account account = accountByTel(login);
            if (account == null) account = accountByEmail(login);
            return account != null && password.equals(account.password) ? account : null;
        }

        private Account authenticate(Request r) {
            return authenticate(r.str("phone"), r.str("password"));
        }

        private Visit visit(int id) {
            for (Visit visit : visits) {
                if (visit.id == id) return visit;
            }
            return null;
        }

        private Ad ad(int id) {
            for (Ad ad : ads) {
                if (ad.id == id) return ad;
            }
            return null;
        }

        private String cityName(int cityId) {
            String name = cities.get(cityId);
            return name == null ? "" : name;
        }

        private static String now() {
            return LocalDateTime.now().format(ISO);
        }

        /** yyyy/MM/dd, yyyy-MM-dd, optionally followed by a time; null when unreadable. */
        static LocalDate parseDate(String text) {
            if (text == null) return null;
            String[] parts = text.trim().split("[ T]")[0].split("[/-]");
            if (parts.length != 3) return null;
            try {
                return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** HH:mm or HH:mm:ss; null when unreadable. */
        static LocalTime parseTime(String text) {
            if (text == null || text.trim().isEmpty()) return null;
            try {
                return LocalTime.parse(text.trim());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The time part of yyyy-MM-ddTHH:mm[:ss] or yyyy/MM/dd HH:mm; null when none. */
        static LocalTime timeOf(String dateTime) {
            if (dateTime == null) return null;
            String[] parts = dateTime.trim().split("[ T]");
            return parts.length > 1 ? parseTime(parts[1]) : null;
        }

        private static boolean contains(String text, String search) {
            return text != null && text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
        }

        private static float average(int sum, int count) {
            return count == 0 ? 0f : Math.round(sum * 10f / count) / 10f;
        }

        // --------------------------------------------------------------------------------------
        // JSON of the records

        private JsonObject userJson(Account account) {
            JsonObject json = new JsonObject();
            json.addProperty("id", account.id);
            json.addProperty("userId", account.userId);
            json.addProperty("userType", account.userType);
            json.addProperty("name", account.name);
            json.addProperty("email", account.email);
            json.addProperty("tel", account.tel);
            json.addProperty("password", account.password);
            json.addProperty("cityId", account.cityId);
            json.addProperty("quickbloxId", account.quickbloxId);
            return json;
        }

        private JsonObject agentJson(Account account) {
            JsonObject json = new JsonObject();
            json.addProperty("id", account.id);
            json.addProperty("userId", account.userId);
            json.addProperty("userType", account.userType);
            json.addProperty("name", account.name);
            json.addProperty("tel", account.tel);
            json.addProperty("email", account.email);
            json.addProperty("cityId", account.cityId);
            json.addProperty("quickbloxId", account.quickbloxId);
            return json;
        }

        private JsonArray scheduleJson(Raqi raqi) {
            JsonArray schedule = new JsonArray();
            for (int day = 0; day < 7; day++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("dayOfWeek", day);
                entry.addProperty("startTime", raqi.startTime[day]);
                entry.addProperty("endTime", raqi.endTime[day]);
                schedule.add(entry);
            }
            return schedule;
        }

        /** One raqi's record (the raqi's own account screen and the raqi's details for others). */
        private JsonObject raqiJson(Raqi raqi, Request r) {
            Account account = raqi.account;
            JsonObject json = new JsonObject();
            json.addProperty("id", account.id);
            json.addProperty("userId", account.userId);
            json.addProperty("name", account.name);
            json.addProperty("tel", account.tel);
            json.addProperty("email", account.email);
            json.addProperty("cityId", String.valueOf(account.cityId));
            json.addProperty("kashfPrice", raqi.kashfPrice);
            json.addProperty("visitDuration", raqi.visitDuration);
            json.addProperty("latitude", raqi.latitude);
            json.addProperty("longitude", raqi.longitude);
            json.addProperty("nbrWaitPerHr", raqi.nbrWaitPerHr);
            json.add("schedule", scheduleJson(raqi));
            json.add("worktime", scheduleJson(raqi));
            json.addProperty("privateVisit", raqi.privateVisit);
            json.addProperty("description", raqi.description);
            json.addProperty("photo", r.fileUrl(raqi.photo));
            json.addProperty("quickbloxId", account.quickbloxId);
            return json;
        }

        /** A raqi as listed and put on the map. */
        private JsonObject roqatJson(Raqi raqi, Request r) {
            Account account = raqi.account;
            JsonObject json = new JsonObject();
            json.addProperty("id", account.id);
            json.addProperty("name", account.name);
            json.addProperty("cityName", cityName(account.cityId));
            json.addProperty("raters", String.valueOf(raqi.raters));
            json.addProperty("average", average(raqi.ratingSum, raqi.raters));
            json.addProperty("image", r.fileUrl(raqi.photo));
            json.addProperty("latitude", raqi.latitude);
            json.addProperty("longitude", raqi.longitude);
            return json;
        }

        private JsonObject visitJson(Visit visit) {
            Account agent = accountById(AGENT, visit.agentId);
            Raqi raqi = raqis.get(visit.raqiId);
            JsonObject json = new JsonObject();
            json.addProperty("id", visit.id);
            json.addProperty("idAgent", visit.agentId);
            json.addProperty("idRaqi", visit.raqiId);
            json.addProperty("agentName", agent == null ? "" : agent.name);
            json.addProperty("agentPhone", agent == null || agent.tel == null ? "" : agent.tel);
            json.addProperty("raqiName", raqi == null ? "" : raqi.account.name);
            json.addProperty("visitDate", visit.visitDate);
            json.addProperty("bookingDate", visit.bookingDate);
            json.addProperty("isPrivate", visit.isPrivate);
            json.addProperty("status", visit.status);
            json.addProperty("kashfPrice", visit.kashfPrice);
            json.addProperty("payMethod", visit.payMethod);
            json.addProperty("numberOfCases", visit.numberOfCases);
            json.addProperty("latitude", visit.latitude);
            json.addProperty("longitude", visit.longitude);
            LocalDate day = parseDate(visit.visitDate);
            json.addProperty("date", day == null ? "" : day.toString());
            return json;
        }

        private JsonObject adJson(Ad ad, Request r) {
            JsonObject json = new JsonObject();
            json.addProperty("id", ad.id);
            json.addProperty("idUser", ad.owner == null ? 0 : ad.owner.userId);
            json.addProperty("userType", ad.owner == null ? 0 : ad.owner.userType);
            json.addProperty("userName", ad.owner == null ? "" : ad.owner.name);
            json.addProperty("name", ad.name);
            json.addProperty("desc", ad.desc);
            json.addProperty("tel", ad.tel);
            json.addProperty("cityId", ad.cityId);
            json.addProperty("cityName", cityName(ad.cityId));
            json.addProperty("startDate", ad.startDate);
            json.addProperty("endDate", ad.endDate);
            json.addProperty("logo", r.fileUrl(ad.logo));
            json.addProperty("rateAverage", average(ad.rateSum, ad.rateCount));
            json.addProperty("rateCount", ad.rateCount);
            json.addProperty("quickbloxId", ad.owner == null ? 0 : ad.owner.quickbloxId);
            return json;
        }

        // --------------------------------------------------------------------------------------
        // Account

        /** Email or phone and password; returns the stored user, password included. */
        Reply login(Request r) {
            Account account = authenticate(r.str("emailOrTel"), r.str("password"));
            if (account == null) {
                return Reply.fail(NOT_FOUND, "wrong email/phone or password");
            }
            if (r.has("regId")) account.regId = r.str("regId");
            account.os = r.integer(account.os, "os");
            return Reply.ok(userJson(account));
        }

        /** A new agent or raqi account. */
        Reply signUp(Request r, int userType) {
            String email = r.str("email");
            String tel = r.str("tel");
            if (accountByEmail(email) != null) {
                return Reply.fail(EMAIL_TAKEN, "email already registered");
            }
            if (accountByTel(tel) != null) {
                return Reply.fail(PHONE_TAKEN, "phone already registered");
            }
            Account account = new Account();
            account.userId = nextUserId++;
            account.userType = userType;
            account.id = userType == AGENT ? nextAgentId++ : nextRaqiId++;
            account.name = r.str("name");
            account.email = email.trim().toLowerCase(Locale.ROOT);
            account.tel = tel.trim();
            account.password = r.str("password");
            account.cityId = r.integer(0, "cityId");
            account.quickbloxId = r.integer(0, "quickbloxId");
            account.regId = r.str("regId");
            account.os = r.integer(0, "os");
            accounts.add(account);
            if (userType == RAQI) {
                Raqi raqi = new Raqi();
                raqi.account = account;
                raqis.put(account.id, raqi);
            }
            return Reply.ok(userJson(account));
        }

        /** The user's notifications, one row per channel, newest first. */
        Reply getNotifications(Request r) {
            Account account = authenticate(r);
            if (account == null) {
                return Reply.fail(NOT_FOUND, "wrong phone or password");
            }
            Map<String, List<Notification>> byChannel = new LinkedHashMap<>();
            for (int i = notifications.size() - 1; i >= 0; i--) {
                Notification n = notifications.get(i);
                if (n.receiverUserId == account.userId) {
                    byChannel.computeIfAbsent(n.channelName, k -> new ArrayList<>()).add(n);
                }
            }
            if (byChannel.isEmpty()) {
                return Reply.fail(NOT_FOUND, "no notifications");
            }
            JsonArray result = new JsonArray();
            for (List<Notification> group : byChannel.values()) {
                Notification newest = group.get(0);
                boolean viewed = true;
                for (Notification n : group) viewed &= n.viewed;
                JsonObject json = new JsonObject();
                json.addProperty("id", newest.id);
                json.addProperty("body", newest.body);
                json.addProperty("date", newest.date);
                json.addProperty("totalCount", group.size());
                json.addProperty("isViewed", viewed ? 1 : 0);
                json.addProperty("type", newest.type);
                json.addProperty("senderUserId", newest.senderUserId);
                json.addProperty("channelName", newest.channelName);
                json.addProperty("senderUserType", newest.senderUserType);
                json.addProperty("adsId", newest.adsId);
                json.addProperty("agentId", newest.agentId);
                json.addProperty("visitId", newest.visitId);
                json.addProperty("raquiId", newest.raquiId);
                result.add(json);
            }
            return Reply.ok(result);
        }

        /** Marks the user's notifications of one channel as viewed. */
        Reply viewNotification(Request r) {
            Account account = authenticate(r);
            if (account == null) {
                return Reply.fail(NOT_FOUND, "wrong phone or password");
            }
            String channel = r.str("channelName");
            int count = 0;
            for (Notification n : notifications) {
                if (n.receiverUserId == account.userId && channel != null && channel.equals(n.channelName) && !n.viewed) {
                    n.viewed = true;
                    count++;
                }
            }
            JsonObject json = new JsonObject();
            json.addProperty("nbrAffectedRows", count);
            return Reply.ok(json);
        }

        /** Keeps a message sent with the contact form. */
        Reply contactUs(Request r) {
            String body = r.str("body");
            ContactMessage message = new ContactMessage();
            message.id = nextContactId++;
            message.name = r.str("name");
            message.phone = r.str("phone");
            message.type = r.integer(0, "type");
            message.body = body;
            message.date = now();
            contactMessages.add(message);
            System.out.println("contact message " + message.id + " from " + message.name + " (" + message.phone + "): " + body);
            return Reply.ok(gson.toJsonTree(message).getAsJsonObject());
        }

        /** The cities from data/backend/cities.json. */
        Reply getAllCities(Request r) {
            JsonArray result = new JsonArray();
            for (Map.Entry<Integer, String> city : cities.entrySet()) {
                JsonObject json = new JsonObject();
                json.addProperty("id", city.getKey());
                json.addProperty("cityId", String.valueOf(city.getKey()));
                json.addProperty("name", city.getValue());
                result.add(json);
            }
            return Reply.ok(result);
        }

        /** No mail can be sent from here; the reminder goes to the server's output. */
        Reply forgotPassword(Request r) {
            Account account = accountByEmail(r.str("email"));
            if (account == null) {
                return Reply.fail(NOT_FOUND, "no account with this email");
            }
            System.out.println("password reminder for " + account.email + " (no mail is sent from here)");
            return Reply.ok();
        }

        /** UserId is the agent or raqi id; token "00" (logout) clears it. */
        Reply updateDeviceToken(Request r) {
            int id = r.integer(0, "userId");
            int userType = r.integer(0, "userType");
            String token = r.str("deviceToken");
            int deviceType = r.integer(0, "deviceType");
            Account account = accountById(userType, id);
            if (account != null) {
                account.deviceToken = "00".equals(token) ? null : token;
                account.deviceType = deviceType;
            }
            JsonObject json = new JsonObject();
            json.addProperty("nbrAffectedRows", account == null ? 0 : 1);
            json.addProperty("userId", id);
            json.addProperty("userType", userType);
            json.addProperty("deviceToken", token);
            json.addProperty("deviceType", deviceType);
            return Reply.ok(json);
        }

        /**
         * The sender (phone, password) wrote in a chat; notifies the receiver (userId = account
         * id, 0 in an ad's public group, which then notifies the ad's owner).
         */
        Reply sendChatNotification(Request r) {
            Account sender = authenticate(r);
            if (sender == null) {
                return Reply.fail(NOT_FOUND, "wrong phone or password");
            }
            String channel = r.str("channelName");
            int adsId = r.integer(0, "adsId");
            int receiverId = r.integer(0, "userId");
            Ad ad = adsId > 0 ? ad(adsId) : null;
            Account receiver;
            if (receiverId == 0) {
                receiver = ad == null ? null : ad.owner;
                if (receiver == null || receiver.userId == sender.userId) {
                    // nobody else to tell: an admin's ad, or the owner writing in the own group
                    return Reply.ok();
                }
            } else {
                receiver = accountByUserId(receiverId);
            }
            Notification n = notify(receiver, sender, channel, NOTIFY_CHAT,
                    ad == null ? "New message from " + sender.name
                            : "New message from " + sender.name + " about " + ad.name);
            n.adsId = adsId;
            if (sender.userType == AGENT) n.agentId = sender.id;
            if (sender.userType == RAQI) n.raquiId = sender.id;
            return Reply.ok();
        }

        private Notification notify(Account receiver, Account sender, String channel, int type, String body) {
            Notification n = new Notification();
            n.id = nextNotificationId++;
            n.receiverUserId = receiver.userId;
            n.body = body;
            n.date = now();
            n.type = type;
            n.senderUserId = sender.userId;
            n.senderUserType = sender.userType;
            n.channelName = channel;
            notifications.add(n);
            return n;
        }

        private void notifyVisit(Visit visit, Account receiver, Account sender, String body) {
            if (receiver == null || sender == null) return;
            Notification n = notify(receiver, sender, "VISIT_" + visit.id, NOTIFY_VISIT, body);
            n.visitId = visit.id;
            n.agentId = visit.agentId;
            n.raquiId = visit.raqiId;
        }

        // --------------------------------------------------------------------------------------
        // Agents

        /** Active ads, newest first, searched in the title, paged from 1. */
        Reply getAds(Request r) {
            LocalDate today = LocalDate.now();
            List<Ad> active = new ArrayList<>();
            for (int i = ads.size() - 1; i >= 0; i--) {
                Ad ad = ads.get(i);
                LocalDate end = parseDate(ad.endDate);
                if (end == null || !end.isBefore(today)) active.add(ad);
            }
            if (active.isEmpty()) {
                return Reply.fail(NOT_FOUND, "no ads");
            }
            String search = r.str("search");
            List<Ad> found = new ArrayList<>();
            for (Ad ad : active) {
                if (search == null || search.trim().isEmpty() || contains(ad.name, search.trim())) {
                    found.add(ad);
                }
            }
            int page = r.integer(1, "page");
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * ADS_PAGE_SIZE; i < Math.min(found.size(), page * ADS_PAGE_SIZE); i++) {
                result.add(adJson(found.get(i), r));
            }
            return Reply.ok(result);
        }

        /** One ad. */
        Reply getAdDetails(Request r) {
            Ad ad = ad(r.integer(0, "id"));
            return ad == null ? Reply.fail(NOT_FOUND, "no such ad") : Reply.ok(adJson(ad, r));
        }

        /** A new ad by the account idUser; the Base64 image is kept and served as the logo. */
        Reply postAd(Request r) {
            Account owner = accountByUserId(r.integer(0, "idUser"));
            if (owner == null) {
                return Reply.fail(NOT_FOUND, "no such user");
            }
            Ad ad = new Ad();
            ad.id = nextAdId++;
            ad.owner = owner;
            ad.name = r.str("name");
            ad.desc = r.str("desc");
            ad.tel = r.str("tel");
            ad.cityId = r.integer(0, "cityId");
            ad.startDate = isoDate(r.str("startDate"));
            ad.endDate = isoDate(r.str("endDate"));
            String image = r.str("image");
            if (image != null) {
                ad.logo = "ads/" + ad.id + ".jpg";
                files.put(ad.logo, Base64.getMimeDecoder().decode(image));
            }
            ads.add(ad);
            return Reply.ok(adJson(ad, r));
        }

        /** yyyy/MM/dd[ HH:mm] as yyyy-MM-ddTHH:mm:ss; "" when none. */
        private static String isoDate(String text) {
            LocalDate date = parseDate(text);
            if (date == null) return "";
            LocalTime time = timeOf(text);
            return date.atTime(time == null ? LocalTime.MIDNIGHT : time).format(ISO);
        }

        /** One agent by agent id. */
        Reply getAgent(Request r) {
            Account account = accountById(AGENT, r.integer(0, "id"));
            return account == null ? Reply.fail(NOT_FOUND, "no such agent") : Reply.ok(agentJson(account));
        }

        /** The agent (id and password) changes name, phone, email or city. */
        Reply putAgent(Request r) {
            Account account = accountById(AGENT, r.integer(0, "id"));
            if (account == null || !account.password.equals(r.str("password"))) {
                return Reply.fail(NOT_FOUND, "wrong agent or password");
            }
            Reply taken = checkTaken(account, r.str("email"), r.str("tel"));
            if (taken != null) return taken;
            updateAccount(account, r);
            return Reply.ok(userJson(account));
        }

        private Reply checkTaken(Account account, String email, String tel) {
            Account other = email == null ? null : accountByEmail(email);
            if (other != null && other != account) {
                return Reply.fail(EMAIL_TAKEN, "email already registered");
            }
            other = tel == null ? null : accountByTel(tel);
            if (other != null && other != account) {
                return Reply.fail(PHONE_TAKEN, "phone already registered");
            }
            return null;
        }

        private static void updateAccount(Account account, Request r) {
            String name = r.str("name");
            String email = r.str("email");
            String tel = r.str("tel");
            if (name != null) account.name = name.trim();
            if (email != null) account.email = email.trim().toLowerCase(Locale.ROOT);
            if (tel != null) account.tel = tel.trim();
            Integer cityId = r.integer("cityId");
            if (cityId != null) account.cityId = cityId;
        }

        /** An agent's visits, newest first. */
        Reply agentVisits(Request r) {
            Integer id = r.id();
            JsonArray result = new JsonArray();
            for (int i = visits.size() - 1; i >= 0; i--) {
                if (id != null && visits.get(i).agentId == id) result.add(visitJson(visits.get(i)));
            }
            return result.size() == 0 ? Reply.fail(NOT_FOUND, "no visits") : Reply.ok(result);
        }

        /**
         * The raqi's slots on a date, from the schedule of that weekday, one per visit
         * duration. state: 1 free, 0 booked by others with room left, 3 full, -2 booked by this
         * agent.
         */
        Reply availableVisits(Request r) {
            Raqi raqi = raqis.get(r.integer(0, "idRaqi"));
            LocalDate date = parseDate(r.str("date"));
            if (raqi == null) {
                return Reply.fail(NOT_FOUND, "no such raqi");
            }
            int agentId = r.integer(0, "idAgent");
            JsonArray result = new JsonArray();
            for (LocalTime slot : slots(raqi, date)) {
                int booked = 0;
                boolean mine = false;
                for (Visit visit : visits) {
                    if (visit.raqiId == raqi.account.id && visit.status != CANCELLED
                            && date.equals(parseDate(visit.visitDate)) && slot.equals(timeOf(visit.visitDate))) {
                        booked++;
                        mine |= visit.agentId == agentId;
                    }
                }
                int state = mine ? -2 : booked >= Math.max(1, raqi.nbrWaitPerHr) ? 3 : booked > 0 ? 0 : 1;
                JsonObject json = new JsonObject();
                json.addProperty("state", state);
                json.addProperty("startTime", slot.format(TIME));
                json.addProperty("raqiId", raqi.account.id);
                json.addProperty("date", r.str("date"));
                json.addProperty("kashfPrice", raqi.kashfPrice);
                result.add(json);
            }
            return Reply.ok(result);
        }

        private static List<LocalTime> slots(Raqi raqi, LocalDate date) {
            int day = date.getDayOfWeek().getValue() % 7; // 0 = Sunday
            LocalTime start = parseTime(raqi.startTime[day]);
            LocalTime end = parseTime(raqi.endTime[day]);
            int minutes;
            try {
                minutes = Integer.parseInt(raqi.visitDuration.trim());
            } catch (RuntimeException e) {
                minutes = 30;
            }
            if (minutes <= 0) minutes = 30;
            List<LocalTime> slots = new ArrayList<>();
            if (start == null || end == null) return slots;
            for (int t = start.toSecondOfDay(); t + minutes * 60 <= end.toSecondOfDay(); t += minutes * 60) {
                slots.add(LocalTime.ofSecondOfDay(t));
            }
            return slots;
        }

        /** Books a slot (the app offers only slots that have room). */
        Reply postDirectVisit(Request r) {
            Account agent = accountById(AGENT, r.integer(0, "idAgent"));
            Raqi raqi = raqis.get(r.integer(0, "idRaqi"));
            if (agent == null || raqi == null) {
                return Reply.fail(NOT_FOUND, "no such agent or raqi");
            }
            Visit visit = newVisit(agent, raqi);
            visit.visitDate = parseDate(r.str("visitDate")).atTime(parseTime(r.str("visitTime"))).format(ISO);
            visit.status = WAITING;
            visit.payMethod = r.integer(0, "payMethod");
            notifyVisit(visit, raqi.account, agent, "New visit booked by " + agent.name + " for " + visit.visitDate.replace('T', ' '));
            return Reply.ok(visitJson(visit));
        }

        /** Asks a raqi for a private visit; the raqi sets date and price later. */
        Reply postPrivateVisit(Request r) {
            Account agent = accountById(AGENT, r.integer(0, "idAgent"));
            Raqi raqi = raqis.get(r.integer(0, "idRaqi"));
            if (agent == null || raqi == null) {
                return Reply.fail(NOT_FOUND, "no such agent or raqi");
            }
            Visit visit = newVisit(agent, raqi);
            visit.isPrivate = true;
            visit.status = STUCK;
            visit.numberOfCases = r.integer(1, "NumberOfCases");
            visit.payMethod = r.integer(3, "payMethod");
            visit.latitude = r.str("latitude") == null ? "" : r.str("latitude");
            visit.longitude = r.str("longitude") == null ? "" : r.str("longitude");
            notifyVisit(visit, raqi.account, agent, "New private visit request from " + agent.name);
            return Reply.ok(visitJson(visit));
        }

        private Visit newVisit(Account agent, Raqi raqi) {
            Visit visit = new Visit();
            visit.id = nextVisitId++;
            visit.agentId = agent.id;
            visit.raqiId = raqi.account.id;
            visit.bookingDate = now();
            try {
                visit.kashfPrice = (int) Math.round(Double.parseDouble(raqi.kashfPrice.trim()));
            } catch (RuntimeException e) {
                visit.kashfPrice = 0;
            }
            visits.add(visit);
            return visit;
        }

        /** All raqis (Agents/Roqats), or those with a location (Agents/Roqats/hasLocation). */
        Reply getRoqats(Request r) {
            boolean located = r.extra.size() > 0 && r.extra.get(0).equalsIgnoreCase("hasLocation");
            List<Raqi> all = new ArrayList<>();
            for (Raqi raqi : raqis.values()) {
                if (!located || hasLocation(raqi)) all.add(raqi);
            }
            if (all.isEmpty()) {
                return Reply.fail(NOT_FOUND, "no raqis");
            }
            String search = r.str("search");
            JsonArray result = new JsonArray();
            for (Raqi raqi : all) {
                if (search == null || search.trim().isEmpty() || contains(raqi.account.name, search.trim())
                        || contains(cityName(raqi.account.cityId), search.trim())) {
                    result.add(roqatJson(raqi, r));
                }
            }
            return Reply.ok(result);
        }

        private static boolean hasLocation(Raqi raqi) {
            try {
                return Double.parseDouble(raqi.latitude) != 0 || Double.parseDouble(raqi.longitude) != 0;
            } catch (RuntimeException e) {
                return false;
            }
        }

        /** The roqiat library from data/backend/roqiat.json; relative urls are served here. */
        Reply getRoqiat(Request r) {
            if (roqiat.size() == 0) {
                return Reply.fail(NOT_FOUND, "no roqiat");
            }
            JsonArray result = new JsonArray();
            for (JsonElement element : roqiat) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                String url = item.get("url").getAsString();
                if (!url.contains("://")) item.addProperty("url", r.fileUrl(url));
                result.add(item);
            }
            return Reply.ok(result);
        }

        /** The agent rates the raqi of a visit (offered after a done direct visit), once per visit. */
        Reply postRaqiRating(Request r) {
            Visit visit = visit(r.integer(0, "visitId"));
            int rating = r.integer(0, "rating");
            if (visit == null || visit.rated) {
                return Reply.fail(NOT_FOUND, "no such visit, or rated before");
            }
            Raqi raqi = raqis.get(visit.raqiId);
            Account agent = accountById(AGENT, visit.agentId);
            visit.rated = true;
            raqi.raters++;
            raqi.ratingSum += rating;
            Evaluation evaluation = new Evaluation();
            evaluation.raqiId = visit.raqiId;
            evaluation.agentId = visit.agentId;
            evaluation.visitId = visit.id;
            evaluation.agentName = agent == null ? "" : agent.name;
            evaluation.rating = rating;
            evaluation.comment = r.str("comment") == null ? "" : r.str("comment");
            evaluation.date = now();
            evaluations.add(evaluation);
            return Reply.ok(evaluationJson(evaluation));
        }

        private static JsonObject evaluationJson(Evaluation evaluation) {
            JsonObject json = new JsonObject();
            json.addProperty("comment", evaluation.comment);
            json.addProperty("rating", evaluation.rating);
            json.addProperty("agentName", evaluation.agentName);
            json.addProperty("date", evaluation.date);
            return json;
        }

        /** A user rates an ad, once. */
        Reply rateAds(Request r) {
            Account user = accountByUserId(r.integer(0, "idUser"));
            Ad ad = ad(r.integer(0, "adsId"));
            int rating = r.integer(0, "rating");
            if (user == null || ad == null) {
                return Reply.fail(NOT_FOUND, "no such user or ad");
            }
            for (AdRating existing : adRatings) {
                if (existing.adsId == ad.id && existing.idUser == user.userId) {
                    return Reply.fail(NOT_FOUND, "already rated");
                }
            }
            AdRating adRating = new AdRating();
            adRating.adsId = ad.id;
            adRating.idUser = user.userId;
            adRating.username = user.name;
            adRating.rate = rating;
            adRating.comment = r.str("comment") == null ? "" : r.str("comment");
            adRating.date = now();
            adRatings.add(adRating);
            ad.rateCount++;
            ad.rateSum += rating;
            return Reply.ok(adRatingJson(adRating));
        }

        private static JsonObject adRatingJson(AdRating adRating) {
            JsonObject json = new JsonObject();
            json.addProperty("username", adRating.username);
            json.addProperty("rate", adRating.rate);
            json.addProperty("comment", adRating.comment);
            json.addProperty("date", adRating.date);
            return json;
        }

        /** The ratings of one ad, newest first. */
        Reply getAdRatings(Request r) {
            int adsId = r.integer(0, "adsId");
            JsonArray result = new JsonArray();
            for (int i = adRatings.size() - 1; i >= 0; i--) {
                if (adRatings.get(i).adsId == adsId) result.add(adRatingJson(adRatings.get(i)));
            }
            return result.size() == 0 ? Reply.fail(NOT_FOUND, "no ratings") : Reply.ok(result);
        }

        // --------------------------------------------------------------------------------------
        // Roqat

        /** One raqi by IdRaqi. */
        Reply getRaqi(Request r) {
            Raqi raqi = raqis.get(r.integer(0, "IdRaqi"));
            return raqi == null ? Reply.fail(NOT_FOUND, "no such raqi") : Reply.ok(raqiJson(raqi, r));
        }

        /** A raqi's visits, newest first. */
        Reply raqiVisits(Request r) {
            return raqiVisitList(r.id(), null);
        }

        /** A raqi's visits on one date. */
        Reply raqiVisitsInDate(Request r) {
            return raqiVisitList(r.id(), parseDate(r.str("date")));
        }

        private Reply raqiVisitList(Integer raqiId, LocalDate date) {
            JsonArray result = new JsonArray();
            for (int i = visits.size() - 1; i >= 0; i--) {
                Visit visit = visits.get(i);
                if (raqiId != null && visit.raqiId == raqiId && (date == null || date.equals(parseDate(visit.visitDate)))) {
                    result.add(visitJson(visit));
                }
            }
            return result.size() == 0 ? Reply.fail(NOT_FOUND, "no visits") : Reply.ok(result);
        }

        /** JSON body: the raqi (id and password) changes the account, prices and schedule. */
        Reply putRaqi(Request r) {
            Raqi raqi = raqis.get(r.integer(0, "id"));
            if (raqi == null || !raqi.account.password.equals(r.str("password"))) {
                return Reply.fail(NOT_FOUND, "wrong raqi or password");
            }
            Reply taken = checkTaken(raqi.account, r.str("email"), r.str("tel"));
            if (taken != null) return taken;
            updateAccount(raqi.account, r);
            if (r.has("kashfPrice")) raqi.kashfPrice = r.str("kashfPrice").trim();
            if (r.has("visitDuration")) raqi.visitDuration = r.str("visitDuration").trim();
            raqi.nbrWaitPerHr = r.integer(raqi.nbrWaitPerHr, "nbrWaitPerHr");
            if (r.has("privatevisite")) raqi.privateVisit = Boolean.parseBoolean(r.str("privatevisite"));
            if (r.has("description")) raqi.description = r.str("description");
            if (r.has("latitude")) raqi.latitude = r.str("latitude");
            if (r.has("longitude")) raqi.longitude = r.str("longitude");
            JsonElement worktime = r.jsonValue("worktime");
            if (worktime != null) {
                for (JsonElement element : worktime.getAsJsonArray()) {
                    JsonObject entry = element.getAsJsonObject();
                    int day = entry.get("dayOfWeek").getAsInt();
                    raqi.startTime[day] = scheduleTime(entry.get("startTime"));
                    raqi.endTime[day] = scheduleTime(entry.get("endTime"));
                }
            }
            return Reply.ok(raqiJson(raqi, r));
        }

        private static String scheduleTime(JsonElement value) {
            LocalTime time = value == null || value.isJsonNull() ? null : parseTime(value.getAsString());
            return time == null ? "" : time.format(TIME);
        }

        /**
         * The raqi moves a visit on (direct 0 to 3, private 2 to 3 with date and price, 3 to 4,
         * 0/2/3 to 1); the agent may cancel (0/2/3 to 1). The other side is notified.
         */
        Reply putVisitStatus(Request r) {
            Account account = authenticate(r);
            Visit visit = visit(r.integer(0, "id"));
            int status = r.integer(-1, "status");
            if (account == null || visit == null) {
                return Reply.fail(NOT_FOUND, "wrong login or visit");
            }
            boolean isRaqi = account.userType == RAQI && account.id == visit.raqiId;
            boolean isAgent = account.userType == AGENT && account.id == visit.agentId;
            int from = visit.status;
            boolean allowed;
            if (status == CANCELLED) {
                allowed = (isRaqi || isAgent) && (from == WAITING || from == STUCK || from == APPROVED);
            } else if (status == APPROVED) {
                allowed = isRaqi && (from == WAITING && !visit.isPrivate || from == STUCK && visit.isPrivate);
            } else if (status == DONE) {
                allowed = isRaqi && from == APPROVED;
            } else {
                allowed = false;
            }
            if (allowed && from == STUCK && status == APPROVED) {
                visit.visitDate = isoDate(r.str("visitDate"));
                visit.kashfPrice = r.integer(visit.kashfPrice, "kashfPrice");
            }
            if (!allowed) {
                return Reply.fail(NOT_FOUND, "status not updated");
            }
            visit.status = status;
            String[] names = {"waiting", "cancelled", "waiting for a date", "approved", "done"};
            Account other = isRaqi ? accountById(AGENT, visit.agentId) : raqis.get(visit.raqiId).account;
            notifyVisit(visit, other, account, "Visit " + visit.id + " with " + account.name + " is " + names[status]);
            return Reply.ok(visitJson(visit));
        }

        /** The evaluations of one raqi, newest first. */
        Reply getRaqiEvaluations(Request r) {
            int raqiId = r.integer(0, "idRaqi");
            JsonArray result = new JsonArray();
            for (int i = evaluations.size() - 1; i >= 0; i--) {
                if (evaluations.get(i).raqiId == raqiId) result.add(evaluationJson(evaluations.get(i)));
            }
            return result.size() == 0 ? Reply.fail(NOT_FOUND, "no evaluations") : Reply.ok(result);
        }
    }
}
