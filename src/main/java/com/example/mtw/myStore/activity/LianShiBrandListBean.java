/*
 * Gson-mapped wrapper for a response whose "list" key holds LianShiBrandItem entries.
 */
package com.example.mtw.myStore.activity;

import java.util.List;

public class LianShiBrandListBean {

	private List<LianShiBrandItem> list;

	public List<LianShiBrandItem> getList() {
		return list;
	}

	public void setList(List<LianShiBrandItem> list) {
		this.list = list;
	}

}
