// Stand-in for the outside URL-shortening API that message boards call (see the class comment below).
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the outside URL-shortening API that message boards use (property
 * messageboard.shortenedurl-api.url).
 *
 * POST /shorten with {"companyId": "1", "longUrl": "https://..."} stores the long URL under a new
 * short code and answers {"shortUrl": "http://localhost:PORT/CODE"}; GET /CODE redirects to the long URL.
 * Run alone: java stubs/ShortenedUrlApiStub.java [port] (default 18081).
 */
public class ShortenedUrlApiStub {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("URL shortener stand-in on http://localhost:" + server.getAddress().getPort() + "/shorten");
    }

    /** Starts the stand-in on the port (0: a free one); the caller stops it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Map<String, String> longUrls = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();
        server.createContext("/shorten", exchange -> {
            String longUrl = "POST".equals(exchange.getRequestMethod())
                    ? jsonString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "longUrl")
                    : null;
            if (longUrl == null) {
                send(exchange, 400, "{\"error\": \"POST a JSON body with longUrl\"}");
                return;
            }
            String code;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 7; i++) {
                    sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
                }
                code = sb.toString();
            } while (longUrls.putIfAbsent(code, longUrl) != null);
            String shortUrl = "http://localhost:" + server.getAddress().getPort() + "/" + code;
            send(exchange, 200, "{\"shortUrl\": \"" + shortUrl + "\"}");
        });
        server.createContext("/", exchange -> {
            String longUrl = longUrls.get(exchange.getRequestURI().getPath().substring(1));
            if (longUrl == null) {
                send(exchange, 404, "{\"error\": \"unknown short code\"}");
                return;
            }
            exchange.getResponseHeaders().set("Location", longUrl);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The string value of a top-level key in a small JSON object, or null. */
    private static String jsonString(String json, String key) {
        int at = json.indexOf("\"" + key + "\"");
        int colon = at < 0 ? -1 : json.indexOf(':', at);
        int i = colon < 0 ? 0 : json.indexOf('"', colon) + 1;
        if (i == 0) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        try {
            for (char c = json.charAt(i); c != '"'; c = json.charAt(++i)) {
                if (c == '\\') {
                    c = json.charAt(++i);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                        i += 4;
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 't') {
                        c = '\t';
                    }
                }
                value.append(c);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            return null;
        }
        return value.toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
