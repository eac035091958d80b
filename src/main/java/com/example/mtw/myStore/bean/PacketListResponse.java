/*
 * Wraps a code, a message and a list of PacketItem entries. The list stays null until setList is
 * called, and getList returns that same reference.
 */
package com.example.mtw.myStore.bean;

import java.util.List;

public class PacketListResponse {

	private String code;
	private List<PacketItem> list;
	private String msg;
	public String getCode() {
		return code;
	}
	public List<PacketItem> getList() {
		return list;
	}
	public String getMsg() {
		return msg;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setList(List<PacketItem> list) {
		this.list = list;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
}
