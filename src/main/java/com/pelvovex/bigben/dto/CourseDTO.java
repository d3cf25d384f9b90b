/*
 * Serializable bean for one course, also nested inside MockTestFeedbackDTO; it only stores and
 * returns what callers set.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

public class CourseDTO implements Serializable {
	private static final long serialVersionUID = 5553536530691893313L;
	
	/**
	 * Every field is a boxed type, so after the no-arg constructor all of them are null, and
	 * callers that unbox price or videoCount must check for null first.
	 */
	private Long id;
	private String courseName;
	private String courseCnameEn;
	private String courseCnameCn;
	private Long price;
	private Integer videoCount;
	private String status;
	
	public CourseDTO(){};
	/**
	 * Arguments are stored in the order the fields are declared, with no checks on price, count or
	 * status.
	 */
	public CourseDTO(Long id, String courseName, String courseCnameEn,
			String courseCnameCn, Long price, Integer videoCount, String status) {
		super();
		this.id = id;
		this.courseName = courseName;
		this.courseCnameEn = courseCnameEn;
		this.courseCnameCn = courseCnameCn;
		this.price = price;
		this.videoCount = videoCount;
		this.status = status;
	}
	public String getCourseCnameCn() {
		return courseCnameCn;
	}
	public String getCourseCnameEn() {
		return courseCnameEn;
	}
	public String getCourseName() {
		return courseName;
	}
	public Long getId() {
		return id;
	}
	/**
	 * No unit is stated for price here; it is returned exactly as set.
	 */
	public Long getPrice() {
		return price;
	}
	
	public String getStatus() {
		return status;
	}
	public Integer getVideoCount() {
		return videoCount;
	}
	public void setCourseCnameCn(String courseCnameCn) {
		this.courseCnameCn = courseCnameCn;
	}
	public void setCourseCnameEn(String courseCnameEn) {
		this.courseCnameEn = courseCnameEn;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setPrice(Long price) {
		this.price = price;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setVideoCount(Integer videoCount) {
		this.videoCount = videoCount;
	}

	
}
