/*
 * Encrypts report text with AES in ECB mode with PKCS5 padding and returns one Base64 line,
 * through a single lazily created instance.
 */
package com.sw.basiclib.analysis.csj_active;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上报内容加密：AES/ECB/PKCS5Padding，结果为 Base64
 */
public class CryptoOffsiteUtils {
    // 与后台约定的密钥无法得知：占位
    private static final String KEY = "0000000000000000";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CryptoOffsiteUtils instance;

    public static CryptoOffsiteUtils getInstance() {
        if (instance == null) {
            synchronized (CryptoOffsiteUtils.class) {
                if (instance == null) {
                    instance = new CryptoOffsiteUtils();
                }
            }
        }
        return instance;
    }

    public String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the output free of line breaks. Any failure, including a null content,
            // is rethrown as IllegalStateException rather than returning null.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
