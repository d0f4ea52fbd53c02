/*
 * Turns a Base64 code string back into plain text by AES decryption with the fixed key, and uses
 * null to mean "not readable".
 */
package com.pritania.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 助力口令：AES/ECB/PKCS5Padding，Base64 文本
 */
public class AESUtils {
    private static final String KEY = "pritania_help_16";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 解密口令，不是本应用的口令时返回 null
     */
    public static String decrypt(String content) {
        // One catch covers every failure and returns null: null content, invalid Base64, and wrong
        // block length or padding. Surrounding whitespace is trimmed before decoding.
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // AES accepts only 16-, 24- or 32-byte keys, so if the UTF-8 length of KEY changes,
            // init throws and every call returns null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] result = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
