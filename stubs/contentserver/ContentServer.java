// Stand-in for the app's content server (which can't be had here); README names it. It serves a
// folder over HTTP on this machine: a URL ending in "/" answers the folder's file list as the JSON
// that MyAPIService reads ({"model": [{"name": ...}]}), a file URL answers the file, anything
// else 404.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class ContentServer {
    private final HttpServer server;
    public final File root;

    /** Serves root on a free port of the loopback address. */
    public ContentServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base URL to give the app (BaseAPI reads the system property ebooks.baseUrl). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
        File file = new File(root, path).getCanonicalFile();
        byte[] body;
        if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.exists()
                || path.endsWith("/") != file.isDirectory()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else if (file.isDirectory()) {
            StringBuilder json = new StringBuilder("{\"model\": [");
            String[] names = file.list();
            Arrays.sort(names);
            for (int i = 0; i < names.length; i++) {
                json.append(i == 0 ? "" : ", ").append("{\"name\": \"").append(names[i].replace("\"", "\\\"")).append("\"}");
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            body = Files.readAllBytes(file.toPath());
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
