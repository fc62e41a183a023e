/*
 * Reads framed packages from a GBK-decoded stream. Characters before the start marker are skipped,
 * and the text up to and including the end marker is collected. That text is re-encoded to GBK and
 * decoded into a Message by the shared PackOper. End of stream at any point raises an IOException.
 */
package com.zaldeno.pub.io;

import com.zaldeno.pub.pack.PackInterface;
import com.zaldeno.pub.pack.PackOper;
import com.zaldeno.pub.unit.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 左右标识符为特殊字符.
 */
public class MyObjectInputStream extends BufferedReader implements
		PackInterface {
	private PackOper packOper = PackOper.getInstance();

	public MyObjectInputStream(InputStream in)
			throws UnsupportedEncodingException {
		super(new InputStreamReader(in, "gbk"), 10240);
	}

	public synchronized Message readMessage() throws IOException {
		String ch = null;
		StringBuffer buf = null;

		// 判断第一个字符是否为一个包的头
		int temp = 0;
		while (true) {
			temp = read();
			if (temp == -1) {
				throw new IOException();
			}
			ch = (char) temp + "";
			if (ch.equals(STARTSEPARATOR)) {
				break;
			}
		}

		buf = new StringBuffer();
		buf.append(ch);

		// 将包放入缓冲区
		temp = read();
		if (temp == -1) {
			throw new IOException();
		}
		ch = (char) temp + "";
		// Any end-marker character inside a field value would end the package early here.
		while (!ch.equals(ENDSEPARATOR)) {
			buf.append(ch);
			temp = read();
			if (temp == -1) {
				throw new IOException();
			}
			ch = (char) temp + "";
		}
		buf.append(ch);
		return packOper.unbindPackage(buf.toString().getBytes("gbk"));
	}
}
