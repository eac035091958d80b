/*
 * Checks small helper rules: month lengths and time differences, week-day lookup, fixed
 * two-decimal formatting, mobile and ID number checks, MD5 hex output, and the DES packet format.
 * The DES test checks the packet twice: by round trip through DesCipher, and by decrypting it
 * independently with the JCE using explicit parameters.
 */
package com.example.mtw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.example.mtw.e.calendar.CalendarUtils;
import java.util.Calendar;
import com.example.mtw.wechat_pay.Md5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void dateHelpers() {
        // months are zero-based, as in Calendar
        assertEquals(29, DateUtil.getMonthLastDay(2024, 1));
        // 2023 is not a leap year, so February (index 1) has 28 days, against 29 in 2024.
        assertEquals(28, DateUtil.getMonthLastDay(2023, 1));
        assertEquals(31, DateUtil.getMonthLastDay(2023, 11));
        // 23:00 on Jan 31 to 00:30 on Feb 1 crosses both the day and the month: 90 minutes, or
        // 5,400,000 ms.
        assertEquals(90 * 60 * 1000L,
                DateUtil.setCountTimer("yyyy-MM-dd HH:mm", "2024-01-31 23:00", "2024-02-01 00:30"));
        // An empty start time cannot be parsed, and the result is -1.
        assertEquals(-1, DateUtil.setCountTimer("yyyy-MM-dd", "", "2024-01-01"));

        assertEquals(29, CalendarUtils.getMonthDays(2000, 1));
        // 1900 is divisible by 100 but not by 400, so it has no Feb 29. 2000 does.
        assertEquals(28, CalendarUtils.getMonthDays(1900, 1));
        assertEquals(30, CalendarUtils.getMonthDays(2024, 3));
        assertEquals(Calendar.MONDAY, CalendarUtils.getFirstDayWeek(2024, 0)); // 2024-01-01 was a Monday
        // Calendar.MONDAY is 2, so index 1 names Monday. getWeekName therefore counts from Sunday
        // as 0.
        assertEquals("周一", CalendarUtils.getWeekName(CalendarUtils.getFirstDayWeek(2024, 0) - 1));
    }

    @Test
    public void numberHelpers() {
        // Always two decimals: 12.5 is padded to "12.50" and 3.14159 cut to "3.14".
        assertEquals("12.50", NumberUtil.DoubleToString2(12.5));
        assertEquals("0.00", NumberUtil.DoubleToString2(0));
        assertEquals("3.14", NumberUtil.DoubleToString2(3.14159));
        // "12.99" becomes 12: the fraction is dropped, not rounded.
        assertEquals(12, NumberUtil.StringToInt("12.99"));
        assertEquals(7, NumberUtil.StringToInt("7"));
    }

    @Test
    public void phoneAndIdChecksAnswerTrueWhenInvalid() {
        // The method answers true for an invalid number. Ten digits, or a leading 2, both fail.
        assertFalse(PhoneUtil.isNotMobileNO("13800138000"));
        assertTrue(PhoneUtil.isNotMobileNO("1380013800"));
        assertTrue(PhoneUtil.isNotMobileNO("23800138000"));
        // An 18-character number ending in X is accepted. A 19-character one is refused.
        assertFalse(PhoneUtil.isNotShenFenZheng("11010519491231002X"));
        assertTrue(PhoneUtil.isNotShenFenZheng("1101051949123100211"));
        // Every non-digit is stripped: "11a01-05" becomes "110105".
        assertEquals("110105", PhoneUtil.onlyNumFilter("11a01-05"));
        assertTrue(PhoneUtil.isChinese("张三"));
        assertFalse(PhoneUtil.isChinese("张3"));
    }

    @Test
    public void md5DigestsForPasswordsAndSigns() {
        // The MD5 of "abc" is a standard test vector. The two methods differ only in hex case.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.getMessageDigest("abc".getBytes()));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.getMessageDigestU("abc".getBytes()));
    }

    @Test
    public void desPacketsRoundTrip() throws Exception {
        // The payload nests escaped JSON, so the round trip must keep backslashes and quotes
        // intact.
        String data = "{\"data\":\"{\\\"orderNumber\\\":\\\"2016010400\\\"}\",\"sign\":\"ABC\"}";
        String packet = DesCipher.EncryptAsDoNet(data, "12345678");
        assertNotEquals(data, packet);
        assertEquals(data, DesCipher.DecryptDoNet(packet, "12345678"));
        // DES-CBC with the key as IV and PKCS5 padding, Base64 text
        javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec("12345678".getBytes("UTF-8"), "DES");
        // Decrypting with plain JCE pins the wire format independently of DecryptDoNet. The MIME
        // decoder tolerates line breaks inside the Base64 text.
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key,
                new javax.crypto.spec.IvParameterSpec("12345678".getBytes("UTF-8")));
        assertEquals(data, new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(packet)), "UTF-8"));
    }
}
