package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the portal server, which can't be had here: answers the portal's API on
 * 127.0.0.1 from the data file stubs/portal.json, computing each answer from the request.
 */
public class PortalServer {

    // The answers come from here; a test may change it.
    public final JsonObject data;
    // Every agentJoin form that was accepted.
    public final List<Map<String, String>> agents = new ArrayList<>();
    private final HttpServer server;
    private final Random random = new Random();

    public PortalServer(int port) throws IOException {
        try (FileReader reader = new FileReader("stubs/portal.json", StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile.do", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, null);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mobile.do";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonElement answer = null;
        switch (query.getOrDefault("act", "")) {
            case "versionCheck":
                answer = data.get("version");
                break;
            case "homeModule":
                answer = data.getAsJsonObject("homeModule").get(query.get("module"));
                break;
            case "search":
                JsonArray found = new JsonArray();
                for (JsonObject item : allItems()) {
                    if (item.get("title").getAsString().contains(query.getOrDefault("keyword", ""))) {
                        found.add(item);
                    }
                }
                answer = found;
                break;
            case "nearby":
                answer = nearby(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng")));
                break;
            case "shake":
                List<JsonObject> items = allItems();
                answer = items.get(random.nextInt(items.size()));
                break;
            case "sysConfigView":
                JsonElement text = data.getAsJsonObject("sysConfig").get(query.get("alias"));
                answer = text == null ? null : item(query.get("alias"), text.getAsString());
                break;
            case "agentJoin":
                answer = agentJoin(query);
                break;
            default:
                break;
        }
        send(exchange, answer == null ? 404 : 200, answer);
    }

    private List<JsonObject> allItems() {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> module : data.getAsJsonObject("homeModule").entrySet()) {
            module.getValue().getAsJsonArray().forEach(item -> items.add(item.getAsJsonObject()));
        }
        data.getAsJsonArray("enterprises").forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    // The enterprises nearest first, each with its distance in km as the summary.
    private JsonArray nearby(double lat, double lng) {
        List<double[]> order = new ArrayList<>();
        JsonArray enterprises = data.getAsJsonArray("enterprises");
        for (int i = 0; i < enterprises.size(); i++) {
            JsonObject e = enterprises.get(i).getAsJsonObject();
            order.add(new double[]{distance(lat, lng, e.get("lat").getAsDouble(), e.get("lng").getAsDouble()), i});
        }
        order.sort((a, b) -> Double.compare(a[0], b[0]));
        JsonArray answer = new JsonArray();
        for (double[] entry : order) {
            String title = enterprises.get((int) entry[1]).getAsJsonObject().get("title").getAsString();
            answer.add(item(title, String.format("%.1fkm", entry[0])));
        }
        return answer;
    }

    // Great-circle distance in km.
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private JsonObject agentJoin(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        boolean complete = !form.getOrDefault("name", "").isEmpty() && !form.getOrDefault("phone", "").isEmpty();
        if (complete) {
            agents.add(form);
        }
        answer.addProperty("success", complete);
        answer.addProperty("message", complete ? "提交成功，我们会尽快与您联系" : "姓名和电话不能为空");
        return answer;
    }

    private static JsonObject item(String title, String summary) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("summary", summary);
        return item;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // Runs the stand-in alone: java portal.PortalServer [port]
    public static void main(String[] args) throws IOException {
        System.out.println(new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }
}
