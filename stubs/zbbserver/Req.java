package zbbserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.base.library.net.CommonUrl;

/**
 * One request to the stand-in: method, path (no leading "/"), path params, the query and form
 * fields with each value decrypted the way Encryption.mapEncrypt encrypted it (AES/ECB/PKCS5,
 * key = MD5 of CommonUrl.ENCRYPTION_KEY, Base64; plain values pass as they are), the multipart
 * files of an upload, and the user the accessToken header names.
 */
public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public final String token;
    /** The signed-in user (a users record), or null. */
    public final JsonObject user;
    /** Content type of a String or byte[] answer. */
    String responseType = "text/html;charset=UTF-8";

    Req(HttpExchange ex, byte[] body) {
        method = ex.getRequestMethod().toUpperCase();
        String raw = ex.getRequestURI().getRawPath();
        StringBuilder p = new StringBuilder();
        for (String seg : ZbbServer.strip(raw).split("/")) {
            p.append(p.length() > 0 ? "/" : "").append(decode(seg.replace("+", "%2B")));
        }
        path = p.toString();
        parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0 && (type == null || type.contains("form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String t = ex.getRequestHeaders().getFirst("accessToken");
        if (t == null || t.isEmpty()) {
            t = params.get("key");
        }
        token = t;
        user = t == null || t.isEmpty() ? null : Store.get().tokens.get(t);
    }

    // ---- reading ----

    public String path(String name) {
        return pathParams.get(name);
    }

    /** A field, or null when absent or empty. */
    public String str(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    public int num(String name, int def) {
        String v = str(name);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String name, double def) {
        String v = str(name);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user; answers "请先登录" (code 401) when the token names nobody. */
    public JsonObject needUser() {
        if (user == null) {
            throw new Routes.Fail(401, "请先登录");
        }
        return user;
    }

    public String need(String name) {
        String v = str(name);
        if (v == null) {
            throw new Routes.Fail(1, "缺少参数" + name);
        }
        return v;
    }

    // ---- parsing ----

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, decrypt(v));
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    params.put(name, decrypt(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return end < 0 ? null : head.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Reverses Encryption.mapEncrypt for one value; a value that isn't such a cipher text stays. */
    static String decrypt(String v) {
        if (v.length() < 24 || v.length() % 4 != 0) {
            return v;
        }
        try {
            byte[] data = Base64.getDecoder().decode(v);
            if (data.length % 16 != 0) {
                return v;
            }
            byte[] key = MessageDigest.getInstance("MD5").digest(CommonUrl.ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(c.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return v;
        }
    }
}
