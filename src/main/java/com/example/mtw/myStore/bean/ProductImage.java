/*
 * Holds one large product image: sort order, ID, image link and caption. ID starts at 0 and both
 * strings start empty, so a freshly built image returns no null from getImgPath or getExplain.
 * setSort returns this, so calls can be chained, e.g. new ProductImage().setSort(2).
 */
package com.example.mtw.myStore.bean;

/**
 * 商品图片
 */
public class ProductImage {

	//大图排序
	private int sort;
	//大图ID
	private int ID = 0;
	//大图链接
	private String imgPath = "" ;
	//大图说明
	private String explain = "";
	public String getExplain() {
		return explain;
	}
	public int getID() {
		return ID;
	}
	public String getImgPath() {
		return imgPath;
	}
	public int getSort() {
		return sort;
	}
	public void setExplain(String explain) {
		this.explain = explain;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public ProductImage setSort(int sort) {
		this.sort = sort;
		return this;
	}
}
