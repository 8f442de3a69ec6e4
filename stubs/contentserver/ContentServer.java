// Stand-in for the app's remote content server: a small local file server (see below).
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's remote content server (sticker list and images, sponsored-app lists,
 * house-ad bundle, neon item zips), which can't be had here: a small local file server on
 * 127.0.0.1 serving the files under one folder that a run or test fills. Point
 * AppUtils.rootFolder at {@link #baseUrl()}.
 */
public final class ContentServer {
    public final File root;
    public final HttpServer server;

    private ContentServer(File root, HttpServer server) {
        this.root = root;
        this.server = server;
    }

    /**
     * Serves root on a free loopback port: GET /a/b.json (or //a/b.json) answers root/a/b.json,
     * or 404.
     */
    public static ContentServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getSchemeSpecificPart());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new ContentServer(root, server);
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
