/*
 * Each connection accepted on the loopback address gets its own daemon thread, and a repeat
 * start() returns the base URL it already has. serve() handles requests on a connection one after
 * another: read() parses the request line and the query, keeping the first value of a repeated key
 * and a literal plus sign. It lower-cases header names, answers an Expect: 100-continue, and reads
 * a Content-Length or chunked body. Routes.handle builds the reply, and any exception becomes a
 * 500 with plain text. An Upgrade: websocket request switches the socket to frames: pings get
 * pongs, a close is echoed, fragmented text is joined and passed to Pk.onMessage, and Pk.leave
 * runs when the socket ends.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's own server (REST API, PK websocket, upload and file hosts, hybrid web
 * pages): a small in-memory HTTP/1.1 server on 127.0.0.1 that starts empty.
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().create();
    static volatile String base;
    private static ServerSocket server;

    private Backend() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("telrivo.port", 8089);
        System.out.println("backend listening at " + start(port));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    /** Starts the server on 127.0.0.1 (0 = any free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return base;
        }
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        base = "http://127.0.0.1:" + server.getLocalPort() + "/";
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s), "backend-conn");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-accept");
        t.setDaemon(true);
        t.start();
        return base;
    }

    /** The last SMS code sent to a phone (the stand-in for the SMS gateway), or null. */
    public static String lastSmsCode(String phone) {
        return Store.SMS.get(phone);
    }

    /**
     * Adds an operator-managed row (tables: tags, reportReasons, alternativeComments, musics,
     * versions, viewpagers, activities, prizes) and returns it with its id.
     */
    public static Map<String, Object> put(String table, Map<String, Object> row) {
        return Store.put(table, row);
    }

    /** The operator's official reply to a feedback: joins its conversation and awaits the user's confirmation (status 5). */
    public static void replyFeedback(String feedbackId, String content) {
        Map<String, Object> f = Store.byId(feedbackId);
        Map<String, Object> x = Store.add("feedbackItems", "feedbackId", feedbackId, "userId", "", "feedbackContent", content, "replyType", 2);
        f.put("feedbackStatus", 5);
        f.put("lastUpdateTime", x.get("createdTime"));
    }

    /** Stores bytes as a served file and returns its URL. */
    public static String putFile(String name, byte[] data) {
        return Store.file(name, data);
    }

    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    static final class Resp {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp of(int code, String type, byte[] body) {
            Resp r = new Resp();
            r.code = code;
            r.type = type;
            r.body = body;
            return r;
        }

        static Resp json(Object o) {
            return of(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            while (true) {
                Req req = read(in, out);
                if (req == null) {
                    return;
                }
                if ("websocket".equalsIgnoreCase(req.header("upgrade"))) {
                    upgrade(req, in, out);
                    return;
                }
                Resp resp;
                try {
                    resp = Routes.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    resp = Resp.of(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
                StringBuilder h = new StringBuilder("HTTP/1.1 ").append(resp.code).append(resp.code < 300 ? " OK" : " Error")
                        .append("\r\nContent-Type: ").append(resp.type)
                        .append("\r\nContent-Length: ").append(resp.body.length).append("\r\n");
                resp.headers.forEach((k, v) -> h.append(k).append(": ").append(v).append("\r\n"));
                out.write(h.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                if (!"HEAD".equals(req.method)) {
                    out.write(resp.body);
                }
                out.flush();
                if ("close".equalsIgnoreCase(req.header("connection"))) {
                    return;
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static Req read(InputStream in, OutputStream out) throws IOException {
        String line = line(in);
        while (line != null && line.isEmpty()) {
            line = line(in);
        }
        if (line == null) {
            return null;
        }
        String[] parts = line.split(" ");
        Req r = new Req();
        r.method = parts[0];
        String target = parts[1];
        int q = target.indexOf('?');
        r.path = decode(q < 0 ? target : target.substring(0, q));
        if (q >= 0) {
            for (String kv : target.substring(q + 1).split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                r.query.putIfAbsent(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
            }
        }
        for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
            int c = h.indexOf(':');
            r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(r.header("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(r.header("transfer-encoding"))) {
            for (int n = Integer.parseInt(line(in).split(";")[0].trim(), 16); n > 0; n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(n));
                line(in);
            }
            for (String t = line(in); t != null && !t.isEmpty(); t = line(in)) {
                // trailers
            }
        } else if (r.header("content-length") != null) {
            body.write(in.readNBytes(Integer.parseInt(r.header("content-length"))));
        }
        r.body = body.toByteArray();
        return r;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---- websocket (RFC 6455, server side) ----

    static final class Ws {
        private final OutputStream out;

        Ws(OutputStream out) {
            this.out = out;
        }

        synchronized void send(int opcode, byte[] data) {
            try {
                out.write(0x80 | opcode);
                if (data.length < 126) {
                    out.write(data.length);
                } else if (data.length < 65536) {
                    out.write(126);
                    out.write(data.length >> 8);
                    out.write(data.length & 0xff);
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)) & 0xff);
                }
                out.write(data);
                out.flush();
            } catch (IOException ignored) {
            }
        }

        void sendText(String text) {
            send(1, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void upgrade(Req req, InputStream in, OutputStream out) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((req.header("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        Ws ws = new Ws(out);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        try {
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                for (int i = 0; mask != null && i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    ws.send(8, data);
                    return;
                } else if (opcode == 9) {
                    ws.send(10, data);
                } else if (opcode == 0 || opcode == 1) {
                    message.write(data);
                    if ((b0 & 0x80) != 0) {
                        String text = message.toString(StandardCharsets.UTF_8);
                        message.reset();
                        Pk.onMessage(ws, text);
                    }
                }
            }
        } finally {
            Pk.leave(ws);
        }
    }
}
