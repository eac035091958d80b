/*
 * Tests the two reply formats ResponseParser reads. Member replies carry a numeric status and mes.
 * Store api replies carry a string code and msg. Each check feeds a literal JSON string, or a
 * JSONObject, and compares the parsed value.
 */
package com.example.mtw.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member (.aspx) replies carry status/mes; api replies carry code/msg with "00" for success. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void memberRepliesAreJudgedByStatus() {
        assertEquals(0, ResponseParser.parseSatus("{\"status\":0,\"mes\":\"ok\",\"res\":{}}"));
        assertEquals(99, ResponseParser.parseSatus("{\"status\":99,\"mes\":\"busy\"}"));
        // A body that is not JSON yields -1 instead of throwing.
        assertEquals(-1, ResponseParser.parseSatus("<html>error</html>"));
        assertEquals("余额不足", ResponseParser.parseMes("{\"status\":1,\"mes\":\"余额不足\"}"));
    }

    @Test
    public void apiRepliesAreJudgedByCode() throws Exception {
        assertEquals(0, ResponseParser.parseStoreSatus("{\"code\":\"00\",\"msg\":\"\"}"));
        assertEquals(1, ResponseParser.parseStoreSatus("{\"code\":\"01\"}"));
        // The code string is read as a number, so "01" gives 1 and "99" gives 99.
        assertEquals(99, ResponseParser.parseStoreSatus("{\"code\":\"99\"}"));
        // A code that is not numeric also yields -1.
        assertEquals(-1, ResponseParser.parseStoreSatus("{\"code\":\"NotLoggedIn\"}"));
        assertEquals("参数错误", ResponseParser.parseMsg("{\"code\":\"02\",\"msg\":\"参数错误\"}"));
        // getResultCode hands back the raw string "01", keeping the leading zero that
        // parseStoreSatus drops.
        JSONObject reply = new JSONObject("{\"code\":\"01\",\"msg\":\"请登录\"}");
        assertEquals("01", ResponseParser.getResultCode(reply));
        assertEquals("请登录", ResponseParser.parseStoreMsg(reply));
    }
}
