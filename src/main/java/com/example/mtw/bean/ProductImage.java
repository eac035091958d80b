/*
 * Wraps a single String ImagePath, read with getImagePath and set with setImagePath.
 */
package com.example.mtw.bean;

public class ProductImage {
	private String ImagePath;

	public String getImagePath() {
		return this.ImagePath;
	}

	public void setImagePath(String imagePath) {
		this.ImagePath = imagePath;
	}
}
