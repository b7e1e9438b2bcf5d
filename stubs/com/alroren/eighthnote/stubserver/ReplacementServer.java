// Replacement for the project's own servers (analytics upload, game wall and icon, Facebook info
// upload), which can't be had here. It listens on loopback and is reached as the JVM's HTTP and
// HTTPS proxy, so the URLs in the code stay: plain requests come in absolute form, HTTPS ones
// through CONNECT, answered with TLS under the certificate the build makes with keytool. It keeps
// every request it receives, checks the signatures, and answers from what it holds: the games in
// stubs/server-data/games.json and their placeholder images.
package com.alroren.eighthnote.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ReplacementServer {
    public static final File DATA = new File("stubs/server-data");
    public static final File KEYSTORE = new File("target/stub-server.p12");
    public static final String KEYSTORE_PASSWORD = "changeit";
    /** The analytics and Facebook info uploads, kept and acknowledged with code 0. */
    private static final List<String> UPLOADS = Arrays.asList("/1/upload/action/", "/1/2/upload/action/",
            "/1/upload/channel/", "/1/upload/fb/");

    /** One request as the server received it. */
    public static class Received {
        public final String host;
        public final String path;
        public final Map<String, String> params;

        Received(String host, String path, Map<String, String> params) {
            this.host = host;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return host + path + " " + params;
        }
    }

    private final ServerSocket serverSocket;
    private final String signKey;
    private final JsonArray games;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private int iconRequests;
    private SSLContext tls;

    /**
     * Starts on a free loopback port and points the JVM's HTTP and HTTPS proxies at it. Requests
     * must be signed with signKey.
     */
    public static ReplacementServer start(String signKey) throws IOException {
        ReplacementServer server = new ReplacementServer(signKey);
        String port = String.valueOf(server.serverSocket.getLocalPort());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                server.accept();
            }
        }, "replacement-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    private ReplacementServer(String signKey) throws IOException {
        this.signKey = signKey;
        this.games = new Gson().fromJson(new InputStreamReader(new FileInputStream(new File(DATA, "games.json")),
                StandardCharsets.UTF_8), JsonArray.class);
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<Received>(received);
        }
    }

    public List<Received> received(String path) {
        List<Received> matching = new ArrayList<Received>();
        for (Received request : received()) {
            if (request.path.equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }).start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            if (requestLine[0].equals("CONNECT")) {
                String host = requestLine[1].substring(0, requestLine[1].lastIndexOf(':'));
                socket.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket secure = (SSLSocket) tls().getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                secure.setUseClientMode(false);
                socket = secure;
                in = secure.getInputStream();
                requestLine = readLine(in).split(" ");
                headers = readHeaders(in);
            }
            URI target = URI.create(requestLine[1]);
            String host = target.getHost() != null ? target.getHost() : headers.get("host");
            Map<String, String> params = new TreeMap<String, String>();
            decode(target.getRawQuery(), params);
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            decode(new String(in.readNBytes(length), StandardCharsets.UTF_8), params);
            received.add(new Received(host, target.getPath(), params));
            answer(socket.getOutputStream(), target.getPath(), params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void answer(OutputStream out, String path, Map<String, String> params) throws Exception {
        if (path.startsWith("/hutui/image/")) {
            File image = new File(DATA, "images/" + new File(path).getName());
            if (image.isFile()) {
                respond(out, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                respond(out, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        JsonObject body = new JsonObject();
        boolean signed = path.startsWith("/hutui/") || path.equals("/1/upload/fb/");
        if (signed && !isSignatureValid(params)) {
            body.addProperty("code", 1);
            body.addProperty("res", "AUTH_FAILED");
        } else if (path.equals("/hutui/wall/")) {
            body.addProperty("res", "SUCCESS");
            body.add("data", games);
        } else if (path.equals("/hutui/icon/")) {
            body.addProperty("res", "SUCCESS");
            body.add("data", games.get(iconRequests++ % games.size()));
        } else if (UPLOADS.contains(path)) {
            body.addProperty("code", 0);
            body.addProperty("res", "SUCCESS");
        } else {
            respond(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        respond(out, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** auth must be the hex HMAC-SHA256, under the sign key, of the other params as sorted k=v pairs joined by &. */
    private boolean isSignatureValid(Map<String, String> params) throws Exception {
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getKey().equals("auth")) {
                signed.append(signed.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(param.getValue());
            }
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString().equals(params.get("auth"));
    }

    private synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(new FileInputStream(KEYSTORE), KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
        }
        return tls;
    }

    private static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static void decode(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new TreeMap<String, String>();
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }
}
