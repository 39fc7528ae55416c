/**
 * Stand-in for the app's content server and the song site (not rebuilt): a plain JDK HttpServer on
 * 127.0.0.1 that lists and serves the placeholder files of its data folder (stubs/server/data).
 * <ul>
 * <li>/Birthday_gifs/&lt;list&gt; answers {"sample":[names]} with the thumbnails (not the
 * &lt;stem&gt;_png.png full images) of the list's upload folder (LISTS below);</li>
 * <li>/Birthday_gifs answers [{"data":gif}] for upload/image/bday/gifs, /Birthday_quotes
 * [{"data":quote}] for the lines of Birthday_quotes.txt (the Retrofit BirthdayApi);</li>
 * <li>/play_song.php?name=X answers a page whose audio#html5player links song_with_name/X.mp3
 * when the folder holds it (a page without the player otherwise);</li>
 * <li>any other path is a file of the data folder, or 404.</li>
 * </ul>
 * Tests point the app at it with {@code AppConstants.serverUrl = ContentServer.url();}.
 * Run alone: {@code java stubs/server/contentserver/ContentServer.java [port] [data folder]}.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {
    /** List name in /Birthday_gifs/&lt;list&gt; → the upload folder it lists. */
    static final Map<String, String> LISTS = new LinkedHashMap<>();

    static {
        LISTS.put("name_on_cake", "upload/name_on_cake");
        LISTS.put("photo_on_cake", "upload/photo_on_cake");
        LISTS.put("frame", "upload/photo frame collection");
        LISTS.put("greeting_card", "upload/my greeting card collection");
        // quote backgrounds and wish images (both SelectQuitoesImageActivity)
        LISTS.put("birthday_text_background_images", "upload/birthday_text_background_images");
        LISTS.put("birthday_quorts_image", "upload/birthday quorts image");
        // the song categories of SongListActivity and SongItemClickListener
        LISTS.put("song", "upload/song/Instrument");
        LISTS.put("english", "upload/song/english");
        LISTS.put("hindi", "upload/song/hindis");
    }

    private static String url;

    public final HttpServer server;
    public final File root;

    public ContentServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once on a free port over stubs/server/data and gives its address. */
    public static synchronized String url() throws IOException {
        if (url == null) {
            ContentServer s = new ContentServer(new File("stubs/server/data"), 0);
            url = "http://127.0.0.1:" + s.server.getAddress().getPort();
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ContentServer s = new ContentServer(new File(args.length > 1 ? args[1] : "stubs/server/data"), port);
        System.out.println("content server on http://127.0.0.1:" + s.server.getAddress().getPort());
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        if (path.equals("/Birthday_gifs")) {
            StringBuilder json = new StringBuilder("[");
            for (String name : names("upload/image/bday/gifs")) {
                json.append(json.length() > 1 ? "," : "").append("{\"data\":").append(quote(name)).append('}');
            }
            send(exchange, 200, "application/json; charset=utf-8", json.append(']').toString());
        } else if (path.equals("/Birthday_quotes")) {
            StringBuilder json = new StringBuilder("[");
            for (String line : Files.readAllLines(new File(root, "Birthday_quotes.txt").toPath())) {
                json.append(json.length() > 1 ? "," : "").append("{\"data\":").append(quote(line)).append('}');
            }
            send(exchange, 200, "application/json; charset=utf-8", json.append(']').toString());
        } else if (path.startsWith("/Birthday_gifs/") && LISTS.containsKey(path.substring(15))) {
            StringBuilder json = new StringBuilder();
            for (String name : names(LISTS.get(path.substring(15)))) {
                if (!name.endsWith("_png.png")) {
                    json.append(json.length() > 0 ? "," : "").append(quote(name));
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", "{\"sample\":[" + json + "]}");
        } else if (path.equals("/play_song.php")) {
            String query = exchange.getRequestURI().getQuery();
            String name = query != null && query.startsWith("name=") ? query.substring(5) : "";
            String player = new File(root, "song_with_name/" + name + ".mp3").isFile()
                    ? "<audio id=\"html5player\" src=\"" + base + "/song_with_name/" + name + ".mp3\"></audio>"
                    : "<p>No song for this name.</p>";
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><h1>Happy Birthday " + name + "</h1>" + player + "</body></html>");
        } else {
            File file = new File(root, path).getCanonicalFile();
            if (!file.isFile()) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found");
                return;
            }
            String type = Files.probeContentType(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
    }

    private List<String> names(String folder) {
        String[] names = new File(root, folder).list();
        names = names != null ? names : new String[0];
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
