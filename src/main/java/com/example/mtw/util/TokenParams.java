/*
 * Builds token parameter maps: tokenType 1 with the AppPrefs token, and 2 with the UserAccount
 * token.
 */
package com.example.mtw.util;

import com.example.mtw.MyApplication;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

public class TokenParams {

	//会员token
	public static Map PMap() {
		// Each call returns a new map, so edits to one result leave later results unaffected.
		Map params = new HashMap();

		params.put("token", AppPrefs.getToken(MyApplication.getContext()));
		params.put("tokenType", "1");

		return params;
	}

	//店铺token
	public static Map StoreMap() {
		Map params = new HashMap();

		params.put("token", UserAccount.getInstance().getToken());
		params.put("tokenType", "2");

		return params;
	}
}
