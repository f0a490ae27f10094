/*
 * Sends one HTTP call to the configured portal and maps the JSON reply onto a type chosen by the
 * caller. A request is built from an act name, a query and an optional form, both made with
 * param(). execute() then starts a thread that fetches, parses and posts the outcome to the main
 * looper, where the listener reads the value through getResult(). The portal URL and subsite code
 * are read from AppHolder when the fetch runs.
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zx.yinshuabaozhuangjixie2017030100006.application.AppHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One call to the portal: runs on a background thread, reads the JSON answer with Gson into the
 * given type, then tells the listener on the main thread. The answer is kept for getResult().
 */
public class PortalRequest<T> {

    private final RequestListener listener;
    /**
     * Passed back to the listener unchanged.
     */
    private final int tag;
    private final Type type;
    private final String act;
    private final String query;
    private final String form;
    /**
     * Written on the worker thread before the callback is posted. Read it only from or after
     * onRequestSuccess; until then it is null.
     */
    private T result;

    /**
     * @param query further parameters, made with param(), e.g. "&keyword=a"
     * @param form  a POST body made with param(), or null for a GET
     */
    public PortalRequest(RequestListener listener, int tag, Type type, String act, String query, String form) {
        this.listener = listener;
        this.tag = tag;
        this.type = type;
        this.act = act;
        this.query = query;
        this.form = form;
    }

    /**
     * Builds one encoded pair with a leading '&', e.g. param("name", "a b") gives "&name=a+b". A
     * null value becomes the text "null".
     */
    public static String param(String name, Object value) {
        try {
            return "&" + name + "=" + URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this is never reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call starts a new thread and a new fetch. Calling it twice sends two requests, and both
     * write result.
     */
    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    result = new Gson().fromJson(fetch(), type);
                } catch (Exception e) {
                    error = "网络请求失败：" + e.getMessage();
                }
                // Copied to a final local so the posted Runnable can capture it.
                final String message = error;
                // Both callbacks run on the main looper, so listeners may touch views directly.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            listener.onRequestSuccess(tag);
                        } else {
                            listener.onRequestFailure(message, tag);
                        }
                    }
                });
            }
        }).start();
    }

    private String fetch() throws IOException {
        AppHolder holder = AppHolder.getInstance();
        URL url = new URL(holder.portalUrl + "?act=" + act + param("subsiteCode", holder.subsiteCode) + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    // substring(1) drops the '&' that param() puts first, so "&name=a&phone=1" is
                    // sent as "name=a&phone=1". The form must be null or start with a param()
                    // pair.
                    out.write(form.substring(1).getBytes("UTF-8"));
                }
            }
            // Any status other than 200, including other 2xx codes, fails the request with a
            // message such as "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every failure path, so the connection is always released.
            connection.disconnect();
        }
    }

    public T getResult() {
        return result;
    }
}
