/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the house-ad media the local-ads replies point at (GET .../ad/ID/ORIENTATION/WxH.png, a
 * solid PNG, or .mp4, a solid video as long as the ad's skip time) and counts clicks on their links (GET .../click/ID).
 */
final class MediaHandler implements HttpHandler {
    private static final Pattern IMAGE = Pattern.compile(".*/ad/(\\d+)/([pl])/(\\d+)x(\\d+)\\.(png|mp4)");
    private static final Pattern CLICK = Pattern.compile(".*/click/(\\d+)");

    private final ServerState state;

    MediaHandler(ServerState state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher m = IMAGE.matcher(path);
            if (m.matches()) {
                HouseAds.Ad ad = HouseAds.byId(Integer.parseInt(m.group(1)));
                HouseAds.Size size = ad == null ? null
                        : ad.size(m.group(2), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
                if (size != null && m.group(5).equals("mp4")) {
                    send(exchange, 200, "video/mp4", Mp4.solid(size.width, size.height, ad.rgb, (int) ad.skipSeconds));
                    return;
                } else if (size != null) {
                    send(exchange, 200, "image/png", Png.solid(size.width, size.height, ad.rgb));
                    return;
                }
            }
            m = CLICK.matcher(path);
            if (m.matches() && HouseAds.byId(Integer.parseInt(m.group(1))) != null) {
                synchronized (state) {
                    state.adClicks.merge(m.group(1), 1, Integer::sum);
                }
                send(exchange, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
