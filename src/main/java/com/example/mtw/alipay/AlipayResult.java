/*
 * Keeps the braced values of resultStatus and result from the ;-separated parts; null input leaves
 * both null.
 */
package com.example.mtw.alipay;

/**
 * 支付宝同步返回的结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class AlipayResult {
	private String resultStatus;
	private String result;

	public AlipayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			// resultStatus is tested first because it also starts with "result" and would
			// otherwise land in result.
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		// E.g. "resultStatus={9000}": prefix length 14, last "}" at 18, giving "9000"; a part
		// without the prefix or a closing brace gives "".
		int end = content.lastIndexOf("}");
		if (!content.startsWith(prefix) || end < prefix.length()) {
			return "";
		}
		return content.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
