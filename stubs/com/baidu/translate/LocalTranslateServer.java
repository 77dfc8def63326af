// Stand-in for the Baidu translation API server (…/api/trans/vip/translate): a small local HTTP
// server speaking the same protocol. Form POST of q, from, to, appid, salt, sign, where sign is
// MD5(appid + q + salt + secret) in lowercase hex. Answers
// {"from","to","trans_result":[{"src","dst"}]} with dst computed from q (to "en": the pinyin of q;
// to "zh": "中文：" + q), or {"error_code","error_msg"} on a bad request or sign.
// Run: java -cp <classes + gson + jpinyin> com.baidu.translate.LocalTranslateServer [port]
package com.baidu.translate;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the live service, which accepts any registered app with its own key, this server accepts
 * only the fixed APP_ID, signed with the one secret given to its constructor.
 */
public class LocalTranslateServer implements HttpHandler {
    /** The app id and secret the app signs with. */
    public static final String APP_ID = "YOUR_BAIDU_APP_ID";
    public static final String SECRET = "YOUR_BAIDU_SECRET_KEY";

    private final HttpServer server;
    private final String secret;

    /** Listens on localhost; port 0 picks a free port. */
    public LocalTranslateServer(int port, String secret) throws IOException {
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to put into AppSettings.translateBaseUrl. */
    public String baseUrl() {
        return "http://localhost:" + getPort() + "/api/trans/vip/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        Object answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), form);
        byte[] body = new Gson().toJson(answer).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Object answer(String method, String path, Map<String, String> form) {
        String q = form.get("q");
        String to = form.get("to");
        String salt = form.get("salt");
        if (!"POST".equals(method) || !path.endsWith("/translate")) {
            return error("52001", "Not Found");
        }
        if (q == null || q.isEmpty() || to == null || form.get("from") == null || salt == null) {
            return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        if (!APP_ID.equals(form.get("appid"))) {
            return error("52003", "UNAUTHORIZED USER");
        }
        if (!md5(APP_ID + q + salt + secret).equals(form.get("sign"))) {
            return error("54001", "Invalid Sign");
        }
        String dst;
        if (to.equals("en")) {
            try {
                dst = PinyinHelper.convertToPinyinString(q, " ", PinyinFormat.WITHOUT_TONE);
            } catch (Exception e) {
                return error("52000", "SYSTEM ERROR");
            }
        } else if (to.equals("zh")) {
            dst = "中文：" + q;
        } else {
            return error("58001", "INVALID_TO_PARAM");
        }
        Map<String, String> item = new LinkedHashMap<>();
        item.put("src", q);
        item.put("dst", dst);
        Map<String, Object> result = new LinkedHashMap<>();
        String from = form.get("from");
        // With from set to auto, the live service detects the source among its many languages;
        // here any character in the common CJK range gives zh and anything else gives en.
        result.put("from", from.equals("auto") ? (q.matches(".*[\\u4e00-\\u9fa5].*") ? "zh" : "en") : from);
        result.put("to", to);
        result.put("trans_result", Collections.singletonList(item));
        return result;
    }

    private static Map<String, String> error(String code, String message) {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("error_code", code);
        result.put("error_msg", message);
        return result;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        LocalTranslateServer s = new LocalTranslateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089, SECRET);
        System.out.println("Local translation server: " + s.baseUrl() + "translate (Ctrl+C stops it)");
    }
}
