/*
 * Stand-in for the app's OA backend (an HTTP server that can't be had here). It runs in-process on a
 * free loopback port, keeps its users, companies, offices and what it is sent in memory, seeded from
 * backend-seed.json, and answers the paths the app builds (BASE_URL + path + ";JSESSIONID=" + sid +
 * "?query", GET query or form POST) with the JSON that the app's beans read. Sessions go by JSESSIONID.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Serves each request by splitting the raw path into a route and a session id, merging query, form
 * and multipart values into a Req, then, under the instance's lock, finding the session's user and
 * calling that route's function, which reads and edits the shared db JSON in place. A route
 * missing from routes gets 404; one outside OPEN with no logged-in user gets a failure at status
 * 200; a RuntimeException thrown by a route gets 500. Paths under /files/ skip all this and stream
 * a kept file, or give 404.
 */
public class Backend {
    private final HttpServer server;
    final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private String lastCode = "";
    /** The answer to each path; each area's class (Account, ...) adds its own in routes(). */
    final Map<String, Function<Req, JsonObject>> routes = new LinkedHashMap<>();
    private final Random random = new Random();
    /** The work tab's red dots (task/workShow) by key: whether the user has something new there ("0", as the app reads it, else "1"); each area puts its own. */
    final Map<String, java.util.function.Predicate<JsonObject>> badges = new HashMap<>();
    /** Uploaded files and those the seed serves (stubs/servers/files), downloadable under /files/. */
    final Path files = Files.createTempDirectory("backend-files");

    /** One request: its route, form or query values, an uploaded file's URL and the session's user (null when none). */
    static class Req {
        String route;
        Map<String, String> p = new HashMap<>();
        JsonObject user;
        String file = "", fileName = "";

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }
    }

    /** Starts on the seed file, with the tables of each area's seed in seed/ beside it added, and the files of files/ served. */
    public static Backend start(String seedFile) throws IOException {
        Path dir = Paths.get(seedFile).getParent();
        Backend b = new Backend(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        if (Files.isDirectory(dir.resolve("seed"))) {
            for (Path p : (Iterable<Path>) Files.list(dir.resolve("seed")).sorted()::iterator) {
                JsonObject more = new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                    if (b.db.has(e.getKey()) && e.getValue().isJsonArray()) b.db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    else b.db.add(e.getKey(), e.getValue());
                }
            }
        }
        if (Files.isDirectory(dir.resolve("files"))) {
            for (Path p : (Iterable<Path>) Files.list(dir.resolve("files"))::iterator) Files.copy(p, b.files.resolve(p.getFileName()));
        }
        return b;
    }

    private Backend(String seed) throws IOException {
        db = new JsonParser().parse(seed).getAsJsonObject();
        for (String table : new String[]{"attendance", "appShow", "friends", "friendApply"}) {
            if (!db.has(table)) db.add(table, new JsonArray());
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/f/";
    }

    /** Where a file kept by the backend is downloaded from. */
    String fileUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    /** The last code sent by SMS to that number for that use, as the phone's inbox would show it. */
    public synchronized String sentCode(String mobile, String type) {
        return codes.get(mobile + "/" + type);
    }

    /** The code of the last SMS sent, whoever it went to. */
    public synchronized String lastCode() {
        return lastCode;
    }

    public void stop() {
        server.stop(0);
    }

    private void routes() {
        routes.put("getRandomCode", r -> {
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            codes.put(r.get("mobile") + "/" + r.get("type"), code);
            lastCode = code;
            System.out.println("[backend] SMS to " + r.get("mobile") + ": 验证码 " + code);
            return ok("验证码已发送", null);
        });
        routes.put("validateMobileCode", r -> codeMatches(r.get("mobile"), r.get("type"), r.get("randomCode"))
                ? ok("验证成功", null) : fail("验证码错误"));
        routes.put("login", this::login);
        routes.put("registerUser", r -> {
            if (!codeMatches(r.get("mobile"), "1", r.get("randomCode"))) return fail("验证码错误");
            if (userByMobile(r.get("mobile")) != null) return fail("该手机号已注册");
            JsonObject u = new JsonObject();
            u.addProperty("id", "u" + UUID.randomUUID().toString().substring(0, 8));
            u.addProperty("mobile", r.get("mobile"));
            u.addProperty("name", r.get("name"));
            u.addProperty("password", r.get("password"));
            for (String k : new String[]{"sex", "email", "sign", "photo", "no", "area"}) u.addProperty(k, "");
            db.getAsJsonArray("users").add(u);
            return ok("注册成功", null);
        });
        routes.put("userInfo/setup/modifyPwd", r -> {
            if (!"yes".equals(r.get("isCodeModify"))) {
                // A logged-in user's change: the old password must match.
                if (r.user == null || !r.user.get("password").getAsString().equals(r.get("oldPassword"))) return fail("原密码不正确");
                r.user.addProperty("password", r.get("newPassword"));
                return ok("密码修改成功", null);
            }
            JsonObject u = userByMobile(r.get("loginName"));
            if (u == null || !codeMatches(r.get("loginName"), r.get("type"), r.get("randomCode"))) return fail("验证码错误");
            u.addProperty("password", r.get("newPassword"));
            return ok("密码修改成功", null);
        });
        routes.put("logout", r -> ok("退出成功", null));
        routes.put("oa/oaAttendance/getTodayTime", r -> {
            Date now = new Date();
            JsonObject d = new JsonObject();
            d.addProperty("time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
            d.addProperty("week", new SimpleDateFormat("EEEE", Locale.CHINA).format(now));
            return data(d);
        });
        routes.put("userInfo/myinfo/getUserInfoMyInfoMap", r -> {
            JsonObject u = byId("users", r.get("id"));
            if (u == null) return fail("用户不存在");
            JsonObject d = u.deepCopy();
            d.remove("password");
            JsonObject o = currentOffice(u.get("id").getAsString());
            if (o != null) {
                d.addProperty("companyName", byId("companies", o.get("companyId").getAsString()).get("name").getAsString());
                d.add("officeName", o.get("officeName"));
                d.add("roleName", o.get("roleName"));
            }
            return data(d);
        });
        routes.put("userInfo/currentcompany/getUserInfoCompanyList", r -> data(companyList(r.get("id"))));
        routes.put("userInfo/currentcompany/getUserInfoCurrentCompany", r -> {
            for (JsonElement e : db.getAsJsonArray("offices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsString().equals(r.get("id"))) {
                    o.addProperty("isCurrent", o.get("companyId").getAsString().equals(r.get("companyId")) ? 1 : 0);
                }
            }
            return data(companyList(r.get("id")));
        });
        routes.put("userInfo/managecompany/getUserInfoJoinCompanyList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : companyList(r.get("id"))) {
                JsonObject c = e.getAsJsonObject(), company = byId("companies", c.get("companyId").getAsString());
                c.add("companyLogo", company.get("logo"));
                c.addProperty("glyName", byId("users", company.get("masterId").getAsString()).get("name").getAsString());
                c.addProperty("count", members(company.get("id").getAsString()));
                c.addProperty("isgly", Integer.parseInt(c.get("isManager").getAsString()));
                list.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return data(d);
        });
        routes.put("pushInfo/pushInfoList", r -> {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement e : db.getAsJsonArray("pushInfo")) {
                JsonObject p = e.getAsJsonObject();
                boolean system = p.get("type").getAsString().equals("1");
                if ("1".equals(r.get("type")) ? system : !system && p.get("companyId").getAsString().equals(r.get("companyId"))) {
                    list.add(0, p);
                }
            }
            list.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
            return data(new Gson().toJsonTree(page(list, r, 1000)));
        });
        routes.put("pushInfo/pushCompanyInfoList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : companyList(r.user.get("id").getAsString())) {
                JsonObject c = e.getAsJsonObject();
                for (JsonElement pe : db.getAsJsonArray("pushInfo")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (p.get("companyId").getAsString().equals(c.get("companyId").getAsString())) {
                        c.add("content", p.get("content"));
                        c.add("createDate", p.get("createDate"));
                    }
                }
                list.add(c);
            }
            return data(list);
        });
        routes.put("oa/oaAttendance/getTodayAttendance", r -> {
            JsonArray list = new JsonArray();
            list.add(today(r.user.get("id").getAsString()));
            return data(list);
        });
        routes.put("app/show/getAppShow", r -> data(appShow(currentCompany(r))));
        routes.put("easemob/getIMUserContacts", r -> {
            JsonArray group = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("friends")) {
                JsonObject f = e.getAsJsonObject();
                String other = f.get("userId").getAsString().equals(r.get("id")) ? f.get("friendId").getAsString()
                        : f.get("friendId").getAsString().equals(r.get("id")) ? f.get("userId").getAsString() : null;
                if (other == null) continue;
                JsonObject u = byId("users", other), c = new JsonObject();
                c.add("id", u.get("id"));
                c.add("name", u.get("name"));
                c.add("mobo", u.get("mobile"));
                c.add("photo", u.get("photo"));
                group.add(c);
            }
            JsonObject body = new JsonObject();
            body.add("group", group);
            return ok("操作成功", body);
        });
        routes.put("easemob/contactFriendTip", r -> {
            int n = 0;
            for (JsonElement e : db.getAsJsonArray("friendApply")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("friendId").getAsString().equals(r.get("userId")) && a.get("status").getAsString().equals("0")) n++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("isApply", n > 0 ? 1 : 0);
            d.addProperty("number", n);
            return data(d);
        });
        routes.put("task/workShow", r -> {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"oaNotifyStatus", "workReportStatus", "aduitStatus"}) {
                d.addProperty(k, badges.containsKey(k) && badges.get(k).test(r.user) ? "0" : "1");
            }
            return data(d);
        });
        NoticesReports.routes(this);
        Account.routes(this);
        Attendance.routes(this);
        Backlog.routes(this);
        Approvals.routes(this);
        AddressBook.routes(this);
        Tabs.routes(this);
    }

    JsonObject login(Req r) {
        JsonObject u = userByMobile(r.get("username"));
        boolean byCode = "yes".equals(r.get("isCodeLogin"));
        if (u == null || (byCode ? !codeMatches(r.get("username"), r.get("type"), r.get("randomCode"))
                : !u.get("password").getAsString().equals(r.get("password")))) {
            return fail(byCode ? "验证码错误" : "用户名或密码错误");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        String userId = u.get("id").getAsString();
        sessions.put(sid, userId);
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("JSESSIONID", sid);
        body.add("username", u.get("mobile"));
        body.add("name", u.get("name"));
        body.add("photo", u.get("photo"));
        if (byCode) body.add("password", u.get("password"));
        JsonObject o = currentOffice(userId);
        body.addProperty("companyId", o == null ? "" : o.get("companyId").getAsString());
        body.addProperty("companyName", o == null ? "" : byId("companies", o.get("companyId").getAsString()).get("name").getAsString());
        body.addProperty("isManager", o == null ? "0" : o.get("isManager").getAsString());
        return ok("登录成功", body);
    }

    /** The user's attendance record of today, made empty (nothing punched) on first use. */
    JsonObject today(String userId) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (JsonElement e : db.getAsJsonArray("attendance")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsString().equals(userId) && a.get("date").getAsString().equals(date)) return a;
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("date", date);
        for (String k : new String[]{"startTime", "endTime", "morning", "afternoon"}) a.addProperty(k, "");
        db.getAsJsonArray("attendance").add(a);
        return a;
    }

    boolean codeMatches(String mobile, String type, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile + "/" + type));
    }

    JsonArray companyList(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("userId").getAsString().equals(userId)) continue;
            JsonObject c = new JsonObject();
            c.add("companyId", o.get("companyId"));
            c.add("companyName", byId("companies", o.get("companyId").getAsString()).get("name"));
            c.add("officeId", o.get("id"));
            c.add("officeName", o.get("officeName"));
            c.add("isCurrent", o.get("isCurrent"));
            c.add("isManager", o.get("isManager"));
            list.add(c);
        }
        return list;
    }

    int members(String companyId) {
        int n = 0;
        for (JsonElement e : db.getAsJsonArray("offices")) {
            if (e.getAsJsonObject().get("companyId").getAsString().equals(companyId)) n++;
        }
        return n;
    }

    JsonObject currentOffice(String userId) {
        for (JsonElement e : db.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get("isCurrent").getAsInt() == 1) return o;
        }
        return null;
    }

    String currentCompany(Req r) {
        JsonObject o = currentOffice(r.user.get("id").getAsString());
        return o == null ? "" : o.get("companyId").getAsString();
    }

    JsonObject appShow(String companyId) {
        for (JsonElement e : db.getAsJsonArray("appShow")) {
            if (e.getAsJsonObject().get("companyId").getAsString().equals(companyId)) return e.getAsJsonObject();
        }
        JsonObject show = new JsonObject();
        show.addProperty("companyId", companyId);
        for (String k : new String[]{"notifyStatus", "companyRuleStatus", "reportStatus", "calendarStatus",
                "auditStatus", "signInStatus", "manageCalendarStatus", "businessStatus"}) {
            show.addProperty(k, "0");
        }
        db.getAsJsonArray("appShow").add(show);
        return show;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject byId(String table, String id) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds a row to the company's push list (pushInfo/pushInfoList, CompanyDialogActivity routes it by type) and returns it. */
    JsonObject push(String companyId, String type, String id, String title, String content) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", type);
        p.addProperty("companyId", companyId);
        p.addProperty("title", title);
        p.addProperty("content", content);
        p.addProperty("createDate", now());
        db.getAsJsonArray("pushInfo").add(p);
        return p;
    }

    /** The name of the user with that id ("" when there is none). */
    String userName(String userId) {
        JsonObject u = byId("users", userId);
        return u == null ? "" : u.get("name").getAsString();
    }

    /** A QR code of the text, kept as a PNG among the backend's files; its download URL. */
    String qr(String text) {
        String name = "qr-" + Integer.toHexString(text.hashCode()) + ".png";
        try {
            if (!Files.exists(files.resolve(name))) {
                BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < m.getHeight(); y++) {
                    for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
                ImageIO.write(img, "png", files.resolve(name).toFile());
            }
        } catch (IOException | WriterException e) {
            return "";
        }
        return fileUrl(name);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static JsonObject ok(String msg, JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errorCode", "-1");
        o.addProperty("msg", msg);
        o.add("body", body == null ? new JsonObject() : body);
        return o;
    }

    static JsonObject data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok("操作成功", body);
    }

    /** The rows of the page that pageNo (from 1) and pageSize ask for, `size` rows a page when pageSize is not given. */
    static <T> java.util.List<T> page(java.util.List<T> all, Req r, int size) {
        size = number(r.get("pageSize"), size);
        int from = Math.max(0, (number(r.get("pageNo"), 1) - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JsonObject fail(String msg) {
        JsonObject o = ok(msg, null);
        o.addProperty("success", false);
        o.addProperty("errorCode", "1");
        return o;
    }

    static final java.util.List<String> OPEN = new java.util.ArrayList<>(java.util.Arrays.asList("login", "logout", "getRandomCode", "validateMobileCode", "registerUser",
            "userInfo/setup/modifyPwd"));

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getRawPath();
        if (path.startsWith("/files/")) {
            Path f = files.resolve(URLDecoder.decode(path.substring(7), "UTF-8")).normalize();
            boolean found = f.startsWith(files) && Files.isRegularFile(f);
            ex.sendResponseHeaders(found ? 200 : 404, found ? Files.size(f) : -1);
            try (OutputStream os = ex.getResponseBody()) {
                if (found) Files.copy(f, os);
            }
            return;
        }
        path = path.replaceFirst("^/+f/+", "");
        String sid = "";
        int semi = path.indexOf(';');
        if (semi >= 0) {
            sid = path.substring(semi + 1).replaceFirst("^JSESSIONID=", "");
            path = path.substring(0, semi);
        }
        r.route = URLDecoder.decode(path, "UTF-8").trim();
        parse(ex.getRequestURI().getRawQuery(), r.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) multipart(ex, type.replaceFirst(".*boundary=", ""), r);
        else if ("POST".equals(ex.getRequestMethod())) parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.p);
        JsonObject answer;
        int status = 200;
        synchronized (this) {
            String userId = sessions.get(sid);
            r.user = userId == null ? null : byId("users", userId);
            Function<Req, JsonObject> route = routes.get(r.route);
            if (route == null) {
                answer = fail("no such path: " + r.route);
                status = 404;
            } else if (r.user == null && !OPEN.contains(r.route)) {
                answer = fail("未登录或登录已过期");
            } else {
                if ("logout".equals(r.route)) sessions.remove(sid);
                try {
                    answer = route.apply(r);
                } catch (RuntimeException e) {
                    System.out.println("[backend] " + r.route + " failed: " + e);
                    e.printStackTrace(System.out);
                    answer = fail(String.valueOf(e));
                    status = 500;
                }
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(URLDecoder.decode(pair, "UTF-8"), "");
            else into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A multipart POST (UploadUtil's): its text parts become values; its file is kept under files and its URL put in r.file. */
    private void multipart(HttpExchange ex, String boundary, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (int at = text.indexOf(sep); at >= 0; ) {
            int next = text.indexOf("\r\n" + sep, at + sep.length());
            int head = text.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, at, head - at, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(headers);
            if (name.find()) {
                if (name.group(3) == null) {
                    r.p.put(name.group(1), new String(body, head + 4, next - head - 4, StandardCharsets.UTF_8));
                } else {
                    r.fileName = name.group(3);
                    String kept = UUID.randomUUID().toString().substring(0, 8) + "_" + r.fileName.replaceAll("[^\\w.\\-]", "_");
                    Files.write(files.resolve(kept), java.util.Arrays.copyOfRange(body, head + 4, next));
                    r.file = fileUrl(kept);
                }
            }
            at = next + 2;
        }
    }
}
