// Stand-in for the app's PHP backend: a small HTTP server on 127.0.0.1 that answers the endpoints
// the app calls under /app/. Users and results live in memory while it runs; topics and questions
// come from quiz.json beside this file.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {
    static final String[] USER_FIELDS = {"email", "password", "name", "age", "sex", "country", "state", "city"};
    static HttpServer server;

    final JSONArray topics = new JSONArray();
    final Map<String, JSONArray> questions = new HashMap<>();
    final List<String> scoreNames = new ArrayList<>();
    final List<JSONObject> users = new ArrayList<>();
    final List<JSONObject> results = new ArrayList<>();
    /** The topics each result row holds a score for. */
    final Map<JSONObject, Set<String>> held = new HashMap<>();
    final byte[] thumb;

    BackendServer(String dataFile) throws Exception {
        JSONArray data = new JSONArray(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        for (int t = 0; t < data.length(); t++) {
            JSONObject in = data.getJSONObject(t);
            String id = "" + (t + 1);
            JSONArray qs = new JSONArray();
            JSONArray inQs = in.getJSONArray("questions");
            for (int q = 0; q < inQs.length(); q++) {
                JSONObject inQ = inQs.getJSONObject(q);
                JSONObject row = new JSONObject().put("quetopic_id", id).put("question", inQ.getString("question"));
                for (int o = 0; o < 5; o++) {
                    row.put("option" + (o + 1), inQ.getJSONArray("options").getString(o));
                    row.put("option" + (o + 1) + "_marks", "" + inQ.getJSONArray("marks").getInt(o));
                }
                qs.put(row);
            }
            questions.put(id, qs);
            JSONObject topic = new JSONObject().put("quetopic_id", id).put("name", in.getString("name"))
                    .put("totalque", "" + qs.length()).put("total_marks", "" + qs.length() * 4)
                    .put("thumb", "topic" + id + ".png").put("desc", in.getString("desc"));
            String[] bands = {"0to20", "20to40", "40to60", "60to80", "80to100"};
            for (int b = 0; b < 5; b++) {
                topic.put(bands[b], in.getJSONArray("bands").getString(b));
            }
            topics.put(topic);
            if (t < 12) {
                scoreNames.add(in.getString("name"));
            }
        }
        thumb = Files.readAllBytes(Paths.get(dataFile).resolveSibling("thumb.png"));
    }

    /** Starts the server once; a port already taken is taken to be a running stand-in. */
    public static synchronized void start(int port, String dataFile) throws Exception {
        if (server != null) {
            return;
        }
        final BackendServer backend = new BackendServer(dataFile);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/app/", exchange -> {
            try {
                backend.handle(exchange);
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/app/");
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
    }

    synchronized void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        byte[] body;
        String type = "application/json";
        if (path.startsWith("img/")) {
            body = thumb;
            type = "image/png";
        } else {
            Map<String, String> p = new HashMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getRawQuery() != null) {
                form = exchange.getRequestURI().getRawQuery() + "&" + form;
            }
            for (String pair : form.split("&")) {
                if (pair.contains("=")) {
                    String[] kv = pair.split("=", 2);
                    p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            JSONObject answer;
            try {
                answer = answer(path, p);
            } catch (Exception e) {
                answer = new JSONObject().put("result", "Error: " + e);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    JSONObject answer(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case "login.php":
                return login(p);
            case "register.php":
                if (find("email", p.get("email")) != null) {
                    return message("Email already registered");
                }
                JSONObject user = new JSONObject().put("user_id", "" + (users.size() + 1));
                users.add(user);
                return reply("sucess", edit(user, p));
            case "update.php":
                JSONObject old = find("user_id", p.get("id"));
                return old == null ? message("User not found") : reply("sucess", edit(old, p));
            case "forgotpass.php":
                JSONObject forgot = find("email", p.get("email"));
                if (forgot == null) {
                    return message("Email not registered");
                }
                System.out.println("Mail to " + forgot.getString("email") + ": your Mind Meter password is " + forgot.getString("password"));
                return new JSONObject().put("result", "success");
            case "question_topic.php":
                return new JSONObject().put("result", "success").put("data", topics);
            case "question.php":
                JSONArray qs = questions.get(p.get("quetopic_id"));
                return qs == null ? message("No question found") : new JSONObject().put("result", "success").put("data", qs);
            case "exam_result.php":
                JSONObject last = last(p.get("user_id"));
                if (last == null || held.get(last).contains(p.get("category"))) {
                    last = newResult(p.get("user_id"));
                }
                last.put("que_id", p.get("que_id")).put("total_marks", p.get("total_marks"))
                        .put("attampt_marks", p.get("attempt_marks")).put("percentage", p.get("percentage"))
                        .put("que_date", p.get("que_date")).put("category", p.get("category"))
                        .put(p.get("category"), p.get("percentage"));
                held.get(last).add(p.get("category"));
                return new JSONObject().put("result", "success");
            case "exam_result_first.php":
                JSONObject first = newResult(p.get("user_id")).put("que_date", p.get("que_date")).put("category", p.get("category"));
                for (int k = 1; k <= scoreNames.size(); k++) {
                    String score = p.get("" + k);
                    first.put(scoreNames.get(k - 1), score == null || score.equals("") ? "0" : score);
                    held.get(first).add(scoreNames.get(k - 1));
                }
                return new JSONObject().put("result", "sucess");
            case "get_result.php":
                JSONArray rows = new JSONArray();
                for (JSONObject row : results) {
                    if (row.getString("user_id").equals(p.get("user_id"))) {
                        rows.put(row);
                    }
                }
                return rows.length() == 0 ? message("No result found") : new JSONObject().put("result", "success").put("data", rows);
            case "get_result_last.php":
                JSONObject newest = last(p.get("user_id"));
                return newest == null ? message("No result found") : new JSONObject().put("result", "success").put("data", new JSONArray().put(newest));
            default:
                return message("Unknown request " + path);
        }
    }

    JSONObject login(Map<String, String> p) throws Exception {
        String social = p.containsKey("fb_id") ? "fb_id" : p.containsKey("tw_id") ? "tw_id" : p.containsKey("goo_id") ? "goo_id" : null;
        JSONObject user;
        if (social != null) {
            user = find(social, p.get(social));
            if (user == null) {
                user = new JSONObject().put("user_id", "" + (users.size() + 1)).put(social, p.get(social));
                users.add(user);
                p.put("email", "");
                p.put("password", "");
                p.put("name", p.get("username"));
                edit(user, p);
            }
        } else {
            user = find("email", p.get("email"));
            if (user == null || !user.getString("password").equals(p.get("password"))) {
                return message("Invalid email or password");
            }
        }
        return reply("success", user);
    }

    /** Sets the user's fields from the register or update params. */
    JSONObject edit(JSONObject user, Map<String, String> p) throws Exception {
        for (String field : USER_FIELDS) {
            user.put(field, p.containsKey(field) ? p.get(field) : "");
        }
        return user.put("mobile", p.containsKey("mobileno") ? p.get("mobileno") : "");
    }

    JSONObject reply(String result, JSONObject user) throws Exception {
        JSONObject newest = last(user.getString("user_id"));
        int complete = newest == null ? 0 : held.get(newest).size();
        user.put("complete_exam", "" + (complete == scoreNames.size() ? 0 : complete));
        return new JSONObject().put("result", result).put("data", new JSONArray().put(user));
    }

    JSONObject find(String key, String value) throws Exception {
        for (JSONObject user : users) {
            if (value != null && !value.equals("") && value.equals(user.optString(key))) {
                return user;
            }
        }
        return null;
    }

    JSONObject last(String userId) throws Exception {
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).getString("user_id").equals(userId)) {
                return results.get(i);
            }
        }
        return null;
    }

    JSONObject newResult(String userId) throws Exception {
        JSONObject row = new JSONObject().put("queresult_id", "" + (results.size() + 1)).put("que_id", "0")
                .put("user_id", userId).put("total_marks", "0").put("attampt_marks", "0").put("percentage", "0")
                .put("que_date", "").put("category", "");
        for (String name : scoreNames) {
            row.put(name, "0");
        }
        results.add(row);
        held.put(row, new HashSet<String>());
        return row;
    }

    static JSONObject message(String text) throws Exception {
        return new JSONObject().put("result", text);
    }
}
