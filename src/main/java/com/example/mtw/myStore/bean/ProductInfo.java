/*
 * Holds a product's editable details as strings (title, description, category and brand ids,
 * market and sale price, gold exchange amount, stock), plus an int state, an int ID and a list of
 * ProductImage entries. The token field is filled once from UserAccount.getInstance().getToken()
 * when the object is built. tokenType starts as the string "2", which matches the number 2 that
 * the fragments send as tokenType. The text fields start as empty strings, while imageList starts
 * null.
 */
package com.example.mtw.myStore.bean;

import com.example.mtw.myStore.account.UserAccount;

import java.util.List;

/**
 * 商品信息
 */
public class ProductInfo {

	//Token类型
	private String tokenType = "2";
	//用户Token
	private String token = UserAccount.getInstance().getToken() ;
	//商品名称
	private String title = "" ;
	//商品描述
	private String  description = "" ;
	//商品分类
	private String categoryId = "";
	//商品品牌
	private String brandId = "" ;
	//价格
	private String marketPrice = "";
	//优惠价格
	private String salePrice = "";
	//兑换金额
	private String exchangeGold = "" ;
	//库存
	private String  stock = "";
    //商品状态
	private int state;
	//商品序号
	private int ID;

	//大图列表
	private List<ProductImage> imageList ;
	public String getBrandId() {
		return brandId;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public String getDescription() {
		return description;
	}
	public String getExchangeGold() {
		return exchangeGold;
	}
	public int getID() {
		return ID;
	}
	/**
	 * This returns the stored list itself, which is null until setImageList is called. Iterating
	 * over it before that throws NullPointerException.
	 */
	public List<ProductImage> getImageList() {
		return imageList;
	}
	/**
	 * Prices and stock are strings, so nothing checks a number format or range when they are set.
	 * For example, "abc" is stored as given.
	 */
	public String getMarketPrice() {
		return marketPrice;
	}
	public String getSalePrice() {
		return salePrice;
	}
	public int getState() {
		return state;
	}
	public String getStock() {
		return stock;
	}
	public String getTitle() {
		return title;
	}
	public String getToken() {
		return token;
	}
	public String getTokenType() {
		return tokenType;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setExchangeGold(String exchangeGold) {
		this.exchangeGold = exchangeGold;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setImageList(List<ProductImage> imageList) {
		this.imageList = imageList;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * This replaces the token captured when the object was built. A later change to the token held
	 * by UserAccount does not reach this field unless this setter is called.
	 */
	public void setToken(String token) {
		this.token = token;
	}
	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}
}
