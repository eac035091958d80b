/*
 * Gson shape of a reply whose list key holds ProductItem entries.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import java.util.List;

public class ProductListResponse {

	private List<ProductItem> list;

	public List<ProductItem> getList() {
		return list;
	}

	public void setList(List<ProductItem> list) {
		this.list = list;
	}
}
