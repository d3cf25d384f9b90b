/*
 * Describes one course category with an int image value, two names, a description and a video
 * count, as a Serializable bean with a fixed version id.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

public class CourseCategoriesDTO implements Serializable{
	
	/**
	 * Deserialization rejects a stream whose id differs from this one, so keep it unchanged while
	 * earlier serialized data must stay readable.
	 */
	private static final long serialVersionUID = -996255501327697004L;
	
	//初始化该类
	public CourseCategoriesDTO() {
	};
	
	private int cCategoryImage;
	private String cCategoryName;
	private String cCategoryDescription;
	private String cCategoryNameEn;
	private int videoCount;
	
	/**
	 * Parameters map one to one onto the fields in declaration order; the no-arg constructor above
	 * leaves the ints at 0 and the strings null.
	 */
	public CourseCategoriesDTO(int cCategoryImage, String cCategoryName,
			String cCategoryDescription, String cCategoryNameEn, int videoCount) {
		super();
		this.cCategoryImage = cCategoryImage;
		this.cCategoryName = cCategoryName;
		this.cCategoryDescription = cCategoryDescription;
		this.cCategoryNameEn = cCategoryNameEn;
		this.videoCount = videoCount;
	}



	/**
	 * Static accessor for the version id; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}



	public int getVideoCount() {
		return videoCount;
	}

	public String getcCategoryDescription() {
		return cCategoryDescription;
	}

	public int getcCategoryImage() {
		return cCategoryImage;
	}

	public String getcCategoryName() {
		return cCategoryName;
	}

	public String getcCategoryNameEn() {
		return cCategoryNameEn;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public void setcCategoryDescription(String cCategoryDescription) {
		this.cCategoryDescription = cCategoryDescription;
	}
	public void setcCategoryImage(int cCategoryImage) {
		this.cCategoryImage = cCategoryImage;
	}
	public void setcCategoryName(String cCategoryName) {
		this.cCategoryName = cCategoryName;
	}
	public void setcCategoryNameEn(String cCategoryNameEn) {
		this.cCategoryNameEn = cCategoryNameEn;
	}
	

	
}
