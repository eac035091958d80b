/*
 * Holds one voucher entry with six String fields: Begin_periodofvalidity, End_periodofvalidity,
 * DateTime, Money, ShopName and Type, each with a getter and setter.
 */
package com.example.mtw.bean;

public class VoucherRecord {
	private String Begin_periodofvalidity;
	private String DateTime;
	private String End_periodofvalidity;
	/**
	 * Money is text, not a number, so any arithmetic needs it parsed first; a value such as
	 * "10.00" is kept with its zeros.
	 */
	private String Money;
	private String ShopName;
	private String Type;

	public String getBegin_periodofvalidity() {
		return this.Begin_periodofvalidity;
	}

	public String getDateTime() {
		return this.DateTime;
	}

	public String getEnd_periodofvalidity() {
		return this.End_periodofvalidity;
	}

	public String getMoney() {
		return this.Money;
	}

	public String getShopName() {
		return this.ShopName;
	}

	public String getType() {
		return this.Type;
	}

	/**
	 * The parameter name differs from the field name, but the setter still writes
	 * Begin_periodofvalidity.
	 */
	public void setBegin_periodofvalidity(String beginPeriodOfValidity) {
		this.Begin_periodofvalidity = beginPeriodOfValidity;
	}

	public void setDateTime(String dateTime) {
		this.DateTime = dateTime;
	}

	public void setEnd_periodofvalidity(String endPeriodOfValidity) {
		this.End_periodofvalidity = endPeriodOfValidity;
	}

	public void setMoney(String money) {
		this.Money = money;
	}

	public void setShopName(String shopName) {
		this.ShopName = shopName;
	}

	public void setType(String type) {
		this.Type = type;
	}
}
