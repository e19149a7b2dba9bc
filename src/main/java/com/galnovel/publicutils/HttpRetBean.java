/*
 * Holds the status and status text of a server reply; subclasses fill them in by overriding
 * analyseBean.
 */
package com.galnovel.publicutils;

/**
 * 网络返回结果的基类，子类解析返回的数据并设置状态
 * 
 */
public class HttpRetBean {

	/**
	 * Stays null until a subclass sets it, so callers compare with constant.equals(getStatus()).
	 */
	private String status = null;// 状态
	private String statusInfo = null;// 状态说明

	public HttpRetBean() {
	}

	/**
	 * Does nothing in this class, so both fields stay null.
	 */
	public void analyseBean(byte[] data) {
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

}
