/*
 * Serializable profile of one teacher: user id, display name, nationality, picture, intro video,
 * intro text and an Integer feedback value, kept as a plain bean with no logic.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

/**
 * 教师简介数据结构
 *
 */

public class TeacherDTO implements Serializable{
	 
	/**
	 * userId is a primitive long and reads 0 when unset, while feedback is an Integer and reads
	 * null, so callers that unbox it need a null check.
	 */
	private long userId;
	 private String displayName;
	 //教师国籍
	 private String nationality;
	 //教师照片
	 private String displayPicture;
	 //教师介绍视频
	 private String introVideo;
	 //教师特征介绍
	 private String introDetail;
	 //教师好评率
	 private Integer feedback ;
	 
	 public TeacherDTO(){};
	 
	 /**
	  * Arguments follow the field order exactly and are stored without validation.
	  */
	 public TeacherDTO(long userId, String displayName, String nationality,
				String displayPicture, String introVideo, String introDetail,
				Integer feedback) {
			super();
			this.userId = userId;
			this.displayName = displayName;
			this.nationality = nationality;
			this.displayPicture = displayPicture;
			this.introVideo = introVideo;
			this.introDetail = introDetail;
			this.feedback = feedback;
		}

	public String getDisplayName() {
		return displayName;
	}
	public String getDisplayPicture() {
		return displayPicture;
	}
	public Integer getFeedback() {
		return feedback;
	}
	public String getIntroDetail() {
		return introDetail;
	}
	public String getIntroVideo() {
		return introVideo;
	}
	public String getNationality() {
		return nationality;
	}
	public long getUserId() {
		return userId;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setDisplayPicture(String displayPicture) {
		this.displayPicture = displayPicture;
	}
	public void setFeedback(Integer feedback) {
		this.feedback = feedback;
	}
	public void setIntroDetail(String introDetail) {
		this.introDetail = introDetail;
	}
	public void setIntroVideo(String introVideo) {
		this.introVideo = introVideo;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
}
