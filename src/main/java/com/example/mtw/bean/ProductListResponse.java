/*
 * Pairs a code and msg with a list of ProductItem; getList returns the same list given to setList,
 * or null before setList is called.
 */
package com.example.mtw.bean;

import java.util.List;

public class ProductListResponse {
	private String code;
	private List<ProductItem> list;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public List<ProductItem> getList() {
		return this.list;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setList(List<ProductItem> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
