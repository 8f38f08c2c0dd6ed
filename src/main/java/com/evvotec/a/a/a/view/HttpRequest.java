/*
 * Reads a whole response body into memory with a plain HttpURLConnection GET, opening a new
 * connection on every read call.
 */
package com.evvotec.a.a.a.view;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {
    private final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    /**
     * Reads the response body; an error status throws, as HttpURLConnection does.
     */
    public byte[] read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the body in 4 KB chunks until read returns -1; the output grows as needed, so
            // only memory limits the body size.
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            in.close();
            return out.toByteArray();
        } finally {
            // Runs whether reading succeeds or throws, releasing the connection either way.
            connection.disconnect();
        }
    }
}
