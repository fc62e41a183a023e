/*
 * Holds a user's account and profile record as a Message subtype, which PackOper round-trips for
 * user types such as LOGIN with every field intact. String fields start as empty strings and int
 * fields start at 0.
 */
package com.zaldeno.pub.unit;

/**
 * 用户
 * 
 */
public class User extends Message {

	/** 用户编号 */
	private String id = "";

	/** 用户名 */
	private String name = "";

	/** 密码 */
	private String password = "";

	/** 年龄 */
	private int age;

	/** 所属部门编号 */
	private String deptId = "";

	/** 头像编号 */
	private int iconId;

	/** 是否在线 (Parameter.ONLINE / Parameter.NOTONLINED) */
	private int isOnline;

	/** 性别 */
	private String sex = "";

	/** 电话 */
	private String tel = "";

	/** 注册时间 */
	private String regtime = "";

	/** 地址 */
	private String address = "";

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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getDeptId() {
		return deptId;
	}

	/**
	 * Refers to a department by the same id string that Department.getId returns; nothing here
	 * checks that the department exists.
	 */
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public int getIsOnline() {
		return isOnline;
	}

	/**
	 * Meant for Parameter.ONLINE or Parameter.NOTONLINED, though any int is stored unchecked.
	 */
	public void setIsOnline(int isOnline) {
		this.isOnline = isOnline;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getRegtime() {
		return regtime;
	}

	/**
	 * Kept as plain text, neither parsed nor validated here.
	 */
	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
