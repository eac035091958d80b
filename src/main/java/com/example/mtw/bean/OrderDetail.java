/*
 * Gathers one order's data: code and msg strings, time strings for creation, expiry, payment and
 * logistics, a DeliveryInfo, and a list of OrderGoodsBean. It also holds numeric money,
 * deliveryMoney, gold, payWay, quantity and state fields. Each field has one getter and one setter
 * that store and return it as given, apart from money, whose setter widens an int. Until a setter
 * runs, object fields read null and numeric ones read 0.
 */
package com.example.mtw.bean;

import java.util.List;

public class OrderDetail {
	private String code;
	private String createTime;
	private DeliveryInfo delivery;
	/**
	 * deliveryMoney is set and read as a double, so a fee such as 8.5 passes through intact.
	 */
	private double deliveryMoney;
	private String expireTime;
	private int gold;
	private List<OrderGoodsBean> list;
	private String logisticsInfo;
	private String logisticsTime;
	/**
	 * money keeps fractions, like deliveryMoney; setMoney still takes only whole values.
	 */
	private double money;
	private String msg;
	private String num;
	private String payTime;
	private int payWay;
	private int quantity;
	private String startlogisticsTime;
	/**
	 * state, payWay and quantity are plain ints with no range check, so any value is stored as
	 * given.
	 */
	private int state;

	public String getCode() {
		return this.code;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public DeliveryInfo getDelivery() {
		return this.delivery;
	}

	public double getDeliveryMoney() {
		return this.deliveryMoney;
	}

	public String getExpireTime() {
		return this.expireTime;
	}

	public int getGold() {
		return this.gold;
	}

	/**
	 * Returns the list object given to setList, not a copy, so changes made through it show up in
	 * this order.
	 */
	public List<OrderGoodsBean> getList() {
		return this.list;
	}

	public String getLogisticsInfo() {
		return this.logisticsInfo;
	}

	public String getLogisticsTime() {
		return this.logisticsTime;
	}

	public double getMoney() {
		return this.money;
	}

	public String getMsg() {
		return this.msg;
	}

	public String getNum() {
		return this.num;
	}

	public String getPayTime() {
		return this.payTime;
	}

	public int getPayWay() {
		return this.payWay;
	}

	public int getQuantity() {
		return this.quantity;
	}

	public String getStartlogisticsTime() {
		return this.startlogisticsTime;
	}

	public int getState() {
		return this.state;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDelivery(DeliveryInfo delivery) {
		this.delivery = delivery;
	}

	public void setDeliveryMoney(double deliveryMoney) {
		this.deliveryMoney = deliveryMoney;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setList(List<OrderGoodsBean> list) {
		this.list = list;
	}

	public void setLogisticsInfo(String logisticsInfo) {
		this.logisticsInfo = logisticsInfo;
	}

	public void setLogisticsTime(String logisticsTime) {
		this.logisticsTime = logisticsTime;
	}

	/**
	 * The int argument widens to double, so setMoney(25) makes getMoney() return 25.0.
	 */
	public void setMoney(int money) {
		this.money = money;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setStartlogisticsTime(String startlogisticsTime) {
		this.startlogisticsTime = startlogisticsTime;
	}

	public void setState(int state) {
		this.state = state;
	}
}
