/*
 * Stand-in for Big Ben's API server, which can't be had here: a small working server (JDK
 * HttpServer + Gson) on a loopback port. It loads its users, courses, videos, teachers and mock tests
 * from seed.json beside it and keeps every change in memory. Replies are {status, msg,
 * resultSetCount, response}: 200 ok, 902 unknown token or wrong password, 910 mobile taken. The SMS
 * gateway is a host: a code the app sends is logged here.
 * Run alone: java ... com.pelvovex.bigben.server.StandInServer [port]
 */
package com.pelvovex.bigben.server;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    private final Gson gson = new Gson();
    private JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private HttpServer server;
    private long nextId = 1000;

    public StandInServer() throws IOException {
        reset();
    }

    /** Drops every change and starts again from seed.json. */
    public synchronized void reset() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        uploads.clear();
    }

    /** Starts on the given loopback port (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Big Ben stand-in server on http://127.0.0.1:" + port);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("/files/")) {
                sendFile(exchange, path);
            } else if (path.equals("/upload")) {
                send(exchange, 200, "text/plain", upload(exchange, body).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                form.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
                send(exchange, 200, "application/json; charset=UTF-8",
                        gson.toJson(route(path, form)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
        case "/user/register": return register(p);
        case "/user/login": return login(p);
        case "/user/password": return changePassword(p);
        case "/user/reset": return resetPassword(p);
        case "/user/update": return updateUser(p);
        case "/user/coins": return addCoins(p);
        case "/sms/send":
            System.out.println("SMS to " + p.get("mobile") + ": verification code " + p.get("code"));
            return reply(200, null);
        case "/feedback": return feedback(p);
        case "/config": return reply(200, data.getAsJsonObject("config").get("coinRate").getAsString());
        case "/version": return reply(200, data.getAsJsonObject("config").get("latestVersion").getAsString());
        case "/course/list": return courseList();
        case "/course/info": return courseVideos(p);
        case "/course/buy": return buyCourse(p);
        case "/plan/save": return studyPlan(p);
        case "/mock/submit": return submitMock(p);
        case "/mock/record": return markMockPaid(p);
        case "/mock/list": return mockList(p);
        case "/mock/delete": return deleteMock(p);
        case "/teacher/list": return reply(200, data.get("teachers"));
        case "/rank/list": return rankList(p);
        default: return reply(404, null);
        }
    }

    private JsonObject reply(int status, Object response) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", status == 200 ? "ok" : status == 902 ? "not logged in or wrong password"
                : status == 910 ? "mobile already registered" : "error");
        JsonElement element = response instanceof JsonElement ? (JsonElement) response : gson.toJsonTree(response);
        if (element.isJsonArray()) {
            r.addProperty("resultSetCount", element.getAsJsonArray().size());
        }
        r.add("response", element);
        return r;
    }

    // ---- users

    private JsonArray users() {
        return data.getAsJsonArray("users");
    }

    private JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : users()) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app sees it: everything but the password. */
    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("purchased");
        return copy;
    }

    private JsonObject register(Map<String, String> p) {
        if (userBy("mobile", p.get("mobile")) != null) {
            return reply(910, null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("mobile", p.get("mobile"));
        user.addProperty("password", p.get("password"));
        user.addProperty("displayName", p.get("displayname"));
        user.addProperty("coins", 0);
        user.addProperty("userLevel", 0);
        users().add(user);
        return reply(200, publicUser(user));
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject user = userBy("mobile", p.get("mobile"));
        if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
            return reply(902, null);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        return reply(200, publicUser(user));
    }

    private JsonObject changePassword(Map<String, String> p) {
        JsonObject user = userBy("mobile", p.get("mobile"));
        if (user == null || !user.get("password").getAsString().equals(p.get("oldPassword"))) {
            return reply(901, null);
        }
        user.addProperty("password", p.get("newPassword"));
        return reply(200, null);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject user = userBy("mobile", p.get("mobile"));
        if (user == null) {
            return reply(904, null);
        }
        user.addProperty("password", p.get("password"));
        return reply(200, null);
    }

    private JsonObject updateUser(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        String[][] fields = { { "mobile", "mobile" }, { "displaypicture", "displayPicture" },
                { "gender", "gender" }, { "displayname", "displayName" } };
        for (String[] f : fields) {
            if (p.containsKey(f[0])) {
                user.addProperty(f[1], p.get(f[0]));
            }
        }
        return reply(200, publicUser(user));
    }

    private JsonObject addCoins(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        long coins = user.get("coins").getAsLong() + Long.parseLong(p.get("coins"));
        user.addProperty("coins", coins);
        return reply(200, String.valueOf(coins));
    }

    private JsonObject feedback(Map<String, String> p) {
        if (userBy("token", p.get("token")) == null) {
            return reply(902, null);
        }
        JsonObject f = new JsonObject();
        f.addProperty("title", p.get("title"));
        f.addProperty("feedback", p.get("feedback"));
        if (!data.has("feedbacks")) {
            data.add("feedbacks", new JsonArray());
        }
        data.getAsJsonArray("feedbacks").add(f);
        return reply(200, null);
    }

    // ---- courses and videos

    private JsonObject course(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> videosOf(long courseId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("course").getAsLong() == courseId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject courseList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("videoCount", videosOf(c.get("id").getAsLong()).size());
            list.add(c);
        }
        return reply(200, list);
    }

    private boolean purchased(JsonObject user, long courseId) {
        if (user == null || !user.has("purchased")) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray("purchased")) {
            if (e.getAsLong() == courseId) {
                return true;
            }
        }
        return false;
    }

    /** A course's videos; the first free ones are unlocked for everyone, the rest once the course is bought. */
    private JsonObject courseVideos(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (p.get("token") != null && user == null) {
            return reply(902, null);
        }
        JsonObject course = course("courseName", String.valueOf(p.get("course-name")));
        if (course == null) {
            return reply(200, new JsonArray());
        }
        int free = data.getAsJsonObject("config").get("freeVideos").getAsInt();
        boolean bought = purchased(user, course.get("id").getAsLong());
        JsonArray list = new JsonArray();
        List<JsonObject> videos = videosOf(course.get("id").getAsLong());
        for (int i = 0; i < videos.size(); i++) {
            JsonObject v = videos.get(i).deepCopy();
            v.addProperty("unlocked", bought || i < free);
            list.add(v);
        }
        return reply(200, list);
    }

    private JsonObject buyCourse(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        JsonObject course = course("courseName", String.valueOf(p.get("course-name")));
        if (course != null) {
            if (!user.has("purchased")) {
                user.add("purchased", new JsonArray());
            }
            user.getAsJsonArray("purchased").add(course.get("id").getAsLong());
        }
        return reply(200, p.get("paid-amount"));
    }

    /** Required practice: topics from the course type and target, per day over the preparation months. */
    private JsonObject studyPlan(Map<String, String> p) {
        JsonObject rules = data.getAsJsonObject("planRules");
        String type = String.valueOf(p.get("course-type"));
        String target = String.valueOf(p.get("target"));
        JsonElement times = type.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")
                ? rules.getAsJsonObject("levelTimes").get(type) : rules.getAsJsonObject("targetTimes").get(target);
        JsonElement days = rules.getAsJsonObject("preparationDays").get(String.valueOf(p.get("preparation-time")));
        if (times == null || days == null) {
            return reply(400, null);
        }
        int required = times.getAsInt();
        JsonObject plan = new JsonObject();
        plan.addProperty("courseType", type);
        plan.addProperty("targetScore", target);
        plan.addProperty("preparationTime", p.get("preparation-time"));
        plan.addProperty("requiredPracticingTimes", required);
        plan.addProperty("requiredPracticingPerDay", (required + days.getAsInt() - 1) / days.getAsInt());
        return reply(200, plan);
    }

    // ---- mock tests

    private JsonObject video(long id) {
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject mockTest(long id) {
        for (JsonElement e : data.getAsJsonArray("mockTests")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject submitMock(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        JsonObject video = video(Long.parseLong(p.get("mock_test_id")));
        if (video == null) {
            return reply(404, null);
        }
        JsonObject mock = new JsonObject();
        long id = nextId++;
        mock.addProperty("id", id);
        mock.addProperty("user", user.get("id").getAsLong());
        mock.addProperty("video", video.get("id").getAsLong());
        mock.addProperty("course", video.get("course").getAsLong());
        mock.addProperty("submitedAudio", p.get("submited_audio_json_list"));
        mock.addProperty("submitedOn", System.currentTimeMillis());
        mock.addProperty("status", "unpaid");
        data.getAsJsonArray("mockTests").add(mock);
        return reply(200, String.valueOf(id));
    }

    private JsonObject ownMockTest(Map<String, String> p, String idKey, JsonObject user) {
        JsonObject mock = mockTest(Long.parseLong(p.get(idKey)));
        return mock != null && mock.get("user").getAsLong() == user.get("id").getAsLong() ? mock : null;
    }

    private JsonObject markMockPaid(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        JsonObject mock = ownMockTest(p, "mock_test_id", user);
        if (mock == null) {
            return reply(404, null);
        }
        mock.addProperty("status", "Submitted");
        return reply(200, mock.get("id").getAsString());
    }

    private JsonObject mockList(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("mockTests")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user").getAsLong() == user.get("id").getAsLong()) {
                JsonObject copy = m.deepCopy();
                copy.add("video", video(m.get("video").getAsLong()));
                copy.add("course", course("id", m.get("course").getAsString()));
                copy.addProperty("submitedBy", user.get("mobile").getAsString());
                list.add(copy);
            }
        }
        return reply(200, list);
    }

    private JsonObject deleteMock(Map<String, String> p) {
        JsonObject user = userBy("token", p.get("token"));
        if (user == null) {
            return reply(902, null);
        }
        JsonObject mock = ownMockTest(p, "id", user);
        if (mock == null) {
            return reply(404, null);
        }
        data.getAsJsonArray("mockTests").remove(mock);
        return reply(200, null);
    }

    /** A video's scored mock tests, best score first. */
    private JsonObject rankList(Map<String, String> p) {
        long videoId = Long.parseLong(p.get("video-id"));
        List<JsonObject> ranks = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("mockTests")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("video").getAsLong() == videoId && m.has("feedbackScore") && !m.get("feedbackScore").isJsonNull()) {
                JsonObject user = userBy("id", m.get("user").getAsString());
                JsonObject rank = new JsonObject();
                rank.addProperty("uid", m.get("user").getAsLong());
                rank.addProperty("displayName", user.get("displayName").getAsString());
                rank.add("displayPicture", user.get("displayPicture"));
                rank.addProperty("score", Math.round(m.get("feedbackScore").getAsDouble()));
                rank.addProperty("submitedOn", m.get("submitedOn").getAsLong());
                rank.addProperty("video", videoId);
                ranks.add(rank);
            }
        }
        ranks.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
        return reply(200, gson.toJsonTree(ranks));
    }

    // ---- files

    /** Stores one multipart file part and returns the name it is stored under. */
    private String upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = "audio_" + (nextId++) + ".mp3";
        uploads.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return name;
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        String placeholder = path.endsWith(".png") ? "placeholder.png" : "placeholder.mp4";
        InputStream in = StandInServer.class.getResourceAsStream(placeholder);
        send(exchange, 200, path.endsWith(".png") ? "image/png" : "video/mp4", readAll(in));
    }

    // ---- plumbing

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
