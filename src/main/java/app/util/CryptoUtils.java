package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Encrypts the upload's "decrypt" part and signs its "sign" part. The service's own keys are not
 * part of this project, so both use one AES key generated for this process: no server can read or
 * verify these parts.
 */
public final class CryptoUtils {
    private static SecretKey key;

    private static synchronized SecretKey key() throws NoSuchAlgorithmException {
        if (key == null) {
            key = KeyGenerator.getInstance("AES").generateKey();
        }
        return key;
    }

    /** AES/CBC of the UTF-8 text; returns Base64 of the random IV followed by the cipher text. */
    public static String encrypt(String text) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key());
        byte[] body;
        try {
            body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new IllegalStateException(e);
        }
        byte[] iv = cipher.getIV();
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** HMAC-SHA256 of the UTF-8 text, Base64. */
    public static String sign(String text) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key());
        return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
