/*
 * Serializable subtitle entry read only through getters. It pairs a break point with English and
 * Chinese text, a hint and a reply.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

/**
 * 视频字幕：断点（十分之一秒）、英文、中文、提示和参考回答
 */
public class VideoSubtitleDTO implements Serializable {
	private static final long serialVersionUID = -2386470372513829871L;

	/**
	 * Tenths of a second, so a value of 35 marks 3.5 seconds.
	 */
	private int breakPoint;
	private String subTitleEn;
	private String subTitleCn;
	private String hintTextEn;
	private String reply;

	public int getBreakPoint() {
		return breakPoint;
	}
	public String getSubTitleEn() {
		return subTitleEn;
	}
	public String getSubTitleCn() {
		return subTitleCn;
	}
	public String getHintTextEn() {
		return hintTextEn;
	}
	public String getReply() {
		return reply;
	}
}
