/*
 * Generic envelope for server replies: an int status, a message, a total row count for paged
 * queries, and a payload of type T.
 */
package com.pelvovex.bigben.dto;

import java.io.Serializable;

/**
* 作为返回数据的基类
*
* @param <T>
*/

public class Response<T> implements Serializable {
	private static final long serialVersionUID = -8060988181255546645L;
	
	private int status;	// 状态
	private String msg;	//消息，如果是故障则显示错误消息
	private Long resultSetCount;	// 用于分页查询，查询结果的总记录数
	/**
	 * Serializing a Response also serializes this payload, so a T that is not Serializable makes
	 * writeObject throw NotSerializableException.
	 */
	private T response;	// 占位符，即任意类型。用于存储正常的服务器端返回数据
	
	public int getStatus() {
		return status;
	}
	public String getMsg() {
		return msg;
	}
	
	
	public Long getResultSetCount() {
		return resultSetCount;
	}
	public T getResponse() {
		return response;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public void setResultSetCount(Long resultSetCount) {
		this.resultSetCount = resultSetCount;
	}
	public void setResponse(T response) {
		this.response = response;
	}

	
}
