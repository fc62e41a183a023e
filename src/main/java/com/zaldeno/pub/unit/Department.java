/*
 * Carries a department's id, name and remark as a Message subtype, which PackOper round-trips for
 * department types; all three start as empty strings.
 */
package com.zaldeno.pub.unit;

/**
 * 部门
 * 
 */
public class Department extends Message {

	/** 部门编号 */
	private String id = "";

	/** 部门名称 */
	private String name = "";

	/** 备注 */
	private String remark = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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
