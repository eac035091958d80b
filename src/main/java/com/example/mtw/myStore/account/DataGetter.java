/*
 * Loads paged list data over Volley for one screen and reports results through a
 * NetworkCommunicationListener. getNewData resets the page to 1, and getMoreData asks for the page
 * after the last one that succeeded. Each load call records in REQUEST_TAG which kind of load is
 * pending. Responses come back through the shared handler objects into checkResponse, which uses
 * that tag to pick onNewDataArrive or onMoreDataArrive. The listener must be set with
 * setOnNetworkCommunicationListener before any response or error arrives, because every path calls
 * it without a null check.
 */
package com.example.mtw.myStore.account;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.util.ResponseParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataGetter {
	/**
	 * Last page that loaded successfully; it starts at 1, getNewData resets it to 1 and only
	 * onMoreDataArrive advances it.
	 */
	private int pager_index = 1;

	NetworkCommunicationListener mOnNetCommunicateListener;

	/**
	 * The last string request and the last JSON request are kept apart, so each overload cancels
	 * only the earlier request of its own kind.
	 */
	private StringRequest currentRequest = null;
	private JsonObjectRequest jsonObjectcurrentRequest = null;


	/**
	 * Every load call overwrites this, so a response is routed by the kind of the latest call
	 * rather than by the request that produced it.
	 */
	private String REQUEST_TAG = "";
	private static final String REQUEST_TAG_GET_NEW = "getNewData";
	private static final String REQUEST_TAG_GET_MORE = "getMoreData";

	private RequestQueue mRequestQueue = MyApplication.getmQueue();

	private Response.Listener<JSONObject> jsonObjectListener = new JsonResponseHandler(
            this);

	private Response.Listener<String> requestListener = new StringResponseHandler(
            this);

	private Response.ErrorListener errorListener = new ErrorResponseHandler(this);

	/**
	 * Converts the parsed integer status to text, so 0 becomes "0" and both response paths share
	 * the same "0"/"00" success test.
	 */
	void checkResponse(String response) {
		if (REQUEST_TAG_GET_NEW.equals(REQUEST_TAG)) {
			onNewDataArrive(response,
					ResponseParser.parseSatus(response) + "");
		} else if (REQUEST_TAG_GET_MORE.equals(REQUEST_TAG)) {
			onMoreDataArrive(response,
					ResponseParser.parseSatus(response) + "");
		}

	}

	void checkResponse(JSONObject response) {
		// The JSON path uses the string from getResultCode as it is, so a server code of "00" also
		// counts as success.
		if (REQUEST_TAG_GET_NEW.equals(REQUEST_TAG))
			onNewDataArrive(response.toString(),
					ResponseParser.getResultCode(response));
		else if (REQUEST_TAG_GET_MORE.equals(REQUEST_TAG)) {
			onMoreDataArrive(response.toString(),
					ResponseParser.getResultCode(response));
		}
	}

	/**
	 * Appends the page number to the URL, so a URL ending in "page=" with pager_index 1 becomes
	 * "page=1".
	 */
	private String finalURL(String urlStr1) {
		String urlFinal = urlStr1 + pager_index;
		return urlFinal;
	}

	/**
	 * 加载更多
	 *
	 */
	private void onMoreDataArrive(String response, String resultCode) {
		/**异常返回处理*/
		// code为0或00代表成功
		if (!resultCode.equals("0") && !resultCode.equals("00")) {
			// On a failure code the page does not move, so the next getMoreData asks for the same
			// page again; onRequestDone still fires, with a null response.
			mOnNetCommunicateListener.onError(resultCode, "系统繁忙，请稍后再试");
			mOnNetCommunicateListener.onRequestDone(resultCode, null);
			return;
		}
		// Success advances the page before the listener is notified, so onMoreDataReach receives
		// the page just loaded, for example 2 after the move from 1.
		pager_index++;
		mOnNetCommunicateListener.onMoreDataReach(pager_index, response);

		mOnNetCommunicateListener.onRequestDone(resultCode, response);

	}

	/**
	 * 加载最新数据
	 *
	 */
	private void onNewDataArrive(String response, String resultCode) {
		/**异常返回处理*/
		// code为0或00代表成功
		if (!resultCode.equals("0") && !resultCode.equals("00")) {
			mOnNetCommunicateListener.onError(resultCode, "系统繁忙，请稍后再试");
			mOnNetCommunicateListener.onRequestDone(resultCode, null);
			return;
		}
		// A fresh load leaves pager_index at the 1 that the request set.
		mOnNetCommunicateListener.onNewDataReach(response);
		mOnNetCommunicateListener.onRequestDone(resultCode, response);
	}

	/**
	 * Cancels whichever string and JSON requests are in flight; REQUEST_TAG and the page are left
	 * unchanged.
	 */
	public void cancelRequest() {
		if (currentRequest != null)
			currentRequest.cancel();
		if (jsonObjectcurrentRequest != null)
			jsonObjectcurrentRequest.cancel();
	}

	/**
	 * 加载更多
	 * 
	 * @param url
	 */
	public void getMoreData(String url) {
		// Requests page pager_index + 1 by appending it to url, for example page 3 after two
		// successful pages.
		REQUEST_TAG = REQUEST_TAG_GET_MORE;
		if (currentRequest != null) {
			currentRequest.cancel();
		}
		// The page advances when the request succeeds, not when it is sent.
		StringRequest mStringRequest = new StringRequest(Request.Method.GET,
				url + (pager_index + 1), requestListener, errorListener);
		mRequestQueue.add(mStringRequest);
		currentRequest = mStringRequest;
	}

	/**
	 * 加载更多(JsonObjectRequest)
	 */
	public void getMoreData(String req, Map<String, String> params) {
		REQUEST_TAG = REQUEST_TAG_GET_MORE;
		if (jsonObjectcurrentRequest != null) {
			jsonObjectcurrentRequest.cancel();
		}
		// Copies the caller's map and adds pageIndex as pager_index + 1, then posts the copy as
		// the JSON body; the caller's map is not changed.
		Map<String, Object> params1 = new HashMap();
		params1.putAll(params);
		params1.put("pageIndex", pager_index + 1);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, req,
				new JSONObject(params1), jsonObjectListener, errorListener);
		mRequestQueue.add(jsonRequest);
		jsonObjectcurrentRequest = jsonRequest;
	}

	/**
	 * 获取最新数据（每次请求都将页码设置为1）
	 * 
	 * @param url
	 */
	public void getNewData(String url) {
		REQUEST_TAG = REQUEST_TAG_GET_NEW;
		if (currentRequest != null) {
			currentRequest.cancel();
		}
		// The reset must happen before the URL is built, so that finalURL appends 1.
		pager_index = 1;
		StringRequest mStringRequest = new StringRequest(Request.Method.GET,
				this.finalURL(url), requestListener, errorListener);
		mRequestQueue.add(mStringRequest);
		currentRequest = mStringRequest;
	}



	public void getNewData(String reg, Map<String, String> params) {
		REQUEST_TAG = REQUEST_TAG_GET_NEW;
		if (jsonObjectcurrentRequest != null) {
			jsonObjectcurrentRequest.cancel();
		}
		// The JSON form resets the page in the same way, so the body carries pageIndex 1.
		pager_index = 1;
		Map<String, Object> params1 = new HashMap();
		params1.putAll(params);
		params1.put("pageIndex", pager_index);
		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, reg,
				new JSONObject(params1), jsonObjectListener, errorListener);
		mRequestQueue.add(jsonRequest);
		jsonObjectcurrentRequest = jsonRequest;
	}

	public void setOnNetworkCommunicationListener(NetworkCommunicationListener listener) {
		this.mOnNetCommunicateListener = listener;
	}

}
