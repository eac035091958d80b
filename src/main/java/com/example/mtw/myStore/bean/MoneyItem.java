/*
 * Holds two ints, money and value, which are 0 until set and have no range check.
 */
package com.example.mtw.myStore.bean;

public class MoneyItem {
	private int money;
	private int value;
	public int getMoney() {
		return money;
	}
	public int getValue() {
		return value;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public void setValue(int value) {
		this.value = value;
	}
}
