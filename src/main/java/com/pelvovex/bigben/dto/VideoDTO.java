/*
 * Serializable course video as received. It has only getters, so nothing in this class assigns the
 * id, title, paths, unlock flag or subtitle list.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 课程视频：标题、视频与图标路径、创建时间、是否解锁及字幕列表
 */
public class VideoDTO implements Serializable {
	private static final long serialVersionUID = 3171805411961245734L;

	private long id;
	private String title;
	private String url;
	private String icon;
	private long createdOn;
	private boolean unlocked;
	/**
	 * May be null or empty. Its entries are VideoSubtitleDTO items, each with its own break point.
	 */
	private List<VideoSubtitleDTO> subtitle;

	public long getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public String getIcon() {
		return icon;
	}
	public long getCreatedOn() {
		return createdOn;
	}
	public boolean isUnlocked() {
		return unlocked;
	}
	public List<VideoSubtitleDTO> getSubtitle() {
		return subtitle;
	}
}
