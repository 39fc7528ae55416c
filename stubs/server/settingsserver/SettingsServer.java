/**
 * Stand-in for the ad SDK's settings server (not rebuilt): a plain JDK HttpServer on 127.0.0.1
 * that answers every request, whatever its method, path or body, with the JSON of its settings
 * file (stubs/server/data/settings.json unless a run names another), read anew for each request
 * so that a run can change it. Tests point the app at it with
 * {@code ADS_SplashActivity.settingsUrl = SettingsServer.url();}.
 * Run alone: {@code java stubs/server/settingsserver/SettingsServer.java [port] [settings file]}.
 */
package settingsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SettingsServer {

    public static File settingsFile = new File("stubs/server/data/settings.json");
    private static String url;

    public final HttpServer server;

    public SettingsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once on a free port and gives its address. */
    public static synchronized String url() throws IOException {
        if (url == null) {
            url = "http://127.0.0.1:" + new SettingsServer(0).server.getAddress().getPort() + "/settings";
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            settingsFile = new File(args[1]);
        }
        SettingsServer s = new SettingsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("settings server on http://127.0.0.1:" + s.server.getAddress().getPort() + "/settings");
    }

    void handle(HttpExchange exchange) throws IOException {
        byte[] body = Files.readAllBytes(settingsFile.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
