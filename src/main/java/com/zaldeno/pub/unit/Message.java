/*
 * Base type for decoded packages, holding only the package type code.
 */
package com.zaldeno.pub.unit;

/**
 * 信息
 * 
 */
public class Message {

	/** 包类型 */
	private String packType = "";

	public String getType() {
		return packType;
	}

	public void setType(String packType) {
		this.packType = packType;
	}

}
