/*
 * Checks PackOper's conversion between Message subtypes and byte packets. The round-trip tests
 * show that the type code decides which class is rebuilt, and that every field is kept, including
 * empty strings. Other tests pin the exact GBK wire form and the null results for bad input.
 * Implementing PackInterface gives unqualified access to the separator constants.
 */
package com.zaldeno.pub.pack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldeno.pub.pub.Parameter;
import com.zaldeno.pub.unit.Company;
import com.zaldeno.pub.unit.Department;
import com.zaldeno.pub.unit.Message;
import com.zaldeno.pub.unit.MessagePack;
import com.zaldeno.pub.unit.User;

import org.junit.Test;

public class PackOperTest implements PackInterface {
	private PackOper packOper = PackOper.getInstance();

	/**
	 * Returns whatever unbindPackage builds, so each caller casts to the class it expects; a wrong
	 * subtype surfaces as ClassCastException.
	 */
	private Message roundTrip(Message message) {
		return packOper.unbindPackage(packOper.createPackage(message));
	}

	@Test
	public void companyTypeComesBackACompany() {
		Company company = new Company();
		company.setType(PackOper.UPDATE_COMPANY);
		company.setName("中软公司");
		company.setRemark("");
		Company got = (Company) roundTrip(company);
		assertEquals(PackOper.UPDATE_COMPANY, got.getType());
		assertEquals("中软公司", got.getName());
		assertEquals("", got.getRemark());
	}

	@Test
	public void departmentTypeComesBackADepartment() {
		Department department = new Department();
		department.setType(PackOper.DELETE_DEPARTMENT);
		department.setId("d01");
		department.setName("研发部");
		department.setRemark("三楼");
		Department got = (Department) roundTrip(department);
		assertEquals(PackOper.DELETE_DEPARTMENT, got.getType());
		assertEquals("d01", got.getId());
		assertEquals("研发部", got.getName());
		assertEquals("三楼", got.getRemark());
	}

	@Test
	public void userTypeComesBackAUserWithAllFields() {
		User user = new User();
		user.setType(PackOper.LOGIN);
		user.setId("u07");
		user.setName("张三");
		user.setPassword("密码123");
		user.setAge(30);
		user.setDeptId("d01");
		user.setIconId(5);
		user.setIsOnline(Parameter.ONLINE);
		user.setSex("男");
		// An empty tel among filled fields checks that an empty value comes back empty and that
		// the neighbouring fields stay in place.
		user.setTel("");
		user.setRegtime("2026-12-16");
		user.setAddress("北京");
		User got = (User) roundTrip(user);
		assertEquals(PackOper.LOGIN, got.getType());
		assertEquals("u07", got.getId());
		assertEquals("张三", got.getName());
		assertEquals("密码123", got.getPassword());
		assertEquals(30, got.getAge());
		assertEquals("d01", got.getDeptId());
		assertEquals(5, got.getIconId());
		assertEquals(Parameter.ONLINE, got.getIsOnline());
		assertEquals("男", got.getSex());
		assertEquals("", got.getTel());
		assertEquals("2026-12-16", got.getRegtime());
		assertEquals("北京", got.getAddress());
	}

	@Test
	public void otherTypeComesBackAMessagePackWithAllFields() {
		MessagePack got = (MessagePack) roundTrip(chat());
		assertEquals(PackOper.CHAT_USER, got.getType());
		assertEquals("张三", got.getFrom());
		assertEquals("127.0.0.1", got.getFromIP());
		assertEquals(5000, got.getFromPort());
		assertEquals("李四", got.getTo());
		assertEquals("你好", got.getMessage());
	}

	@Test
	public void packetIsGbkFramedBySeparators() throws Exception {
		byte[] bytes = packOper.createPackage(chat());
		assertEquals(7, bytes[0]);
		assertEquals(8, bytes[bytes.length - 1]);
		// chatPacket builds the expected bytes separately: type code 22, then from, IP, port, to
		// and message, joined by SEAS between the two separators.
		assertArrayEquals(chatPacket("5000").getBytes("GBK"), bytes);
		// createPackage returns null for null and for a non-Message argument such as a string,
		// rather than throwing.
		assertNull(packOper.createPackage(null));
		assertNull(packOper.createPackage("不是消息"));
	}

	@Test
	public void portThatIsNoNumberDecodesToNull() throws Exception {
		// A port field that is not a number makes unbindPackage return null rather than throw.
		assertNull(packOper.unbindPackage(chatPacket("端口").getBytes("GBK")));
	}

	private String chatPacket(String port) {
		return STARTSEPARATOR
				+ String.join(SEAS, "22", "张三", "127.0.0.1", port, "李四", "你好")
				+ ENDSEPARATOR;
	}

	/**
	 * chatPacket mirrors these values field for field, so changing one means changing the other.
	 */
	private MessagePack chat() {
		MessagePack pack = new MessagePack();
		pack.setType(PackOper.CHAT_USER);
		pack.setFrom("张三");
		pack.setFromIP("127.0.0.1");
		pack.setFromPort(5000);
		pack.setTo("李四");
		pack.setMessage("你好");
		return pack;
	}
}
