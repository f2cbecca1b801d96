// Stand-in for the outside URL-shortening API that message boards call (see the class comment below).
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    private static final Pattern LONG_URL = Pattern.compile("\"longUrl\"\\s*:\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("URL shortener stand-in on http://localhost:" + server.getAddress().getPort() + "/shorten");
    }

    /** Starts the stand-in on the port (0: a free one); the caller stops it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        Map<String, String> longUrls = new ConcurrentHashMap<>();
        AtomicInteger codes = new AtomicInteger();
        server.createContext("/shorten", exchange -> {
            Matcher longUrl = LONG_URL.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!"POST".equals(exchange.getRequestMethod()) || !longUrl.find()) {
                send(exchange, 400, "{\"error\": \"POST a JSON body with longUrl\"}");
                return;
            }
            String code = Integer.toString(codes.incrementAndGet(), 36);
            longUrls.put(code, longUrl.group(1));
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

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
