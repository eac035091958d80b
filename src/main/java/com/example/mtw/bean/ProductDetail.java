/*
 * Describes one product: code and msg strings, Title and Describe, HotPrice, MarketPrice and
 * Freight as doubles, ProductID, HotID, Stock and Type as ints, a long TotalMilliseconds, and a
 * list of ProductImage. Every field has a getter and a setter that pass the value through
 * untouched.
 */
package com.example.mtw.bean;

import java.util.List;

public class ProductDetail {
	/**
	 * Fields start with capitals, unlike code and msg, and the accessor names follow the field
	 * names; for example, Describe pairs with getDescribe and setDescribe.
	 */
	private String Describe;
	private double Freight;
	private int HotID;
	private double HotPrice;
	private List<ProductImage> ImagePathList;
	private double MarketPrice;
	private int ProductID;
	private int Stock;
	private String Title;
	/**
	 * TotalMilliseconds is a long, so values past the int limit of 2147483647, such as 3000000000,
	 * fit without overflow.
	 */
	private long TotalMilliseconds;
	private int Type;
	private String code;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public String getDescribe() {
		return this.Describe;
	}

	public double getFreight() {
		return this.Freight;
	}

	public int getHotID() {
		return this.HotID;
	}

	public double getHotPrice() {
		return this.HotPrice;
	}

	/**
	 * Returns the list set through setImagePathList, not a copy; it is null until that setter
	 * runs.
	 */
	public List<ProductImage> getImagePathList() {
		return this.ImagePathList;
	}

	public double getMarketPrice() {
		return this.MarketPrice;
	}

	public String getMsg() {
		return this.msg;
	}

	public int getProductID() {
		return this.ProductID;
	}

	public int getStock() {
		return this.Stock;
	}

	public String getTitle() {
		return this.Title;
	}

	public long getTotalMilliseconds() {
		return this.TotalMilliseconds;
	}

	public int getType() {
		return this.Type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescribe(String describe) {
		this.Describe = describe;
	}

	public void setFreight(double freight) {
		this.Freight = freight;
	}

	public void setHotID(int hotId) {
		this.HotID = hotId;
	}

	public void setHotPrice(double hotPrice) {
		this.HotPrice = hotPrice;
	}

	public void setImagePathList(List<ProductImage> imagePathList) {
		this.ImagePathList = imagePathList;
	}

	public void setMarketPrice(double marketPrice) {
		this.MarketPrice = marketPrice;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setProductID(int productId) {
		this.ProductID = productId;
	}

	public void setStock(int stock) {
		this.Stock = stock;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public void setTotalMilliseconds(long totalMilliseconds) {
		this.TotalMilliseconds = totalMilliseconds;
	}

	public void setType(int type) {
		this.Type = type;
	}
}
