package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts of the backend replacement: users seeded from data/users.json, verification codes it
 * issues (and logs to stdout), access and refresh tokens that expire, and the endpoints of the
 * gateway and of /api/user that sign-in, sign-up, password and profile screens call; an account
 * is deleted on its DELETE_ACCOUNT request (PostPages).
 */
public final class Accounts {
    public static final int ACCOUNT_NOT_FOUND = -1001;
    public static final int WRONG_PASSWORD = -1002;
    public static final int ACCOUNT_EXISTS = -1003;
    public static final int WRONG_CODE = -1004;
    /** The app's VERIFY_CODE_TOO_FREQUENTLY. */
    public static final int CODE_TOO_FREQUENTLY = -1005;
    public static final int MISSING_PARAMETER = -1006;
    public static final int BAD_PASSWORD = -1007;

    /** One account. */
    public static final class Account {
        final String userId;
        String email = "";
        String phone = "";
        String passwordHash;
        String nickName = "";
        String avatarUrl = "";
        String gender = "";
        String ageRange = "";
        String signature = "";
        long createTime;
        final Map<String, String> third = new LinkedHashMap<>();
        String pushToken;

        Account(String userId) {
            this.userId = userId;
        }

        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("nickName", nickName);
            o.addProperty("avatarUrl", avatarUrl);
            o.addProperty("email", email);
            o.addProperty("mobilePhone", phone);
            o.addProperty("gender", gender);
            o.addProperty("ageRange", ageRange);
            o.addProperty("signature", signature);
            o.addProperty("createTime", createTime);
            o.addProperty("passwordState", passwordHash != null ? 1 : 0);
            return o;
        }
    }

    private static final class Session {
        final String userId;
        final long expires;
        final String refreshToken;

        Session(String userId, long expires, String refreshToken) {
            this.userId = userId;
            this.expires = expires;
            this.refreshToken = refreshToken;
        }
    }

    private static final class Code {
        final String code;
        final long issued;

        Code(String code, long issued) {
            this.code = code;
            this.issued = issued;
        }
    }

    private final BackendServer server;
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** refresh token -> its session (user and expiry). */
    private final Map<String, Session> refreshes = new HashMap<>();
    /** "purpose:target" -> code. */
    private final Map<String, Code> codes = new HashMap<>();
    /** pending sign-ups by email: nickName and password hash. */
    private final Map<String, String[]> pendingSignups = new HashMap<>();
    private final Map<String, String> devicePushTokens = new HashMap<>();
    /** userId -> the address an email code was last mailed to for that user. */
    private final Map<String, String> mailedEmails = new HashMap<>();
    private long nextUserId = 100001;

    Accounts(BackendServer server) {
        this.server = server;
        for (JsonElement e : Data.read("users.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account(o.get("userId").getAsString());
            a.email = text(o, "email");
            a.phone = digits(text(o, "phone"));
            a.passwordHash = o.has("password") ? hash(o.get("password").getAsString()) : null;
            a.nickName = text(o, "nickName");
            a.avatarUrl = text(o, "avatarUrl");
            a.gender = text(o, "gender");
            a.ageRange = text(o, "ageRange");
            a.signature = text(o, "signature");
            a.createTime = o.has("createTime") ? o.get("createTime").getAsLong() : System.currentTimeMillis();
            if (o.has("third")) {
                for (Map.Entry<String, JsonElement> t : o.getAsJsonObject("third").entrySet()) {
                    a.third.put(t.getKey(), t.getValue().getAsString());
                }
            }
            users.put(a.userId, a);
            nextUserId = Math.max(nextUserId, parseLong(a.userId) + 1);
        }
    }

    void register() {
        server.route("/api/gateway/auth/accessTokenValidate", c -> Reply.ok(null));
        server.route("/api/gateway/refreshToken", this::refreshToken);

        server.route("/api/user/identify/register/prepare", this::signupPrepare);
        server.route("/api/user/identify/register/verifyCode", this::signupVerifyCode);
        server.route("/api/user/identify/signin", this::signin);
        server.route("/api/user/identify/login/send/email/verificationCode", c -> sendCode(c, "login", email(c, "email"), true));
        server.route("/api/user/identify/login/email/verificationCode", this::signinWithEmailCode);
        server.route("/api/user/identify/login/sendPhoneVerifyCode", c -> sendCode(c, "login", phone(c, "phone"), false));
        server.route("/api/user/identify/login/phoneVerifyCode", this::signinWithPhoneCode);
        for (String provider : new String[]{"google", "facebook", "twitter", "reddit", "wechat"}) {
            server.route("/api/user/thirdPartyIdentify/" + provider, c -> thirdParty(c, provider));
        }

        server.route("/api/user/password/sendCodeMail", c -> sendCode(c, "reset", email(c, "email"), true));
        server.route("/api/user/password/resetVerifyCode", c -> checkCode(c, "reset", email(c, "email"), false));
        server.route("/api/user/password/reset", c -> resetPassword(c, email(c, "email")));
        server.route("/api/user/password/sendResetCodePhone", c -> sendCode(c, "reset", resetPhone(c), true));
        server.route("/api/user/password/resetVerifyCodePhone", c -> checkCode(c, "reset", resetPhone(c), false));
        server.route("/api/user/password/resetByPhone", c -> resetPassword(c, resetPhone(c)));
        server.route("/api/user/auth/password/modify", this::changePassword);

        server.route("/api/user/connect/phone/sendVerifyCode", this::sendBindingCode);
        server.route("/api/user/connect/phone/checkVerifyCode", this::checkBindingCode);
        server.route("/api/user/auth/connect/email/add/prepare", this::emailPrepare);
        server.route("/api/user/auth/connect/email/add/verifyCode", this::emailVerifyCode);
        server.route("/api/user/auth/connect/email/change/prepare", this::emailPrepare);
        server.route("/api/user/auth/connect/email/change/verifyCode", this::emailVerifyCode);
        server.route("/api/user/auth/connect/list", this::boundAccounts);

        server.route("/api/user/auth/identify/signout", this::signout);
        server.route("/api/user/auth/userInfo/detail", c -> Reply.ok(userData(c.user, null)));
        server.route("/api/user/auth/userInfo/edit", this::editUserInfo);
        server.route("/api/user/otherUserInfo/detail", this::otherUserInfo);
        server.route("/api/user/push/updateToken", this::pushToken);
    }

    /** The account an access token belongs to, or null when the token is unknown or expired. */
    synchronized Account userOfToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.expires < System.currentTimeMillis() ? null : users.get(s.userId);
    }

    /** The account of a user id, or null. */
    synchronized Account account(String userId) {
        return users.get(userId);
    }

    /** The account a third-party id is tied to, or null. */
    synchronized Account byThird(String provider, String id) {
        for (Account u : users.values()) {
            if (id.equals(u.third.get(provider))) {
                return u;
            }
        }
        return null;
    }

    // ---- gateway

    private synchronized Reply refreshToken(Call c) throws Reply {
        String token = c.first("refreshToken");
        Session r = refreshes.get(token);
        if (r == null || r.expires < System.currentTimeMillis() || !users.containsKey(r.userId)) {
            throw Reply.fail(BackendServer.REFRESH_TOKEN_INVALID, "refresh token invalid");
        }
        return Reply.ok(newAccessToken(r.userId, token, r.expires));
    }

    // ---- sign-up and sign-in

    private synchronized Reply signupPrepare(Call c) throws Reply {
        String email = email(c, "email");
        if (byEmail(email) != null) {
            throw Reply.fail(ACCOUNT_EXISTS, "this email is already registered");
        }
        String password = rsaPassword(c, "userPassword");
        pendingSignups.put(email, new String[]{c.str("nickName"), hash(password)});
        return sendCode(c, "register", email, false);
    }

    private synchronized Reply signupVerifyCode(Call c) throws Reply {
        String email = email(c, "email");
        if (byEmail(email) != null) {
            throw Reply.fail(ACCOUNT_EXISTS, "this email is already registered");
        }
        String[] pending = pendingSignups.get(email);
        String nickName = c.has("nickName") ? c.str("nickName") : pending != null ? pending[0] : "";
        String passwordHash = c.has("userPassword") ? hash(rsaPassword(c, "userPassword")) : pending != null ? pending[1] : null;
        if (passwordHash == null) {
            throw Reply.fail(MISSING_PARAMETER, "userPassword is required");
        }
        useCode(c, "register", email, true);
        pendingSignups.remove(email);
        Account a = newAccount(nickName.isEmpty() ? email.substring(0, email.indexOf('@')) : nickName);
        a.email = email;
        a.passwordHash = passwordHash;
        BackendServer.log("registered user " + a.userId + " <" + email + ">");
        return Reply.ok(userData(a, newLogin(a)));
    }

    private synchronized Reply signin(Call c) throws Reply {
        String userName = c.str("userName");
        if (userName.isEmpty()) {
            throw Reply.fail(MISSING_PARAMETER, "userName is required");
        }
        Account a = userName.contains("@") ? byEmail(userName.toLowerCase()) : byPhone(plainPhone(userName));
        if (a == null) {
            throw Reply.fail(ACCOUNT_NOT_FOUND, "account does not exist");
        }
        String password = rsaPassword(c, "userPassword");
        if (a.passwordHash == null || !a.passwordHash.equals(hash(password))) {
            throw Reply.fail(WRONG_PASSWORD, "incorrect account or password");
        }
        return Reply.ok(userData(a, newLogin(a)));
    }

    private synchronized Reply signinWithEmailCode(Call c) throws Reply {
        String email = email(c, "email");
        Account a = byEmail(email);
        if (a == null) {
            throw Reply.fail(ACCOUNT_NOT_FOUND, "account does not exist");
        }
        useCode(c, "login", email, true);
        return Reply.ok(userData(a, newLogin(a)));
    }

    /** Phone-code sign-in; a phone without an account gets a new one. */
    private synchronized Reply signinWithPhoneCode(Call c) throws Reply {
        String phone = phone(c, "phone");
        useCode(c, "login", phone, true);
        Account a = byPhone(phone);
        if (a == null) {
            a = newAccount("User" + phone.substring(Math.max(0, phone.length() - 4)));
            a.phone = phone;
            BackendServer.log("registered user " + a.userId + " by phone " + phone);
        }
        return Reply.ok(userData(a, newLogin(a)));
    }

    /**
     * Third-party sign-in: the id the sign-in stand-in hands (idToken, token, authToken or code …)
     * names the account it was tied to first; an unknown id is tied to the account of the given
     * email or phone (phone with a verification code), else to a new account. An id token's claims
     * (see {@link #thirdId}) give the email and the new account's name that the request doesn't.
     */
    private synchronized Reply thirdParty(Call c, String provider) throws Reply {
        String token = c.first("idToken", "token", "authToken", "code", "openId", "identifier", "userId");
        if (token.isEmpty()) {
            throw Reply.fail(MISSING_PARAMETER, "no " + provider + " credential in the request");
        }
        String id = thirdId(token);
        Account a = null;
        for (Account u : users.values()) {
            if (id.equals(u.third.get(provider))) {
                a = u;
            }
        }
        if (a == null && c.has("phone")) {
            String phone = phone(c, "phone");
            useCode(c, c.has("verificationCode") && codes.containsKey("bind:" + phone) ? "bind" : "login", phone, true);
            a = byPhone(phone);
            if (a == null) {
                a = newAccount("User" + phone.substring(Math.max(0, phone.length() - 4)));
                a.phone = phone;
            }
        }
        String email = (c.has("email") ? c.str("email") : claim(token, "email")).toLowerCase();
        if (a == null && !email.isEmpty()) {
            a = byEmail(email);
        }
        if (a == null) {
            String name = c.has("nickName") ? c.str("nickName") : c.has("name") ? c.str("name") : claim(token, "name");
            a = newAccount(name.isEmpty() ? provider + " user" : name);
            a.email = email.isEmpty() || byEmail(email) != null ? "" : email;
            BackendServer.log("registered user " + a.userId + " by " + provider);
        }
        a.third.put(provider, id);
        return Reply.ok(userData(a, newLogin(a)));
    }

    private synchronized Reply signout(Call c) {
        String token = c.body.get("accessToken").getAsString();
        Session s = sessions.remove(token);
        if (s != null) {
            refreshes.remove(s.refreshToken);
            sessions.values().removeIf(x -> x.refreshToken.equals(s.refreshToken));
        }
        return Reply.ok(null);
    }

    /** Deletes the account: it no longer signs in, and every session of it ends. */
    synchronized void delete(Account a) {
        users.remove(a.userId);
        sessions.values().removeIf(s -> s.userId.equals(a.userId));
        refreshes.values().removeIf(s -> s.userId.equals(a.userId));
        BackendServer.log("deleted user " + a.userId);
    }

    // ---- verification codes

    /** Issues a code for purpose and target and logs it; refuses a resend inside the resend window. */
    private synchronized Reply sendCode(Call c, String purpose, String target, boolean accountNeeded) throws Reply {
        if (accountNeeded && (target.contains("@") ? byEmail(target) : byPhone(target)) == null) {
            throw Reply.fail(ACCOUNT_NOT_FOUND, "account does not exist");
        }
        long now = System.currentTimeMillis();
        Code old = codes.get(purpose + ":" + target);
        if (old != null && now - old.issued < seconds("verificationCodeResendSeconds")) {
            throw Reply.fail(CODE_TOO_FREQUENTLY, "verification code sent too frequently, try again later");
        }
        String code = String.format("%06d", server.random.nextInt(1000000));
        codes.put(purpose + ":" + target, new Code(code, now));
        BackendServer.log("verification code for " + target + " (" + purpose + "): " + code);
        return Reply.ok(null);
    }

    private synchronized Reply checkCode(Call c, String purpose, String target, boolean consume) throws Reply {
        useCode(c, purpose, target, consume);
        return Reply.ok(null);
    }

    private void useCode(Call c, String purpose, String target, boolean consume) throws Reply {
        Code code = codes.get(purpose + ":" + target);
        if (code == null || !code.code.equals(c.str("verificationCode"))
                || System.currentTimeMillis() - code.issued > seconds("verificationCodeTtlSeconds")) {
            throw Reply.fail(WRONG_CODE, "verification code is incorrect or expired");
        }
        if (consume) {
            codes.remove(purpose + ":" + target);
        }
    }

    private synchronized Reply sendBindingCode(Call c) throws Reply {
        String phone = phone(c, "phone");
        sendCode(c, "bind", phone, false);
        JsonObject data = new JsonObject();
        data.addProperty("hasRegistered", byPhone(phone) != null);
        return Reply.ok(data);
    }

    /** Checks a binding code; a signed-in caller gets the phone bound to the account. */
    private synchronized Reply checkBindingCode(Call c) throws Reply {
        String phone = phone(c, "phone");
        useCode(c, "bind", phone, false);
        if (c.user != null) {
            Account owner = byPhone(phone);
            if (owner != null && owner != c.user) {
                throw Reply.fail(ACCOUNT_EXISTS, "this phone is bound to another account");
            }
            c.user.phone = phone;
        }
        return Reply.ok(null);
    }

    // ---- passwords

    private synchronized Reply resetPassword(Call c, String target) throws Reply {
        Account a = target.contains("@") ? byEmail(target) : byPhone(target);
        if (a == null) {
            throw Reply.fail(ACCOUNT_NOT_FOUND, "account does not exist");
        }
        String password = Wire.decryptRSA(server.rsa.getPrivate(), c.str("newUserPassword"));
        if (password == null) {
            password = c.str("newUserPassword");
        }
        if (password.isEmpty()) {
            throw Reply.fail(MISSING_PARAMETER, "newUserPassword is required");
        }
        useCode(c, "reset", target, true);
        a.passwordHash = hash(password);
        return Reply.ok(null);
    }

    /** Changes the password (old one checked), or sets a first one on an account that has none. */
    private synchronized Reply changePassword(Call c) throws Reply {
        Account a = c.user;
        if (a.passwordHash != null && !a.passwordHash.equals(hash(rsaPassword(c, "oldUserPassword")))) {
            throw Reply.fail(WRONG_PASSWORD, "the old password is incorrect");
        }
        a.passwordHash = hash(rsaPassword(c, "newUserPassword"));
        return Reply.ok(null);
    }

    // ---- email binding

    private synchronized Reply emailPrepare(Call c) throws Reply {
        String email = c.has("newEmail") ? email(c, "newEmail") : email(c, "email");
        Account owner = byEmail(email);
        if (owner != null && owner != c.user) {
            throw Reply.fail(ACCOUNT_EXISTS, "this email is already registered");
        }
        if (c.has("userPassword") && c.user.passwordHash != null
                && !c.user.passwordHash.equals(hash(rsaPassword(c, "userPassword")))) {
            throw Reply.fail(WRONG_PASSWORD, "incorrect password");
        }
        sendCode(c, "email", email, false);
        mailedEmails.put(c.user.userId, email);
        return Reply.ok(null);
    }

    /** The address is the one sent, or else the one the user's code was mailed to. */
    private synchronized Reply emailVerifyCode(Call c) throws Reply {
        String email = c.has("newEmail") ? email(c, "newEmail") : c.has("email") || !mailedEmails.containsKey(c.user.userId)
                ? email(c, "email") : mailedEmails.get(c.user.userId);
        useCode(c, "email", email, true);
        mailedEmails.remove(c.user.userId);
        c.user.email = email;
        return Reply.ok(null);
    }

    /**
     * The id a sign-in service's token stands for: the email that an id token in JWT form (header,
     * claims and signature, as Google's) names, which the binding page shows; any other token itself.
     */
    static String thirdId(String token) {
        String email = claim(token, "email");
        return email.isEmpty() ? token : email;
    }

    /** A claim of an id token in JWT form, or "" when the token has no such claim or is no JWT. */
    static String claim(String token, String key) {
        String[] parts = token.split("\\.", -1);
        try {
            JsonObject claims = parts.length != 3 ? null
                    : JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims != null && claims.has(key) ? claims.get(key).getAsString() : "";
        } catch (RuntimeException notAJwt) {
            return "";
        }
    }

    private synchronized Reply boundAccounts(Call c) {
        Account a = c.user;
        JsonObject data = new JsonObject();
        data.addProperty("emailIdentifier", a.email);
        data.addProperty("phoneIdentifier", a.phone);
        data.addProperty("passwordState", a.passwordHash != null ? 1 : 0);
        for (Map.Entry<String, String> t : a.third.entrySet()) {
            data.addProperty(t.getKey() + "Identifier", t.getValue());
        }
        return Reply.ok(data);
    }

    // ---- profile

    private synchronized Reply editUserInfo(Call c) {
        Account a = c.user;
        if (c.data.has("nickName") && c.has("nickName")) {
            a.nickName = c.str("nickName");
        }
        if (c.data.has("gender")) {
            a.gender = c.str("gender");
        }
        if (c.data.has("ageRange")) {
            a.ageRange = c.str("ageRange");
        }
        if (c.data.has("avatarUrl")) {
            a.avatarUrl = c.str("avatarUrl");
        }
        if (c.data.has("signature")) {
            a.signature = c.str("signature");
        }
        return Reply.ok(userData(a, null));
    }

    private synchronized Reply otherUserInfo(Call c) throws Reply {
        Account a = users.get(c.str("userId"));
        if (a == null) {
            throw Reply.fail(ACCOUNT_NOT_FOUND, "account does not exist");
        }
        JsonObject info = a.info();
        info.remove("email");
        info.remove("mobilePhone");
        server.postPages.decorateUser(info, c.user);
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return Reply.ok(data);
    }

    private synchronized Reply pushToken(Call c) throws Reply {
        String token = c.str("token");
        if (token.isEmpty()) {
            throw Reply.fail(MISSING_PARAMETER, "token is required");
        }
        if (c.user != null) {
            c.user.pushToken = token;
        } else {
            devicePushTokens.put(c.body.has("deviceId") ? c.body.get("deviceId").getAsString() : "", token);
        }
        return Reply.ok(null);
    }

    // ---- helpers

    private Account newAccount(String nickName) {
        Account a = new Account(String.valueOf(nextUserId++));
        a.nickName = nickName;
        a.createTime = System.currentTimeMillis();
        users.put(a.userId, a);
        return a;
    }

    /** A new session: token members as the app stores them (expire times in epoch milliseconds). */
    private JsonObject newLogin(Account a) {
        String refresh = server.randomText(40);
        long refreshExpires = System.currentTimeMillis() + seconds("refreshTokenTtlSeconds");
        refreshes.put(refresh, new Session(a.userId, refreshExpires, refresh));
        return newAccessToken(a.userId, refresh, refreshExpires);
    }

    private JsonObject newAccessToken(String userId, String refresh, long refreshExpires) {
        String access = server.randomText(32);
        long expires = System.currentTimeMillis() + seconds("accessTokenTtlSeconds");
        sessions.put(access, new Session(userId, expires, refresh));
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", access);
        t.addProperty("accessTokenExpireTime", expires);
        t.addProperty("refreshToken", refresh);
        t.addProperty("refreshTokenExpireTime", refreshExpires);
        return t;
    }

    /** The data of a User answer: userInfo, and the token of a sign-in. */
    private static JsonObject userData(Account a, JsonObject token) {
        JsonObject data = new JsonObject();
        if (token != null) {
            data.add("token", token);
        }
        data.add("userInfo", a.info());
        return data;
    }

    private String rsaPassword(Call c, String key) throws Reply {
        if (!c.has(key)) {
            throw Reply.fail(MISSING_PARAMETER, key + " is required");
        }
        String password = Wire.decryptRSA(server.rsa.getPrivate(), c.str(key));
        if (password == null) {
            throw Reply.fail(BAD_PASSWORD, "password could not be decrypted, get a new appKey");
        }
        return password;
    }

    private static String email(Call c, String key) throws Reply {
        String email = c.str(key).toLowerCase();
        if (!email.contains("@")) {
            throw Reply.fail(MISSING_PARAMETER, "a valid " + key + " is required");
        }
        return email;
    }

    /**
     * The phone's digits (the value may come RSA-encrypted with the handed-out key), written as the
     * account that has this number writes it, so codes match with or without a country code.
     */
    private String phone(Call c, String key) throws Reply {
        String phone = plainPhone(c.str(key));
        if (phone.isEmpty()) {
            throw Reply.fail(MISSING_PARAMETER, "a valid " + key + " is required");
        }
        Account owner = byPhone(phone);
        return owner != null ? owner.phone : phone;
    }

    /** The phone of a reset by phone code: the app sends one only when nobody is signed in, else it is the user's own. */
    private String resetPhone(Call c) throws Reply {
        return c.user != null && !c.has("phone") && !c.user.phone.isEmpty() ? c.user.phone : phone(c, "phone");
    }

    private String plainPhone(String value) {
        String plain = Wire.decryptRSA(server.rsa.getPrivate(), value);
        return digits(plain != null ? plain : value);
    }

    private Account byEmail(String email) {
        for (Account a : users.values()) {
            if (!a.email.isEmpty() && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    /** Same number, with or without a country code of up to three digits in front. */
    private Account byPhone(String phone) {
        for (Account a : users.values()) {
            if (a.phone.isEmpty() || phone.isEmpty()) {
                continue;
            }
            String longer = a.phone.length() >= phone.length() ? a.phone : phone;
            String shorter = longer == a.phone ? phone : a.phone;
            if (longer.endsWith(shorter) && longer.length() - shorter.length() <= 3 && shorter.length() >= 6) {
                return a;
            }
        }
        return null;
    }

    private long seconds(String key) {
        return server.config.get(key).getAsLong() * 1000L;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
