package com.elledor.webtv.basiclib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding) for the encrypted server calls: the key is the UTF-8 bytes of a
 * 24-character string, the cipher text travels as Base64 without line breaks.
 */
public class DESedeUtil {
    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";

    public static String encrypt(String key, String plain) {
        try {
            // Any failure, such as a key shorter than 24 bytes, comes out as
            // IllegalArgumentException with the cause attached.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("3DES encrypt failed", e);
        }
    }

    public static String decrypt(String key, String cipherText) {
        try {
            // A wrong key or broken Base64 or padding throws here and is wrapped the same way.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("3DES decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // DESedeKeySpec takes the first 24 bytes of the key and ignores the rest; a non-ASCII
        // character counts as more than one byte.
        cipher.init(mode, factory.generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    /**
     * For a fresh timestamp ts: "url" is the URL with ?timestamp=ts, "codeKey" the request key
     * built from ts.
     */
    public static Map<String, String> parseUrl(String url) {
        // 17 digits in the device's default time zone.
        String ts = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        Map<String, String> map = new HashMap<>();
        // "?timestamp=" is appended as is, so the given URL must not already carry a query.
        map.put("url", url + "?timestamp=" + ts);
        // 2 + 17 + 5 = 24 characters, exactly the 24 key bytes the cipher needs.
        map.put("codeKey", "Z5" + ts + "I2863");
        return map;
    }
}
