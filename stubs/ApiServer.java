/*
 * Replacement for the app's web API (a PHP server that can't be had here). It serves the
 * categories and each category's videos from api-data.tsv, picking the videos by the category_id
 * that the app sends, at the address of the api_base_url string resource.
 * Run from the project's root: java stubs/ApiServer.java [port]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;

public class ApiServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8111;
        List<String> data = Files.readAllLines(Paths.get("stubs/api-data.tsv"), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/111/rakesh_yadav_category_api.php", exchange -> {
            StringJoiner rows = new StringJoiner(",");
            for (String line : data) {
                String[] f = line.split("\t", -1);
                if (f[0].equals("category")) {
                    rows.add("{\"cat_id\":" + json(f[1]) + ",\"cat_name\":" + json(f[2]) + ",\"cat_image\":" + json(f[3]) + "}");
                }
            }
            send(exchange, HttpURLConnection.HTTP_OK, "{\"data\":[" + rows + "]}");
        });
        server.createContext("/111/rakesh_yadav_videos_api.php", exchange -> {
            String categoryId = query(exchange.getRequestURI().getRawQuery(), "category_id");
            StringJoiner rows = new StringJoiner(",");
            for (String line : data) {
                String[] f = line.split("\t", -1);
                if (f[0].equals("video") && f[1].equals(categoryId)) {
                    rows.add("{\"category_id\":" + json(f[1]) + ",\"youtube_video_id\":" + json(f[2]) + ",\"video_title\":" + json(f[3]) + "}");
                }
            }
            send(exchange, HttpURLConnection.HTTP_OK, "{\"data\":[" + rows + "]}");
        });
        server.createContext("/", exchange -> send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "{\"data\":[]}"));
        server.start();
        System.out.println("API server on http://localhost:" + port + "/");
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                    return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                }
            }
        }
        return null;
    }

    private static String json(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
