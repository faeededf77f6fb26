/*
 * Stand-in for the app's API server (a CMS), which is not here. It answers each path the app requests with that
 * path's entry of a JSON data file, wrapped the way QJHttpResult reads it ({"code":1,"msg":"ok","data":...}); a
 * path the file lacks gets 404. The file is read again on every request, so edits to it show on the next one.
 *   java -cp <classes and gson> cms.CmsApiServer stubs/cms-data.json [port, default 8686]
 */
package cms;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CmsApiServer implements HttpHandler {

    private final Path dataFile;
    private final HttpServer server;

    public CmsApiServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
    }

    /**
     * Starts answering and returns the port, which is a free one when the server was made with port 0.
     */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        JsonElement data = JsonParser.parseString(text).getAsJsonObject().get(exchange.getRequestURI().getPath());
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.addProperty("msg", "ok");
        result.add("data", data);
        byte[] body = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8686;
        new CmsApiServer(Paths.get(args[0]), port).start();
        System.out.println("CMS stand-in answering from " + args[0] + " on http://127.0.0.1:" + port);
    }
}
