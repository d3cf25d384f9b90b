/*
 * Carries one mock-test submission and its feedback: the nested VideoDTO and CourseDTO, the
 * submitted audio and submitter, and the score, detail and status of the feedback. Apart from the
 * int id every field is a reference and may be null, so submission fields can be filled while
 * feedback fields stay empty.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

/**
 * 模拟测试的反馈信息
 *
 */
public class MockTestFeedbackDTO implements Serializable {
	/**
	 * Serializing this object also serializes the video and course objects it holds, so their
	 * classes must be Serializable too, or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 2758299165744714125L;
	
	/** 识别ID */
	private int id;
	/** 视频简介 */
	private VideoDTO video;
	/** 课程简介 **/
	private CourseDTO course;
	/** 用户提交音频 */
	private String submitedAudio;
	/** 提交人 */
	private String submitedBy;
	/** 提交时间 */
	private Long submitedOn;
	/** 评分 */
	private String feedbackScore;
	/** 具体点评 */
	private String feedbackDetail;
	/** 点评时间 */
	private Long feedbackOn;
	/** 状态 */
    private String status;
    
    public MockTestFeedbackDTO(){}
	/**
	 * The video and course objects are stored by reference, not copied, so later changes made to
	 * them by the caller show up here.
	 */
	public MockTestFeedbackDTO(int id, VideoDTO video, CourseDTO course,
			String submitedAudio, String submitedBy, Long submitedOn,
			String feedbackScore, String feedbackDetail, Long feedbackOn,
			String status) {
		super();
		this.id = id;
		this.video = video;
		this.course = course;
		this.submitedAudio = submitedAudio;
		this.submitedBy = submitedBy;
		this.submitedOn = submitedOn;
		this.feedbackScore = feedbackScore;
		this.feedbackDetail = feedbackDetail;
		this.feedbackOn = feedbackOn;
		this.status = status;
	}
	public CourseDTO getCourse() {
		return course;
	}
	public String getFeedbackDetail() {
		return feedbackDetail;
	}
	public Long getFeedbackOn() {
		return feedbackOn;
	}
	public String getFeedbackScore() {
		return feedbackScore;
	}
	/**
	 * id is a primitive int and reads 0 when never set, unlike the Long times, which read null.
	 */
	public int getId() {
		return id;
	}
	public String getStatus() {
		return status;
	}
	public String getSubmitedAudio() {
		return submitedAudio;
	}
	public String getSubmitedBy() {
		return submitedBy;
	}
	public Long getSubmitedOn() {
		return submitedOn;
	}
	public VideoDTO getVideo() {
		return video;
	}
	public void setCourse(CourseDTO course) {
		this.course = course;
	}
	public void setFeedbackDetail(String feedbackDetail) {
		this.feedbackDetail = feedbackDetail;
	}
	public void setFeedbackOn(Long feedbackOn) {
		this.feedbackOn = feedbackOn;
	}
	public void setFeedbackScore(String feedbackScore) {
		this.feedbackScore = feedbackScore;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSubmitedAudio(String submitedAudio) {
		this.submitedAudio = submitedAudio;
	}
	public void setSubmitedBy(String submitedBy) {
		this.submitedBy = submitedBy;
	}
	public void setSubmitedOn(Long submitedOn) {
		this.submitedOn = submitedOn;
	}
	public void setVideo(VideoDTO video) {
		this.video = video;
	}
	
}
