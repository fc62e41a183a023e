/*
 * Tests the message stream pair over in-memory bytes. Stray GBK text ahead of two written packets
 * must be skipped, and the packets must be read back in order as their own subtypes. An empty
 * stream, or a packet missing its last byte, must make readMessage throw IOException.
 */
package com.zaldeno.pub.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zaldeno.pub.pack.PackOper;
import com.zaldeno.pub.unit.Department;
import com.zaldeno.pub.unit.MessagePack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class MyObjectStreamTest {

	@Test
	public void readsWrittenMessagesInOrderSkippingNoise() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write("噪音 x".getBytes("GBK"));
		MyObjectOutputStream out = new MyObjectOutputStream(bytes);
		Department department = new Department();
		department.setType(PackOper.ADD_DEPARTMENT);
		department.setName("财务部");
		out.writeMessage(department);
		MessagePack pack = new MessagePack();
		pack.setType(PackOper.CHAT_ALL);
		pack.setMessage("大家好");
		out.writeMessage(pack);

		MyObjectInputStream in = new MyObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals("财务部", ((Department) in.readMessage()).getName());
		assertEquals("大家好", ((MessagePack) in.readMessage()).getMessage());
	}

	/**
	 * The timeout fails the test after five seconds if readMessage keeps waiting at end of input
	 * instead of throwing.
	 */
	@Test(timeout = 5000)
	public void readThrowsWhenStreamEnds() throws IOException {
		MessagePack pack = new MessagePack();
		pack.setType(PackOper.CHAT_USER);
		byte[] packet = PackOper.getInstance().createPackage(pack);
		// Dropping the final byte removes the end separator, so the input ends mid-packet.
		byte[] cut = Arrays.copyOf(packet, packet.length - 1);
		assertThrows(IOException.class, () -> new MyObjectInputStream(
				new ByteArrayInputStream(new byte[0])).readMessage());
		assertThrows(IOException.class, () -> new MyObjectInputStream(
				new ByteArrayInputStream(cut)).readMessage());
	}
}
