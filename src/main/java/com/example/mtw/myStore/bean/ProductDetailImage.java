/*
 * Describes one image attached to a product: its own ID, the owning productID, an image path, a
 * description and an int sort key, all as plain fields with accessors.
 */
package com.example.mtw.myStore.bean;

public class ProductDetailImage {
	private String description;
	private int ID;
	private String imagePath;
	private int productID;
	/**
	 * The sort key defaults to 0, and no code here orders images by it.
	 */
	private int sort;
	public String getDescription() {
		return description;
	}
	public int getID() {
		return ID;
	}
	public String getImagePath() {
		return imagePath;
	}
	public int getProductID() {
		return productID;
	}
	public int getSort() {
		return sort;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setProductID(int productID) {
		this.productID = productID;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
}
