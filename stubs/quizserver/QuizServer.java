/*
 * Stand-in for the quiz server that the app asks for questions; the real one cannot be reached
 * from here. It answers QuizService's request, GET .../questions?last_question_id=N, from the
 * question file stubs/questions.json, read anew for each request: the next BATCH questions whose
 * id is above N, as {"status":"ok","questions":[...]}, or {"status":"limit"} when none is left.
 * A last id that is not a number gets 400, another path 404, a question file that cannot be read
 * 500. It listens on 127.0.0.1 only; the app keeps its base URL and reaches it through the JVM's
 * http.proxyHost / http.proxyPort settings, which OkHttp honours.
 */
package quizserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class QuizServer {

    public static final int BATCH = 10;

    public final Path questionFile;
    public final HttpServer server;

    /** Starts serving at once, on a free port of 127.0.0.1. */
    public QuizServer(Path questionFile) throws IOException {
        this.questionFile = questionFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject body = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        String lastId = query != null && query.startsWith("last_question_id=") ? query.substring(17) : "";
        if (!exchange.getRequestURI().getPath().endsWith("/questions")) {
            code = 404;
        } else if (!lastId.matches("\\d{1,9}")) {
            code = 400;
        } else {
            try {
                JsonArray batch = new JsonArray();
                for (JsonElement question : new JsonParser().parse(Files.readString(questionFile)).getAsJsonArray()) {
                    if (batch.size() < BATCH && question.getAsJsonObject().get("questionId").getAsInt() > Integer.parseInt(lastId)) {
                        batch.add(question);
                    }
                }
                body.addProperty("status", batch.size() == 0 ? "limit" : "ok");
                if (batch.size() > 0) {
                    body.add("questions", batch);
                }
            } catch (IOException | RuntimeException e) {
                code = 500;
            }
        }
        byte[] bytes = (code == 200 ? body.toString() : "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // No kept-alive connections, so a stopped or moved stand-in is never reached through one.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
