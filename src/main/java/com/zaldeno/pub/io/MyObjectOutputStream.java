/*
 * Each writeMessage call encodes one object into a framed package through PackOper, writes it and
 * flushes at once, and synchronized keeps concurrent packages from interleaving.
 */
package com.zaldeno.pub.io;

import com.zaldeno.pub.pack.PackInterface;
import com.zaldeno.pub.pack.PackOper;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MyObjectOutputStream extends BufferedOutputStream implements
		PackInterface {
	private PackOper packOper;

	public MyObjectOutputStream(OutputStream out) {
		super(out);
		packOper = PackOper.getInstance();
	}

	public synchronized void writeMessage(Object object) throws IOException {
		super.write(packOper.createPackage(object));
		super.flush();
	}
}
