// Stand-in for the outside job scheduler server: it takes a posted Job as JSON
// ({"jobName":"...","parameter":123}), queues it under a new job id and answers the Result as JSON
// ({"jobId":1,"jobName":"...","accepted":true}). A job without a name is not accepted nor queued.
// Run alone: java stubs/JobSchedulerStub.java [port]   (default 18090; URL http://localhost:18090/jobs)
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class JobSchedulerStub {

    private static final Pattern JOB_NAME = Pattern.compile("\"jobName\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern PARAMETER = Pattern.compile("\"parameter\"\\s*:\\s*(-?\\d+|null)");

    /** Queued jobs: "jobId jobName parameter". */
    private final Queue<String> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger jobIds = new AtomicInteger();

    /** Starts the stand-in on the port (0 = a free one); the jobs URL is http://localhost:PORT/jobs. */
    public static HttpServer start(int port) throws IOException {
        JobSchedulerStub stub = new JobSchedulerStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/jobs", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("job scheduler stand-in on http://localhost:" + server.getAddress().getPort() + "/jobs");
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"error\":\"POST a job\"}");
            return;
        }
        String job = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher name = JOB_NAME.matcher(job);
        if (!name.find()) {
            answer(exchange, 200, "{\"jobId\":null,\"jobName\":null,\"accepted\":false}");
            return;
        }
        Matcher parameter = PARAMETER.matcher(job);
        int jobId = jobIds.incrementAndGet();
        String queued = jobId + " " + name.group(1) + " " + (parameter.find() ? parameter.group(1) : "null");
        queue.add(queued);
        System.out.println("queued: " + queued + " (" + queue.size() + " in queue)");
        answer(exchange, 200, "{\"jobId\":" + jobId + ",\"jobName\":\"" + name.group(1) + "\",\"accepted\":true}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
