/*
 * Bundles user, course, mockTest and paidAmount values into one object; it has no no-arg
 * constructor and does not implement Serializable.
 */
package com.pelvovex.bigben.dto;

/**
 * 充值【完成】之后的信息回传回服务端
 *
 */
public class PayCallBackDTO {
	private Long user;
	private Long course;
	private Long mockTest;
	private Double paidAmount;
	
	/**
	 * All four are boxed and stored without checks, so any may be null; paidAmount is a Double, so
	 * a decimal amount such as 0.1 is held only approximately.
	 */
	public PayCallBackDTO(Long user, Long course, Long mockTest,
			Double paidAmount) {
		super();
		this.user = user;
		this.course = course;
		this.mockTest = mockTest;
		this.paidAmount = paidAmount;
	}
	public Long getCourse() {
		return course;
	}
	public Long getMockTest() {
		return mockTest;
	}
	public Double getPaidAmount() {
		return paidAmount;
	}
	public Long getUser() {
		return user;
	}
	
	
	public void setCourse(Long course) {
		this.course = course;
	}
	public void setMockTest(Long mockTest) {
		this.mockTest = mockTest;
	}
	public void setPaidAmount(Double paidAmount) {
		this.paidAmount = paidAmount;
	}
	public void setUser(Long user) {
		this.user = user;
	}
	
}
