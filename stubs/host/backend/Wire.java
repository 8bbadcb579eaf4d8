package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's wire encoding, server side (part of the backend replacement in stubs/host/backend):
 * the {"content": …} body is AES/CBC/PKCS5 over the zero-padded JSON, key = appSecret bytes,
 * IV = its first 16 characters, then Base64 and URL-encoded (app.core.CryptoUtils / RequestUtils);
 * the sign is URL-encoded Base64 of HMAC-SHA256(appSecret, "uri=PATH&k=v&…&appSecret=SECRET") over
 * the body's flattened, key-sorted pairs with every backslash removed (RequestUtils.sortedParams);
 * passwords come RSA/ECB/PKCS1 encrypted with the public key handed out by /api/gateway/appKey.
 */
public final class Wire {
    private Wire() {
    }

    public static String encryptAES(String secret, String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        int block = cipher.getBlockSize();
        int length = data.length % block == 0 ? data.length : data.length + block - data.length % block;
        byte[] padded = new byte[length];
        System.arraycopy(data, 0, padded, 0, data.length);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(secret), aesIv(secret));
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    /** Returns the plain JSON, or null when the text does not decrypt with this secret. */
    public static String decryptAES(String secret, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(secret), aesIv(secret));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** The body the app sends: {"content":"urlencode(base64(aes(json)))"}. */
    public static String contentBody(String secret, String json) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("content", URLEncoder.encode(encryptAES(secret, json), "UTF-8"));
        return o.toString();
    }

    public static String hmacSha256(String secret, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }

    /** The sign field as the app computes it for a body (the body's own "sign" left out). */
    public static String sign(String secret, String uri, JsonObject body, boolean integralAsDouble) throws Exception {
        String sorted = sortedParams(body, integralAsDouble).replace("\\", "");
        String source = "uri=" + uri + "&" + sorted + "&appSecret=" + secret;
        return URLEncoder.encode(hmacSha256(secret, source), "UTF-8");
    }

    static String sortedParams(JsonObject body, boolean integralAsDouble) {
        List<String[]> params = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("sign")) {
                flatten(params, e.getKey(), e.getValue(), integralAsDouble);
            }
        }
        // a stable sort by key, like the app's sortWith(compareValues)
        params.sort((a, b) -> a[0].compareTo(b[0]));
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(p[0]).append('=').append(p[1]);
        }
        return sb.toString();
    }

    private static void flatten(List<String[]> params, String key, JsonElement value, boolean integralAsDouble) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                flatten(params, e.getKey(), e.getValue(), integralAsDouble);
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            params.add(new String[]{key, value.getAsString()});
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() && integralAsDouble
                && !value.getAsString().contains(".") && !value.getAsString().contains("E")) {
            params.add(new String[]{key, value.getAsString() + ".0"});
        } else {
            params.add(new String[]{key, androidJson(value)});
        }
    }

    /** Text of a value as org.json on Android writes it (arrays, nested objects, literals). */
    static String androidJson(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "null";
        }
        if (value.isJsonArray()) {
            StringBuilder sb = new StringBuilder("[");
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(androidJson(array.get(i)));
            }
            return sb.append(']').toString();
        }
        if (value.isJsonObject()) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(quote(e.getKey())).append(':').append(androidJson(e.getValue()));
            }
            return sb.append('}').toString();
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        return p.isString() ? quote(p.getAsString()) : p.getAsString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': case '\\': case '/': sb.append('\\').append(c); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c <= 0x1F) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    public static KeyPair newRsaKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** The publicKey field: URL-encoded Base64 of the X.509 key, which CryptoUtils.encryptRSA URL-decodes. */
    public static String publicKeyField(KeyPair pair) throws Exception {
        return URLEncoder.encode(Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()), "UTF-8");
    }

    /** What CryptoUtils.encryptRSA sends for a text, given the publicKey field. */
    public static String encryptRSA(String publicKeyField, String text) throws Exception {
        byte[] der = Base64.getDecoder().decode(URLDecoder.decode(publicKeyField, "UTF-8"));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
        byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return URLEncoder.encode(Base64.getEncoder().encodeToString(out), "UTF-8");
    }

    /** Decrypts an encryptRSA value; null when it is not one. */
    public static String decryptRSA(PrivateKey key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            String b64 = value.contains("%") ? URLDecoder.decode(value, "UTF-8") : value;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec aesKey(String secret) {
        return new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES");
    }

    private static IvParameterSpec aesIv(String secret) {
        return new IvParameterSpec(secret.substring(0, 16).getBytes(StandardCharsets.UTF_8));
    }
}
