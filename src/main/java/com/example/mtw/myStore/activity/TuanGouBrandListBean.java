/*
 * Gson-mapped wrapper for a response whose "list" key holds TuanGouBrandItem entries.
 */
package com.example.mtw.myStore.activity;

import java.util.List;

public class TuanGouBrandListBean {

	private List<TuanGouBrandItem> list;

	public List<TuanGouBrandItem> getList() {
		return list;
	}

	public void setList(List<TuanGouBrandItem> list) {
		this.list = list;
	}

}
