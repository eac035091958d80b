/*
 * Groups a code and msg with three ad parts: one BottomAdItem, one MiddleAdItem and a list of
 * CarouselAdItem. Each getter returns the object last set, or null before that.
 */
package com.example.mtw.bean;

import java.util.List;

public class HomeAdResponse {
	private BottomAdItem BottomAd;
	private String code;
	private List<CarouselAdItem> ListCarouselAd;
	private MiddleAdItem MiddleAd;
	private String msg;

	public BottomAdItem getBottomAd() {
		return this.BottomAd;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * Returns the same list passed to setListCarouselAd, not a copy, so edits made through it
	 * change this response.
	 */
	public List<CarouselAdItem> getListCarouselAd() {
		return this.ListCarouselAd;
	}

	public MiddleAdItem getMiddleAd() {
		return this.MiddleAd;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setBottomAd(BottomAdItem bottomAd) {
		this.BottomAd = bottomAd;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setListCarouselAd(List<CarouselAdItem> listCarouselAd) {
		this.ListCarouselAd = listCarouselAd;
	}

	public void setMiddleAd(MiddleAdItem middleAd) {
		this.MiddleAd = middleAd;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
