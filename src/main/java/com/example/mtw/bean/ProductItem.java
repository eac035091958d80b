/*
 * Holds one product list entry: ImagePath and Title, HotPrice and MarketPrice as doubles, ID,
 * ProductID, Stock and Type as ints, and a long TotalMilliseconds, each with a plain getter and
 * setter.
 */
package com.example.mtw.bean;

public class ProductItem {
	private double HotPrice;
	/**
	 * ID and ProductID are kept apart; nothing here ties them together or keeps them equal.
	 */
	private int ID;
	private String ImagePath;
	private double MarketPrice;
	private int ProductID;
	/**
	 * Stock is an int with no lower-bound check.
	 */
	private int Stock;
	private String Title;
	/**
	 * A long, so a value such as 5000000000 fits without overflow.
	 */
	private long TotalMilliseconds;
	private int Type;

	public double getHotPrice() {
		return this.HotPrice;
	}

	public int getID() {
		return this.ID;
	}

	public String getImagePath() {
		return this.ImagePath;
	}

	public double getMarketPrice() {
		return this.MarketPrice;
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

	public void setHotPrice(double hotPrice) {
		this.HotPrice = hotPrice;
	}

	public void setID(int id) {
		this.ID = id;
	}

	public void setImagePath(String imagePath) {
		this.ImagePath = imagePath;
	}

	public void setMarketPrice(double marketPrice) {
		this.MarketPrice = marketPrice;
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
