// Stand-in for the Facebook SDK's graph response (sign-in services are not rebuilt here): its
// connection only reports the HTTP status the stand-in answered with.
package com.facebook;

import java.net.HttpURLConnection;
import java.net.URL;

public class GraphResponse {
    private final HttpURLConnection connection;

    GraphResponse(URL url, final int status) {
        // This connection never connects, so only its response code holds anything.
        connection = new HttpURLConnection(url) {
            {
                responseCode = status;
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}
