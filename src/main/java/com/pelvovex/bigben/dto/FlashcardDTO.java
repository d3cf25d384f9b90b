/*
 * Serializable pair of int image values for one flashcard, background and text; with no
 * constructor declared, both read 0 until their setters are called.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

/**
 * 词汇闪卡数据结构
 *
 */
public class FlashcardDTO implements Serializable {
	private static final long serialVersionUID = -4951437350747692704L;
	//闪卡背景的图片ID
	private int backgroundImage;
	//闪卡文本的图片ID
	private int cardTextImage;
	
	public int getBackgroundImage() {
		return backgroundImage;
	}
	public int getCardTextImage() {
		return cardTextImage;
	}
	public void setBackgroundImage(int backgroundImage) {
		this.backgroundImage = backgroundImage;
	}
	public void setCardTextImage(int cardTextImage) {
		this.cardTextImage = cardTextImage;
	}
	
}
