/*
 * Pulls status codes and messages out of reply text; the String methods parse the text afresh on
 * each call and turn parse failures into -1 or an empty string.
 */
package com.example.mtw.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回数据的解析.
 * 会员接口(appweb/*.aspx)返回 status/mes/res，status为0表示成功；
 * 店铺及api接口返回 code/msg，code为"00"表示成功.
 */
public class ResponseParser {

	/** 会员接口的状态: "status"，0为成功，99为系统繁忙；无法解析时为-1 */
	public static int parseSatus(String json) {
		try {
			return new JSONObject(json).getInt("status");
		} catch (JSONException e) {
			return -1;
		} catch (NullPointerException e) {
			// A NullPointerException during parsing also yields -1.
			return -1;
		}
	}

	/** 会员接口的提示信息 "mes" */
	public static String parseMes(String json) {
		try {
			return new JSONObject(json).optString("mes");
		} catch (JSONException e) {
			return "";
		}
	}

	/** api接口的状态: "code"按数字解析，"00"为0；非数字(如"NotLoggedIn")或无法解析时为-1 */
	public static int parseStoreSatus(String json) {
		try {
			// A missing code becomes "", which parseInt rejects, so it also gives -1; "007" would
			// parse to 7.
			return Integer.parseInt(new JSONObject(json).optString("code"));
		} catch (JSONException e) {
			return -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** api接口的提示信息 "msg" */
	public static String parseMsg(String json) {
		try {
			return new JSONObject(json).optString("msg");
		} catch (JSONException e) {
			return "";
		}
	}

	public static String parseStoreMsg(JSONObject json) {
		return json.optString("msg");
	}

	/** api接口的原始 "code" */
	public static String getResultCode(JSONObject json) {
		return json.optString("code");
	}
}
