/*
 * Gson shape of a reply whose list key holds Brand items.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import java.util.List;

public class BrandListResponse {

	private List<Brand> list;

	public List<Brand> getList() {
		return list;
	}

	public void setList(List<Brand> list) {
		this.list = list;
	}
}
