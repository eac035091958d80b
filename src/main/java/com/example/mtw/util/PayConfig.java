/*
 * Holds payment account settings as public, non-final static strings.
 */
package com.example.mtw.util;

public class PayConfig {

	// 商户PID
	public static String ALI_PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	// 商户收款账号
	public static String ALI_SELLER = "seller@shop.example";

	public static String APP_ID = "YOUR_WECHAT_APP_ID";

}
