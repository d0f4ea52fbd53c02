/*
 * Checks DesensitizationUtils.getShowName: null gives an empty string, one character is kept, two
 * characters keep the first and mask the second, and longer names keep the first and last
 * characters with each character between them masked, so 123456 becomes 1****6.
 */
package com.pritania.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.pritania.AppTestRunner;
import org.robolectric.annotation.Config;

/** The names shown in the winners' marquees are masked: first and last character kept. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DesensitizationUtilsTest {
    @Test
    public void masksAllButFirstAndLastCharacter() {
        assertEquals("", DesensitizationUtils.getShowName(null));
        assertEquals("李", DesensitizationUtils.getShowName("李"));
        assertEquals("李*", DesensitizationUtils.getShowName("李四"));
        assertEquals("1****6", DesensitizationUtils.getShowName("123456"));
    }
}
