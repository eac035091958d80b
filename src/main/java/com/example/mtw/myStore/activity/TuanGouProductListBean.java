/*
 * Gson-mapped wrapper for a response whose "list" key holds TuanGouProductItem entries.
 */
package com.example.mtw.myStore.activity;

import java.util.List;

public class TuanGouProductListBean {

	private List<TuanGouProductItem> list;

	public List<TuanGouProductItem> getList() {
		return list;
	}

	public void setList(List<TuanGouProductItem> list) {
		this.list = list;
	}

}
