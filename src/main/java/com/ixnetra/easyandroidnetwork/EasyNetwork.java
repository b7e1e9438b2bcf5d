/*
 * A small HTTP client. EasyNetwork holds a Context for the connectivity check and forwards
 * requests to a DefaultCore. DefaultCore encodes the params, opens an HttpURLConnection as GET or
 * POST, reads the body from the input or error stream and reports body and status to the listener.
 * All DefaultCore instances share one static single-thread executor, so requests from anywhere run
 * one at a time in the order queued.
 */
package com.ixnetra.easyandroidnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EasyNetwork implements INetworkCore {
    private final Context context;
    private final INetworkCore core = new DefaultCore();

    private EasyNetwork(Context context) {
        this.context = context;
    }

    public static EasyNetwork getInstance(Context context) {
        return new EasyNetwork(context);
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void request(String url, int method, HashMap<String, String> params, RequestResultListener requestResultListener) {
        core.request(url, method, params, requestResultListener);
    }

    /**
     * The HTTP core: GET sends the params in the query, POST as a form. Requests run one at a time
     * on a worker thread, which also calls the listener with the body and the HTTP status (null and
     * -1 when no answer came).
     */
    public static class DefaultCore implements INetworkCore {
        public static final int GET = 0;
        public static final int POST = 1;
        /** The key requests are signed with. */
        public static String KEY = "";
        /**
         * Static and single-threaded, so tasks run in the order they were submitted;
         * Await.requests relies on that order.
         */
        private static final ExecutorService worker = Executors.newSingleThreadExecutor();

        @Override
        public void request(final String url, final int method, final HashMap<String, String> params,
                            final RequestResultListener requestResultListener) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    String body = null;
                    // If the status was read but reading the body then throws, the real status is
                    // kept and the body stays null.
                    int code = -1;
                    try {
                        String query = encode(params);
                        HttpURLConnection connection = (HttpURLConnection) new URL(method == POST || query.isEmpty()
                                ? url : url + (url.contains("?") ? "&" : "?") + query).openConnection();
                        // Ten seconds each for connecting and reading, so a silent server ends in
                        // a caught exception instead of holding up every queued request.
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        if (method == POST) {
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStream out = connection.getOutputStream();
                            out.write(query.getBytes("UTF-8"));
                            out.close();
                        }
                        code = connection.getResponseCode();
                        // Statuses of 400 and above are read from the error stream, which may be
                        // null; a 404 with no body reports null and 404.
                        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                        body = in == null ? null : read(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This is reached after success and after any IOException, so such failures
                    // still reach the listener.
                    requestResultListener.onRequestFinish(body, code);
                }
            });
        }

        private static String encode(Map<String, String> params) throws IOException {
            StringBuilder query = new StringBuilder();
            // null params give an empty query, which leaves a GET URL untouched and sends an empty
            // POST body.
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Keys and values are form-encoded in UTF-8, and the pairs follow the
                    // HashMap's iteration order.
                    query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            return query.toString();
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        }
    }
}
