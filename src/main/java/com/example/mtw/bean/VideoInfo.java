/*
 * Stores a video's title, summary, producer, createTime, video and videoCover strings and an int
 * playTimes, each with a plain getter and setter.
 */
package com.example.mtw.bean;

/**
 * 视频对象
 */
public class VideoInfo {
	private String createTime;
	/**
	 * playTimes is an int, so it reads 0 until setPlayTimes runs and holds values up to
	 * 2147483647.
	 */
	private int playTimes;
	private String producer;
	private String summary;
	private String title;
	private String video;
	private String videoCover;

	/**
	 * These getters read the fields without the this prefix, unlike the other beans; the result is
	 * the same field.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public int getPlayTimes() {
		return playTimes;
	}

	public String getProducer() {
		return producer;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public String getVideo() {
		return video;
	}

	public String getVideoCover() {
		return videoCover;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setPlayTimes(int playTimes) {
		this.playTimes = playTimes;
	}

	public void setProducer(String producer) {
		this.producer = producer;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}
}
