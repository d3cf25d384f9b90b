/*
 * Plain bean for one ranking row: display name and picture, an int score, a submission time, and
 * uid and video values kept as primitive longs.
 */
package com.pelvovex.bigben.dto;

public class RankInfoDTO {
	/**
	 * With no constructor declared, the numeric fields read 0 and the strings null until the
	 * setters run.
	 */
	private String displayName;
	private String displayPicture;
	private int score;
	private long submitedOn;
	private long uid;
	private long video;
	
	public String getDisplayName() {
		return displayName;
	}
	public String getDisplayPicture() {
		return displayPicture;
	}
	public int getScore() {
		return score;
	}
	public long getSubmitedOn() {
		return submitedOn;
	}
	public long getUid() {
		return uid;
	}
	public long getVideo() {
		return video;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setDisplayPicture(String displayPicture) {
		this.displayPicture = displayPicture;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setSubmitedOn(long submitedOn) {
		this.submitedOn = submitedOn;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public void setVideo(long video) {
		this.video = video;
	}
	
	
}
