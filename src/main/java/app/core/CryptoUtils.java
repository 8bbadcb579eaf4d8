/*
 * String-level helpers for AES-CBC, RSA and HMAC-SHA256, all producing Base64, used for request
 * bodies and signatures. AES keys and IVs are the UTF-8 bytes of the given strings, so they must
 * be 16, 24 or 32 bytes and 16 bytes, or the cipher rejects them. The AES and RSA paths log
 * failures and return null, "" or a fallback result instead of throwing.
 */
package app.core;

import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.text.Charsets;

import logging.Logger;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    public static final CryptoUtils instance = new CryptoUtils();
    public static final CryptoUtils INSTANCE = instance;

    // Default-argument overload: bit 3 of mask drops the fallback
    public static String decryptAES(CryptoUtils crypto, String key, String iv, String data, Function0 fallback, int mask, Object marker) {

        if ((mask & 8) != 0) {
           fallback = null;
        }

        return crypto.decryptAES(key, iv, data, fallback);
    }

    /**
     * Decrypts Base64 (no line wraps) ciphertext with AES/CBC/PKCS5Padding. On any failure, such
     * as bad Base64, a wrong key length or bad padding, it returns the fallback's result, or null
     * when there is no fallback.
     */
    public final String decryptAES(String key, String iv, String data,
                                   Function0 extraWhenException) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(iv, "iv");
        Logger.warn("decryptAES: key length is " + key.length());

        try {
            byte[] encrypted1 = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(Charsets.UTF_8), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(Charsets.UTF_8));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec, ivSpec);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, Charsets.UTF_8);
            // trim drops characters up to U+0020, which includes the NUL characters left by the
            // zero bytes that encryptAES pads with.
            return originalString.trim();
        } catch (Exception ex) {
            Logger.error("decryptAES exception", (Throwable)ex);
            if (extraWhenException != null) {
                Logger.warn("now try to decrypt again with normal key.");
            }

            return extraWhenException != null ? (String)extraWhenException.invoke() : null;
        }
    }

    /**
     * Zero-pads the UTF-8 plaintext to a whole number of AES blocks, encrypts it, and returns
     * unwrapped Base64, or null on failure.
     */
    public final String encryptAES(String key, String iv,
                                   String data) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(iv, "iv");
        Intrinsics.checkNotNullParameter(data, "data");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = data.getBytes(Charsets.UTF_8);
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                // Example: 20 bytes with a 16-byte block gives 20 + (16 - 4) = 32 bytes.
                // PKCS5Padding then adds one more full block, so the ciphertext is 48 bytes.
                plaintextLength += blockSize - plaintextLength % blockSize;
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(Charsets.UTF_8), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(Charsets.UTF_8));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keyspec, ivspec);
            byte[] crypted = cipher.doFinal(plaintext);
            String encryptedString = Base64.encodeToString(crypted, Base64.NO_WRAP);
            return encryptedString;
        } catch (Exception ex) {
            Logger.error("encrytAES", (Throwable)ex);
            return null;
        }
    }

    /**
     * Uses the stored public key, expected as URL-encoded Base64 of an X.509 key, and returns
     * Base64 that is then URL-encoded. Returns "" when no key is stored or any step fails. With
     * PKCS1 padding, the input may be at most the key size in bytes minus 11.
     */
    public final String encryptRSA(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        String publicKeyDR = AuthConfig.instance.getPublicKey();
        if (TextUtils.isEmpty(publicKeyDR)) {
            return "";
        } else {
            try {
                String k = java.net.URLDecoder.decode(publicKeyDR, "UTF-8");
                byte[] publicKeyByte = Base64.decode(k, Base64.NO_WRAP);
                KeyFactory kf = KeyFactory.getInstance("RSA");
                X509EncodedKeySpec keySpecX509 = new X509EncodedKeySpec(publicKeyByte);
                java.security.PublicKey pbk = kf.generatePublic(keySpecX509);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(1, pbk);
                byte[] pwdByte = password.getBytes(Charsets.UTF_8);
                byte[] encryptedB = cipher.doFinal(pwdByte);
                String encryptedPwd = Base64.encodeToString(encryptedB, Base64.NO_WRAP);
                return URLEncoder.encode(encryptedPwd, "UTF-8");
            } catch (Exception e) {
                Logger.error("hashPassword", (Throwable)e);
                return "";
            }
        }
    }

    /**
     * Returns the 32-byte MAC as unwrapped Base64, always 44 characters; unlike the AES helpers,
     * errors reach the caller.
     */
    public final String hmacSha256(String secret, String message) throws InvalidKeyException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(secret, "secret");
        Intrinsics.checkNotNullParameter(message, "message");
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(Charsets.UTF_8), "HmacSHA256");
        sha256_HMAC.init(secret_key);
        byte[] doFinalByte = sha256_HMAC.doFinal(message.getBytes(Charsets.UTF_8));
        return Base64.encodeToString(doFinalByte, Base64.NO_WRAP);
    }
}
