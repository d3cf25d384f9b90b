/*
 * Holds one user's profile, token, coin balance and level as a plain bean. UserStore writes and
 * reads whole instances with Java object serialization, so every field here is part of that stored
 * form.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

public class AppUserDTO implements Serializable {
	
	/**
	 * id is a boxed Long and may be null, unlike coins and userLevel, which are primitives and
	 * read 0 after the no-arg constructor.
	 */
	private Long id;
	private String mobile;
	private String token;
	private String gender;
	private String displayName;
	private String displayPicture;
	
	private long coins;
	private int userLevel;
	
	public AppUserDTO(){};
	
	public AppUserDTO(Long id, String mobile, String token, String gender,
			String displayName, String displayPicture, long coins, int userLevel) {
		super();
		this.id = id;
		this.mobile = mobile;
		this.token = token;
		this.gender = gender;
		this.displayName = displayName;
		this.displayPicture = displayPicture;
		this.coins = coins;
		this.userLevel = userLevel;
	}

	public long getCoins() {
		return coins;
	}
	public String getDisplayName() {
		return displayName;
	}
	public String getDisplayPicture() {
		return displayPicture;
	}
	public String getGender() {
		return gender;
	}
	public Long getId() {
		return id;
	}
	public String getMobile() {
		return mobile;
	}

	public String getToken() {
		return token;
	}
	public Integer getUserLevel() {
		return userLevel;
	}

	public void setCoins(long coins) {
		this.coins = coins;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setDisplayPicture(String displayPicture) {
		this.displayPicture = displayPicture;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * The Integer is unboxed into the int field, so passing null throws NullPointerException.
	 */
	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}
}
