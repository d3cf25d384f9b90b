/*
 * Holds a study plan: course type, target score and preparation time as strings, plus two int
 * practice counts; a plain bean that is not Serializable.
 */
package com.pelvovex.bigben.dto;

/**
 * 学习计划信息
 *
 */
public class StudyPlanDTO {
	
	/**
	 * Leaves the strings null and both counts at 0.
	 */
	public StudyPlanDTO(){}
	/**
	 * Parameter order differs from field order: preparationTime comes before targetScore here, and
	 * since both are Strings, swapped arguments still compile.
	 */
	public StudyPlanDTO(String courseType, String preparationTime,
			String targetScore, int requiredPracticingTimes,
			int requiredPracticingPerDay) {
		super();
		this.courseType = courseType;
		this.preparationTime = preparationTime;
		this.targetScore = targetScore;
		this.requiredPracticingTimes = requiredPracticingTimes;
		this.requiredPracticingPerDay = requiredPracticingPerDay;
	}
	//课程类型
	private String courseType;
	//目标成绩
	private String targetScore;
	//准备时长
	private String preparationTime;
	//最低练习次数
	private int requiredPracticingTimes;
	//每天建议练习
	private int requiredPracticingPerDay;
	public String getCourseType() {
		return courseType;
	}
	public String getPreparationTime() {
		return preparationTime;
	}
	/**
	 * Returned as set; nothing here ties the per-day count to the total count.
	 */
	public int getRequiredPracticingPerDay() {
		return requiredPracticingPerDay;
	}
	public int getRequiredPracticingTimes() {
		return requiredPracticingTimes;
	}
	public String getTargetScore() {
		return targetScore;
	}
	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
	public void setPreparationTime(String preparationTime) {
		this.preparationTime = preparationTime;
	}
	public void setRequiredPracticingPerDay(int requiredPracticingPerDay) {
		this.requiredPracticingPerDay = requiredPracticingPerDay;
	}
	public void setRequiredPracticingTimes(int requiredPracticingTimes) {
		this.requiredPracticingTimes = requiredPracticingTimes;
	}
	public void setTargetScore(String targetScore) {
		this.targetScore = targetScore;
	}
	
	
}
