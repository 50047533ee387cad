/*
 * Stand-in for the maker's template and app-list server. It answers a POST or GET on any path with
 * {"api":[{"image": url, "name": name, "path": url}, ...]}, one entry per image file in the folder
 * it is given, and serves those images under /images/. It listens on localhost only.
 * Run: java stubs/server/templateserver/TemplateServer.java FOLDER PORT
 */
package templateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

public class TemplateServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the port (0 picks a free one); the caller reads the port back. */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                File file = new File(folder, new File(path.substring("/images/".length())).getName());
                if (file.isFile()) {
                    send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "image/jpeg",
                            Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 200, "application/json",
                        list(folder, server.getAddress().getPort()).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    static String list(File folder, int port) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g)"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("{\"api\":[");
        for (int i = 0; i < files.length; i++) {
            String url = quote(imageUrl(port, files[i].getName()));
            String name = quote(files[i].getName().replaceFirst("\\.[^.]+$", ""));
            json.append(i > 0 ? "," : "").append("{\"image\":").append(url)
                    .append(",\"name\":").append(name).append(",\"path\":").append(url).append('}');
        }
        return json.append("]}").toString();
    }

    private static String imageUrl(int port, String name) throws IOException {
        try {
            return new URI("http", null, "localhost", port, "/images/" + name, null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
