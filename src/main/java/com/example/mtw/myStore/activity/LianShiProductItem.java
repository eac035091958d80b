package com.example.mtw.myStore.activity;

/**
 * One brand of the store's brand list (StoreProductBrand_GetList) in Activity_YingXiao_LianShi_Add; Gson fills it by
 * field name.
 */
public class LianShiProductItem {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
