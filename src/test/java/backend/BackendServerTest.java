package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * Talks to the backend replacement over plain HTTP the way the app's RequestBodyInterceptor and
 * RequestUtils do (org.json body, HMAC sign, AES {"content"} body, RSA password), with the
 * encoding of backend.Wire: the app's own CryptoUtils/RequestUtils need the Android runtime
 * (AppContext, MMKV) and are not yet in the build.
 */
public class BackendServerTest {
    private final BackendServer server = BackendServer.start(0);
    private JsonObject keys;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signInIsCheckedAndSignedRequestsAreServed() throws Exception {
        keys = post("api/gateway/appKey", "{}").getAsJsonObject("data");

        JsonObject wrong = call("/api/user/identify/signin", signin("Wrong999"), null, false);
        assertEquals(-1002, wrong.get("rc").getAsInt());
        assertEquals("incorrect account or password", wrong.get("msg").getAsString());

        JsonObject ok = call("/api/user/identify/signin", signin("Demo1234"), null, false);
        assertEquals(1, ok.get("rc").getAsInt());
        String token = ok.getAsJsonObject("data").getAsJsonObject("token").get("accessToken").getAsString();

        JsonObject info = call("/api/user/auth/userInfo/detail", new JSONObject(), token, false);
        assertEquals("Demo", info.getAsJsonObject("data").getAsJsonObject("userInfo").get("nickName").getAsString());
        assertEquals(0, call("/api/user/auth/userInfo/detail", new JSONObject(), null, false).get("rc").getAsInt());
        assertEquals(-9997, call("/api/user/auth/userInfo/detail", new JSONObject(), token, true).get("rc").getAsInt());
    }

    private JSONObject signin(String password) throws Exception {
        return new JSONObject().put("userName", "demo@example.com")
                .put("userPassword", Wire.encryptRSA(keys.get("publicKey").getAsString(), password));
    }

    /** Wraps data as the app does, signs it, encrypts it and posts it. */
    private JsonObject call(String path, JSONObject data, String token, boolean badSign) throws Exception {
        JSONObject body = new JSONObject().put("data", data).put("page", new JSONObject())
                .put("requestId", "r1").put("platform", "ANDROID").put("deviceId", "test/device")
                .put("timestamp", String.valueOf(System.currentTimeMillis())).put("lang", "en-US");
        if (token != null) {
            body.put("accessToken", token);
        }
        String secret = keys.get("appSecret").getAsString();
        String sign = Wire.sign(secret, path, JsonParser.parseString(body.toString()).getAsJsonObject(), false);
        body.put("sign", badSign ? "x" + sign : sign);
        return post(path.substring(1), Wire.contentBody(secret, body.toString()));
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (keys != null) {
            c.setRequestProperty("appKey", keys.get("appKey").getAsString());
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
