/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The log-report endpoint: takes the JSON body SendThread posts
 * ({"app","sys","id","log":[{"severity","msg"}]}), keeps it for tests to read and answers 200;
 * anything else gets 400 (or 405 for other methods), which the client treats as a failed pass.
 */
final class LogHandler implements HttpHandler {
    private final ServerState state;

    LogHandler(ServerState state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                send(exchange, 405, Json.obj("error", "BAD_ACTION"));
                return;
            }
            JSONObject body = Json.parse(ApiHandler.readBody(exchange.getRequestBody()));
            String problem = problem(body);
            if (problem != null) {
                send(exchange, 400, Json.obj("error", problem));
                return;
            }
            int count;
            synchronized (state) {
                state.addLog(body);
                count = 0;
                for (JSONObject log : state.receivedLogs) {
                    count += log.optJSONArray("log").length();
                }
            }
            send(exchange, 200, Json.obj("status", "ok", "received", body.optJSONArray("log").length(), "total", count));
        } finally {
            exchange.close();
        }
    }

    private static String problem(JSONObject body) {
        if (body == null) {
            return "INVALID_REQUEST";
        }
        if (body.optString("app").isEmpty() || body.optString("sys").isEmpty()) {
            return "MISSING_ACTION";
        }
        JSONArray lines = body.optJSONArray("log");
        if (lines == null) {
            return "INVALID_REQUEST";
        }
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.optJSONObject(i);
            if (line == null || line.optString("severity").isEmpty() || !line.has("msg")) {
                return "INVALID_REQUEST";
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, JSONObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
