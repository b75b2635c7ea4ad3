/*
 * Stand-in for the support chat's server (systems.belsalio.chats_core), not the real server and no
 * part of the app. On 127.0.0.1 it answers the chat's REST calls (GET messages/, POST upload/, and
 * the GET of an uploaded file) and holds its WebSocket (ChatSocket): every send_message is answered
 * with message_delivered, and push() sends the operator's frames. One conversation is kept, so a
 * later page of messages/ holds what was sent before. The app reaches it through the system
 * properties fizkult.chat.api.url (NetworkApiModule BASE_URL) and fizkult.chat.ws.url
 * (SocketService), set to apiUrl() and wsUrl().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ChatServer {

    public static final String API_URL_PROPERTY = "fizkult.chat.api.url";
    public static final String WS_URL_PROPERTY = "fizkult.chat.ws.url";

    /**
     * The fraction is sent in microseconds, as the chat server does; the chat reads its milliseconds,
     * so a reply keeps its place after a text the client stamped earlier in that second.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX");
    private static final Gson GSON = new Gson();

    /** The conversation, oldest first: rows in the shape of GET messages/. */
    private final List<Map<String, Object>> history = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer http;
    private ChatSocket socket;

    /**
     * The chat reads its REST address once per process (NetworkApiModule's BASE_URL and Retrofit are
     * built on first use), so a later server asked for any ports takes the ones the chat was pointed
     * at before, while they are free.
     */
    private static int chatHttpPort;
    private static int chatSocketPort;

    /** Ports 0 for any: the chat's earlier ports (see chatHttpPort) when free, else new ones. */
    public synchronized ChatServer start(int httpPort, int socketPort) throws IOException {
        if (httpPort == 0 && socketPort == 0 && chatHttpPort != 0) {
            try {
                return bind(chatHttpPort, chatSocketPort);
            } catch (BindException e) {
                stop();
            }
        }
        return bind(httpPort, socketPort);
    }

    private ChatServer bind(int httpPort, int socketPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/api/messages/", this::messages);
        http.createContext("/api/upload/", this::upload);
        http.createContext("/files/", this::file);
        http.start();
        socket = new ChatSocket(this, socketPort);
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (socket != null) socket.close();
        http = null;
        socket = null;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + socket.port() + "/ws/chat/";
    }

    /** Points the chat at this server (see the class comment). */
    public ChatServer useForChat() {
        chatHttpPort = http.getAddress().getPort();
        chatSocketPort = socket.port();
        System.setProperty(API_URL_PROPERTY, apiUrl());
        System.setProperty(WS_URL_PROPERTY, wsUrl());
        return this;
    }

    /** The REST requests received so far, as "METHOD path?query UserId=.. API-VERSION=..". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The conversation so far, oldest first. */
    public synchronized List<Map<String, Object>> history() {
        return new ArrayList<>(history);
    }

    /**
     * Sends the operator's frame to every open chat socket and keeps it in the conversation: type is
     * operator_message (shown as the operator's text), operator_connected, operator_waiting or
     * end_chat (shown as info lines).
     */
    public void push(String type, String text) {
        String uuid = UUID.randomUUID().toString();
        String sentAt = now();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("text", text);
        data.put("uuid", uuid);
        data.put("sent_at", sentAt);
        if (type.equals("operator_message")) data.put("type", "text");
        synchronized (this) {
            history.add(row(false, sentAt, text, uuid, type.equals("operator_message") ? "text" : "info", null, null));
        }
        socket.sendToAll(frame(type, data));
    }

    /** A text that the client sent over the socket: kept, and answered with message_delivered. */
    String received(String frameText) {
        JsonObject frame = GSON.fromJson(frameText, JsonObject.class);
        if (!"send_message".equals(frame.get("type").getAsString())) return null;
        JsonObject data = frame.getAsJsonObject("data");
        String uuid = data.get("uuid").getAsString();
        synchronized (this) {
            history.add(row(true, now(), data.get("text").getAsString(), uuid, "text", null, null));
        }
        return frame("message_delivered", Map.of("uuid", uuid));
    }

    private void messages(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("page_size", "40"));
        List<Map<String, Object>> rows;
        synchronized (this) {
            log(exchange);
            // Page 1 is the newest rows; each page is sent oldest first.
            int end = Math.max(history.size() - (page - 1) * size, 0);
            rows = new ArrayList<>(history.subList(Math.max(end - size, 0), end));
        }
        send(exchange, 200, "application/json", GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart parts file, uuid and type ("image" or "document"); the file becomes downloadable. */
    private void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            send(exchange, 400, "text/plain", "multipart body expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, boundary, 0); at >= 0; ) {
            int next = indexOf(body, boundary, at + boundary.length);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String headers = new String(body, at, headersEnd - at, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            if (attribute(headers, "filename") != null) fileNames.put(name, attribute(headers, "filename"));
            at = next;
        }
        String uuid = new String(parts.get("uuid"), StandardCharsets.UTF_8);
        String type = new String(parts.get("type"), StandardCharsets.UTF_8);
        byte[] file = parts.get("file");
        String fileName = fileNames.get("file");
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + uuid + "/" + fileName;
        synchronized (this) {
            log(exchange);
            files.put("/files/" + uuid + "/" + fileName, file);
            history.add(row(true, now(), url, uuid, type, (long) file.length, type.equals("document") ? fileName : null));
        }
        send(exchange, 200, "application/json", GSON.toJson(Map.of("uuid", uuid)).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(exchange.getRequestURI().getPath());
        }
        if (bytes == null) send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, "application/octet-stream", bytes);
    }

    private void log(HttpExchange exchange) {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " UserId=" + exchange.getRequestHeaders().getFirst("UserId")
                + " API-VERSION=" + exchange.getRequestHeaders().getFirst("API-VERSION"));
    }

    private static Map<String, Object> row(boolean client, String createdAt, String text, String uuid, String type, Long size, String file) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("client_message", client);
        row.put("created_at", createdAt);
        row.put("text", text);
        row.put("uuid", uuid);
        row.put("type", type);
        row.put("size", size);
        row.put("file", file);
        return row;
    }

    private static String frame(String type, Map<String, ?> data) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("type", type);
        frame.put("data", data);
        return GSON.toJson(frame);
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in on the given ports (0 for any) until the process ends. */
    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(API_URL_PROPERTY + "=" + server.apiUrl());
        System.out.println(WS_URL_PROPERTY + "=" + server.wsUrl());
    }
}
