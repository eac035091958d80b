/*
 * Wraps a code, a msg, a list of MessageEntity and an int hasNexPage; each accessor stores or
 * returns its field as is.
 */
package com.example.mtw.bean;

import java.util.List;

public class PagedListResponse {
	private String code;
	/**
	 * hasNexPage is an int rather than a boolean, and it reads 0 until setHasNexPage runs.
	 */
	private int hasNexPage;
	private List<MessageEntity> list;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public int getHasNexPage() {
		return this.hasNexPage;
	}

	public List<MessageEntity> getList() {
		return this.list;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setHasNexPage(int hasNexPage) {
		this.hasNexPage = hasNexPage;
	}

	public void setList(List<MessageEntity> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
