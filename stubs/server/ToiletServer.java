/*
 * Stand-in for the app's backend, which can't be had here: it serves on the host that the system
 * property toilet.host names (as Content does), with its accounts and toilets in toilets.json beside it.
 * Port 5678: POST login and getRangeToilet, each taking the form field JsonPara.
 * Port 7654: the pages insertToilet.html and questionnaireList.html, and the toilets' photo.png.
 */
package server;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ToiletServer {
    private static final String HOST = System.getProperty("toilet.host", "127.0.0.1");
    private static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    private static JsonObject data;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Toilet server stand-in on " + HOST + ", ports 5678 and 7654");
    }

    public static void start() throws IOException {
        HttpServer api = HttpServer.create(new InetSocketAddress(HOST, 5678), 0);
        try (InputStream in = ToiletServer.class.getResourceAsStream("toilets.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement toilet : data.getAsJsonArray("toilets")) {
            toilet.getAsJsonObject().addProperty("PhotoUrl", "http://" + HOST + ":7654/photo.png");
        }
        api.createContext("/ptoms/base/interchange/login", exchange -> reply(exchange, JSON,
                login(jsonPara(exchange)).toString()));
        api.createContext("/ptoms/base/interchange/getRangeToilet", exchange -> reply(exchange, JSON,
                rangeToilet(jsonPara(exchange)).toString()));
        api.start();
        HttpServer pages = HttpServer.create(new InetSocketAddress(HOST, 7654), 0);
        pages.createContext("/", ToiletServer::page);
        pages.start();
    }

    private static JsonObject jsonPara(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            if (field.startsWith("JsonPara=")) {
                try {
                    return JsonParser.parseString(URLDecoder.decode(field.substring(9), "UTF-8")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static JsonObject login(JsonObject para) {
        String account = para == null ? "" : text(para, "AccountName");
        String password = para == null ? "" : text(para, "Password");
        if (account.isEmpty() || password.isEmpty()) {
            return error("账号和密码不能为空");
        }
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject user = element.getAsJsonObject();
            if (account.equals(text(user, "AccountName")) && password.equals(text(user, "Password"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("Result", 1);
                answer.addProperty("SessionID", UUID.randomUUID().toString());
                answer.addProperty("UserName", text(user, "UserName"));
                return answer;
            }
        }
        return error("账号或密码错误");
    }

    private static JsonObject rangeToilet(JsonObject para) {
        LatLng here;
        double distance;
        try {
            here = new LatLng(para.get("LAT").getAsDouble(), para.get("LNG").getAsDouble());
            distance = para.get("Distance").getAsDouble();
        } catch (RuntimeException e) {
            return error("JsonPara 须含数字 LAT、LNG 和 Distance");
        }
        JsonArray inRange = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("toilets")) {
            JsonObject toilet = element.getAsJsonObject();
            LatLng position = new LatLng(Double.parseDouble(text(toilet, "Latitude")),
                    Double.parseDouble(text(toilet, "Longitude")));
            if (AMapUtils.calculateLineDistance(here, position) <= distance) {
                inRange.add(toilet);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", 1);
        answer.add("TableJson", inRange);
        return answer;
    }

    private static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/photo.png")) {
            try (InputStream in = ToiletServer.class.getResourceAsStream("photo.png")) {
                reply(exchange, "image/png", in.readAllBytes());
            }
        } else if (path.equals("/insertToilet.html")) {
            reply(exchange, HTML, html("添加公厕"));
        } else if (path.equals("/questionnaireList.html")) {
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("ToiletID=") ? query.substring(9) : "";
            String name = "未知公厕";
            for (JsonElement element : data.getAsJsonArray("toilets")) {
                if (id.equals(text(element.getAsJsonObject(), "ID"))) {
                    name = text(element.getAsJsonObject(), "ToiletName");
                }
            }
            reply(exchange, HTML, html("请您评价：" + name));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static String html(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static JsonObject error(String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", 0);
        answer.addProperty("ErrorInfo", info);
        return answer;
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        reply(exchange, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
