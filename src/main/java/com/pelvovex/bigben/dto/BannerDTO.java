/*
 * Serializable holder for one home-page banner's background image id, with a getter and a setter.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

/**
 * 首页横幅数据结构
 */
public class BannerDTO implements Serializable {
	/**
	 * The fixed serialVersionUID lets saved forms read back as long as this value stays the same.
	 */
	private static final long serialVersionUID = 6024129519326371843L;
	//横幅背景的图片ID
	private int backgroundImage;

	public int getBackgroundImage() {
		return backgroundImage;
	}
	public void setBackgroundImage(int backgroundImage) {
		this.backgroundImage = backgroundImage;
	}
}
