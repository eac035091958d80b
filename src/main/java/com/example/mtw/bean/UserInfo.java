/*
 * Holds a user profile together with a code and msg. The profile covers name, nickName, avatar,
 * email, mobile, phone, address and zipCode strings, and int provinceID, cityID and areaID. It
 * also has double balance and rewardMoney, int goldCount and silverCount, ints sex, storeId,
 * storeCheckState and directlyChildCount, and a String rank. Each field has a single getter and
 * setter that store or return it unchanged; nothing is computed or checked. Strings start null and
 * numbers start at 0.
 */
package com.example.mtw.bean;

public class UserInfo {
	private String address;
	private int areaID;
	private String avatar;
	/**
	 * balance and rewardMoney are doubles, so they keep fractions such as 12.5, though like any
	 * binary floating value a sum such as 0.1 plus 0.2 is not exactly 0.3.
	 */
	private double balance;
	private int cityID;
	private String code;
	private int directlyChildCount;
	private String email;
	/**
	 * goldCount and silverCount are ints, so fractional amounts cannot be stored in them.
	 */
	private int goldCount;
	/**
	 * mobile and phone are two separate fields; setting one does not change the other.
	 */
	private String mobile;
	private String msg;
	private String name;
	private String nickName;
	private String phone;
	private int provinceID;
	/**
	 * rank is a String, unlike the numeric fields around it, so it is kept as text exactly as set.
	 */
	private String rank;
	private double rewardMoney;
	private int sex;
	private int silverCount;
	/**
	 * storeCheckState and storeId are plain ints with no range check; both read 0 until their
	 * setters run.
	 */
	private int storeCheckState;
	private int storeId;
	private String zipCode;

	public String getAddress() {
		return this.address;
	}

	public int getAreaID() {
		return this.areaID;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public double getBalance() {
		return this.balance;
	}

	public int getCityID() {
		return this.cityID;
	}

	public String getCode() {
		return this.code;
	}

	public int getDirectlyChildCount() {
		return this.directlyChildCount;
	}

	public String getEmail() {
		return this.email;
	}

	public int getGoldCount() {
		return this.goldCount;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getMsg() {
		return this.msg;
	}

	public String getName() {
		return this.name;
	}

	public String getNickName() {
		return this.nickName;
	}

	public String getPhone() {
		return this.phone;
	}

	public int getProvinceID() {
		return this.provinceID;
	}

	public String getRank() {
		return this.rank;
	}

	public double getRewardMoney() {
		return this.rewardMoney;
	}

	public int getSex() {
		return this.sex;
	}

	public int getSilverCount() {
		return this.silverCount;
	}

	public int getStoreCheckState() {
		return this.storeCheckState;
	}

	public int getStoreId() {
		return this.storeId;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDirectlyChildCount(int directlyChildCount) {
		this.directlyChildCount = directlyChildCount;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGoldCount(int goldCount) {
		this.goldCount = goldCount;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setRewardMoney(double rewardMoney) {
		this.rewardMoney = rewardMoney;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSilverCount(int silverCount) {
		this.silverCount = silverCount;
	}

	public void setStoreCheckState(int storeCheckState) {
		this.storeCheckState = storeCheckState;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
