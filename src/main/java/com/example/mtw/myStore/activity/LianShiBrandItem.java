/*
 * Holds one brand entry as Gson builds it from the brand-list response, matching the JSON keys id,
 * marketPrice, name and salePrice by field name; missing keys leave 0 or null.
 */
package com.example.mtw.myStore.activity;

public class LianShiBrandItem {

	private int id;
	private double marketPrice;
	private String name;
	private double salePrice;

	public int getId() {
		return id;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public String getName() {
		return name;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

}
