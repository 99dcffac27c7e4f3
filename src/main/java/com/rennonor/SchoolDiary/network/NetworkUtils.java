package com.rennonor.SchoolDiary.network;

import android.content.Context;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.pojo.ResponseData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The HTTP calls of the async tasks. Every request carries the stored session as
 * "Authorization" and the user it is made for as "user-id"; a body is sent as JSON.
 *
 * Every status comes back as a ResponseData with the body the server sent (the error body for
 * an error status), so callers branch on the code; an empty body is "". A connect or read
 * timeout comes back as 408. Other I/O failures (unknown host, refused connection) are thrown.
 */
public class NetworkUtils {

    private static final int TIMEOUT_MILLIS = 60 * 1000;
    private static final int HTTP_REQUEST_TIMEOUT = 408;

    private NetworkUtils() {
    }

    public static ResponseData sendHttpGet(String url, long forUserId) throws IOException {
        return send("GET", url, null, forUserId, null, true);
    }

    /**
     * A null body sends the POST without one.
     */
    public static ResponseData sendHttpPost(String url, String body, long forUserId) throws IOException {
        return send("POST", url, body, forUserId, null, true);
    }

    public static ResponseData sendHttpPut(String url, String body, long forUserId) throws IOException {
        return send("PUT", url, body, forUserId, null, true);
    }

    public static ResponseData sendHttpDelete(String url, long forUserId) throws IOException {
        return send("DELETE", url, null, forUserId, null, true);
    }

    public static ResponseData sendHttpDelete(String url, String body, long forUserId) throws IOException {
        return send("DELETE", url, body, forUserId, null, true);
    }

    /**
     * A GET that also tells the server the app's version, in a "version" header.
     */
    public static ResponseData sendHttpGetForVersonCheck(String url, String versionName, long forUserId) throws IOException {
        return send("GET", url, null, forUserId, versionName, true);
    }

    /**
     * The password-reset request, made before there is a session, so no Authorization is sent.
     * The e-mail address is in the URL; a null body sends none.
     */
    public static ResponseData forgetPassword(String url, String body, long forUserId) throws IOException {
        return send("POST", url, body, forUserId, null, false);
    }

    /**
     * Opens a GET for media bytes with the same headers and returns the connected connection; the
     * caller reads its status and stream.
     */
    public static HttpURLConnection getHttpMedia(String url, long forUserId) throws IOException {
        HttpURLConnection connection = open("GET", url, forUserId, true);
        connection.connect();
        return connection;
    }

    private static ResponseData send(String method, String url, String body, long forUserId,
                                     String versionName, boolean withAuthorization) throws IOException {
        HttpURLConnection connection = open(method, url, forUserId, withAuthorization);
        try {
            if (versionName != null) {
                connection.setRequestProperty("version", versionName);
            }
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getErrorStream() : connection.getInputStream();
            return new ResponseData(code, read(in));
        } catch (SocketTimeoutException e) {
            return new ResponseData(HTTP_REQUEST_TIMEOUT, "");
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String method, String url, long forUserId,
                                          boolean withAuthorization) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setUseCaches(false);
        if (withAuthorization) {
            Context context = AppRennonor.getAppContext();
            String authorization = PreferenceManagerKt.INSTANCE.getAuthorization(context);
            if (!authorization.isEmpty()) {
                connection.setRequestProperty("Authorization", authorization);
            }
        }
        connection.setRequestProperty("user-id", String.valueOf(forUserId));
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
