// Stand-in for the Volley library (modified fork): small working replacement written from the app's calls.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs requests on a small pool of background threads over HttpURLConnection (honouring the JVM's
 * proxy settings) and delivers the result or the error on the main looper, unless cancelled.
 */
public class RequestQueue {
    private static final Pattern CHARSET = Pattern.compile("charset=\"?([^;\"\\s]+)", Pattern.CASE_INSENSITIVE);

    private final int timeoutMs;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "volley-worker");
        t.setDaemon(true);
        return t;
    });

    public RequestQueue() {
        this(10000);
    }

    public RequestQueue(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Runs at once, with no start() call and no response cache, unlike Volley, whose queue must be
     * started and caches GET answers.
     */
    public <T> Request<T> add(final Request<T> request) {
        pool.execute(() -> run(request));
        return request;
    }

    private <T> void run(final Request<T> request) {
        if (request.isCanceled()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // With no charset named, text is read as UTF-8, where Volley falls back to ISO-8859-1.
            String[] charset = {"UTF-8"};
            byte[] data = fetch(request, charset);
            final T result = request.parseResponse(data, charset[0]);
            main.post(() -> {
                if (!request.isCanceled()) {
                    request.deliverResponse(result);
                }
            });
        } catch (Exception | OutOfMemoryError e) {
            final VolleyError error = new VolleyError(e.toString());
            main.post(() -> {
                if (!request.isCanceled()) {
                    request.deliverError(error);
                }
            });
        }
    }

    /** Returns the response body; charset[0] gets the Content-Type's charset, if it names one. */
    private byte[] fetch(Request<?> request, String[] charset) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // One attempt only, unlike Volley, whose retry policy can resend a timed-out request.
            c.setConnectTimeout(timeoutMs);
            c.setReadTimeout(timeoutMs);
            c.setUseCaches(false);
            if (request.getMethod() == Request.Method.POST) {
                byte[] body = request.getBody();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = c.getOutputStream()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            }
            int code = c.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.getUrl());
            }
            String type = c.getContentType();
            Matcher m = CHARSET.matcher(type == null ? "" : type);
            if (m.find()) {
                charset[0] = m.group(1);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            return bytes.toByteArray();
        } finally {
            c.disconnect();
        }
    }
}
