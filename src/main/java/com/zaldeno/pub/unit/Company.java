/*
 * Carries a company's name and remark as a Message subtype; both start as empty strings, not null.
 */
package com.zaldeno.pub.unit;

/**
 * 公司
 * 
 */
public class Company extends Message {

	/** 公司名称 */
	private String name = "";

	/** 备注 */
	private String remark = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
