package com.zaldeno.pub.pub;

/**
 * 用户公用参数
 * 
 */
public class Parameter {

	/** 在线 */
	public static int ONLINE = 1;

	/** 离线 */
	public static int NOTONLINED = 0;
}
