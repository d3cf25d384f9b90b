/*
 * Record of one downloaded video: its ids, name, file name, location, category and icon path. It
 * can be filled in through the six-argument constructor.
 */
package com.pelvovex.bigben.entity;

/**
 * 已下载视频，保存在本地数据库
 */
public class VideoEntity {
	private int id;
	private String videoId;
	private String videoName;
	private String fileName;
	private String fileLocation;
	private String courseCategory;
	private String videoIconPath;

	/**
	 * Leaves every field at its default: null strings and id 0.
	 */
	public VideoEntity() {
	}

	/**
	 * The constructor does not set id, so it stays 0. The ids and paths are kept as strings.
	 */
	public VideoEntity(String videoId, String videoName, String fileName, String fileLocation,
			String courseCategory, String videoIconPath) {
		this.videoId = videoId;
		this.videoName = videoName;
		this.fileName = fileName;
		this.fileLocation = fileLocation;
		this.courseCategory = courseCategory;
		this.videoIconPath = videoIconPath;
	}

	public int getId() {
		return id;
	}
	public String getVideoName() {
		return videoName;
	}
	public String getFileLocation() {
		return fileLocation;
	}
	public String getCourseCategory() {
		return courseCategory;
	}
	public String getVideoIconPath() {
		return videoIconPath;
	}
}
