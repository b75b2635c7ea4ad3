/*
 * Stand-in for the support chat's WebSocket (part of the chat server stand-in, see ChatServer), not
 * the real server and no part of the app. A plain ServerSocket on 127.0.0.1 that does the RFC 6455
 * opening handshake and exchanges unfragmented text frames: each text the client sends goes to
 * ChatServer.received, whose answer is sent back; ChatServer.push reaches every open connection.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class ChatSocket {

    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ChatServer server;
    private final ServerSocket serverSocket;
    private final List<Socket> open = new ArrayList<>();

    ChatSocket(ChatServer server, int port) throws IOException {
        this.server = server;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "chat-standin-ws");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (open) {
            for (Socket socket : open) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            open.clear();
        }
    }

    void sendToAll(String text) {
        synchronized (open) {
            for (Socket socket : open) {
                try {
                    writeFrame(socket.getOutputStream(), 0x1, text.getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                    // A broken connection is dropped when its reader ends.
                }
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "chat-standin-ws-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String key = null;
            // Only the Sec-WebSocket-Key header is checked here; the request line and the Upgrade,
            // Connection and Sec-WebSocket-Version headers are never checked, whereas RFC 6455 has
            // a server refuse a handshake that lacks them.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + ACCEPT_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            synchronized (open) {
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                open.add(socket);
            }
            while (true) {
                int first = in.read();
                if (first < 0) break;
                // Only the opcode is used: the FIN and reserved bits are ignored, and a
                // continuation (0x0) or binary (0x2) frame is read and dropped, so a fragmented
                // text never reaches ChatServer.received, whereas RFC 6455 joins fragments into
                // one message.
                int opcode = first & 0x0F;
                int second = in.read();
                long length = second & 0x7F;
                if (length == 126) length = (in.read() << 8) | in.read();
                else if (length == 127) length = ByteBuffer.wrap(in.readNBytes(8)).getLong();
                byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    synchronized (open) {
                        writeFrame(out, 0x8, payload);
                    }
                    break;
                } else if (opcode == 0x9) {
                    synchronized (open) {
                        writeFrame(out, 0xA, payload);
                    }
                } else if (opcode == 0x1) {
                    String answer = server.received(new String(payload, StandardCharsets.UTF_8));
                    if (answer != null) {
                        synchronized (open) {
                            writeFrame(out, 0x1, answer.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            // The connection ends; the client reconnects on its own.
        } finally {
            synchronized (open) {
                open.remove(socket);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** One final, unmasked frame (server frames are never masked). */
    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xFF);
        } else {
            frame.write(127);
            frame.write(ByteBuffer.allocate(8).putLong(payload.length).array());
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }
}
