/*
 * Plain serializable record of a course study plan and its practice counters, with getter and
 * setter pairs and no logic. The setters store any value without checks, so negative counts or
 * empty strings are kept exactly as given.
 */
package com.pelvovex.bigben.entity;

import java.io.Serializable;

/**
 * 课程学习计划与练习统计，保存在本地数据库
 */
public class CourseTargetsEntitiy implements Serializable {
	private static final long serialVersionUID = -5016429137745370290L;

	/**
	 * This class has no accessor for id.
	 */
	private int id;
	/**
	 * Course type, preparation time and target score are kept as text. Any comparison or
	 * arithmetic on them needs parsing first.
	 */
	private String courseType;
	private String preparationTime;
	private String targetScore;
	/**
	 * The counters are ints, start at 0 and change only through their setters. Nothing here
	 * increments them or resets the daily count.
	 */
	private int requiredPracticingTimes;
	private int requiredPracticingPerDay;
	private int pricticeDays;
	private int pricticeTimesToday;
	private int topicTotalPricticeTimes;

	public String getCourseType() {
		return courseType;
	}
	public String getPreparationTime() {
		return preparationTime;
	}
	public String getTargetScore() {
		return targetScore;
	}
	public int getRequiredPracticingTimes() {
		return requiredPracticingTimes;
	}
	public int getRequiredPracticingPerDay() {
		return requiredPracticingPerDay;
	}
	public int getPricticeDays() {
		return pricticeDays;
	}
	public int getPricticeTimesToday() {
		return pricticeTimesToday;
	}
	public int getTopicTotalPricticeTimes() {
		return topicTotalPricticeTimes;
	}
	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
	public void setPreparationTime(String preparationTime) {
		this.preparationTime = preparationTime;
	}
	public void setTargetScore(String targetScore) {
		this.targetScore = targetScore;
	}
	public void setRequiredPracticingTimes(int requiredPracticingTimes) {
		this.requiredPracticingTimes = requiredPracticingTimes;
	}
	public void setRequiredPracticingPerDay(int requiredPracticingPerDay) {
		this.requiredPracticingPerDay = requiredPracticingPerDay;
	}
	public void setPricticeDays(int pricticeDays) {
		this.pricticeDays = pricticeDays;
	}
	public void setPricticeTimesToday(int pricticeTimesToday) {
		this.pricticeTimesToday = pricticeTimesToday;
	}
	public void setTopicTotalPricticeTimes(int topicTotalPricticeTimes) {
		this.topicTotalPricticeTimes = topicTotalPricticeTimes;
	}
}
