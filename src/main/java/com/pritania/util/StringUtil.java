/*
 * Two string helpers: one drains an InputStream into a UTF-8 string, and the other concatenates
 * any number of objects.
 */
package com.pritania.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtil {

    public static String is2Str(InputStream is) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        // Decoding only after all bytes are collected keeps multibyte characters that straddle
        // 1024-byte reads intact. The stream is not closed here.
        return result.toString(StandardCharsets.UTF_8.name());
    }

    public static String append(Object... params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object param : params) {
            // A null element is appended as the text "null".
            stringBuilder.append(param);
        }
        return stringBuilder.toString();
    }

}
