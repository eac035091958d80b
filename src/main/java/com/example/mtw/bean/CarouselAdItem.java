/*
 * Holds the same five String fields as BottomAdItem and MiddleAdItem, and is the element type of
 * the carousel list in HomeAdResponse.
 */
package com.example.mtw.bean;

public class CarouselAdItem {
	private String ID;
	private String ImageUrl;
	private String ProductID;
	private String Type;
	private String Url;

	/**
	 * ID is a String here, unlike the int ID in ProductItem.
	 */
	public String getID() {
		return this.ID;
	}

	public String getImageUrl() {
		return this.ImageUrl;
	}

	public String getProductID() {
		return this.ProductID;
	}

	public String getType() {
		return this.Type;
	}

	public String getUrl() {
		return this.Url;
	}

	public void setID(String id) {
		this.ID = id;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}

	public void setProductID(String productId) {
		this.ProductID = productId;
	}

	public void setType(String type) {
		this.Type = type;
	}

	public void setUrl(String url) {
		this.Url = url;
	}
}
