package com.example.mtw.myStore.activity.gbaction.brandaction;

/**
 * One brand of the store's brand list (StoreProductBrand_GetList) in Activity_Brand_ActionGB; Gson
 * fills it by field name.
 */
public class ProductItem {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
