/*
 * Holds one chat packet (sender, sender address and port, receiver and text) as a Message subtype,
 * which PackOper rebuilds for chat types such as CHAT_USER.
 */
package com.zaldeno.pub.unit;

/**
 * 消息包
 * 
 */
public class MessagePack extends Message {

	/** 发送者 */
	private String from = "";

	/** 发送者IP */
	private String fromIP = "";

	/** 发送者端口 */
	private int fromPort;

	/** 接收者 */
	private String to = "";

	/** 消息内容 */
	private String message = "";

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFromIP() {
		return fromIP;
	}

	public void setFromIP(String fromIP) {
		this.fromIP = fromIP;
	}

	public int getFromPort() {
		return fromPort;
	}

	/**
	 * Defaults to 0, unlike the empty-string fields; a non-numeric port in a packet makes decoding
	 * return null.
	 */
	public void setFromPort(int fromPort) {
		this.fromPort = fromPort;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
