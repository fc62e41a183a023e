/*
 * Shared wire constants: the GBK charset, the start and end markers framing a package, and the
 * field separators.
 */
package com.zaldeno.pub.pack;

public interface PackInterface {
	public static final String CHARSET = "gbk";
	public static final String SEPARATOR = "\0";
	public static final String STARTSEPARATOR = (char) 007 + "";
	public static final String ENDSEPARATOR = (char) 010 + "";
	public static final String SEPARATORAS = "\1";
	public static final String SEAS = "\0\1";

}
