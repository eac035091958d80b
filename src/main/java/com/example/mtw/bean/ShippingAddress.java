/*
 * Holds one delivery address: receiver, mobile and telePhone, province, city and area codes,
 * postCode, and address and fullAddress strings, plus int id and isDefault. Every field has a
 * plain getter and setter, so fullAddress is never built from the other parts here.
 */
package com.example.mtw.bean;

public class ShippingAddress {
	private String address;
	/**
	 * Region codes are Strings here, while UserInfo keeps provinceID, cityID and areaID as ints.
	 */
	private String areaCode;
	private String cityCode;
	/**
	 * fullAddress and address are separate fields; setting one leaves the other as it was.
	 */
	private String fullAddress;
	private int id;
	/**
	 * isDefault is an int with no check, and it reads 0 until setIsDefault runs.
	 */
	private int isDefault;
	private String mobile;
	private String postCode;
	private String provinceCode;
	private String receiver;
	private String telePhone;

	public String getAddress() {
		return this.address;
	}

	public String getAreaCode() {
		return this.areaCode;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	public String getFullAddress() {
		return this.fullAddress;
	}

	public int getId() {
		return this.id;
	}

	public int getIsDefault() {
		return this.isDefault;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getPostCode() {
		return this.postCode;
	}

	public String getProvinceCode() {
		return this.provinceCode;
	}

	public String getReceiver() {
		return this.receiver;
	}

	public String getTelePhone() {
		return this.telePhone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}
}
