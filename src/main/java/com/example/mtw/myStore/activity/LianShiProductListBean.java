/*
 * Gson-mapped wrapper for a response whose "list" key holds LianShiProductItem entries.
 */
package com.example.mtw.myStore.activity;

import java.util.List;

public class LianShiProductListBean {

	private List<LianShiProductItem> list;

	public List<LianShiProductItem> getList() {
		return list;
	}

	public void setList(List<LianShiProductItem> list) {
		this.list = list;
	}

}
