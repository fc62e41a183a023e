/*
 * Converts between the four message types and framed GBK byte packages for the stream classes.
 * createPackage writes the start marker, the type code and fields joined by SEAS, then the end
 * marker. unbindPackage strips the markers, splits the fields and picks a decoder by the type code
 * in field 0. Each create method's field order must stay in step with the array indexes its unbind
 * counterpart reads. One lazily created instance is shared through getInstance.
 */
package com.zaldeno.pub.pack;

import com.zaldeno.pub.unit.Company;
import com.zaldeno.pub.unit.Department;
import com.zaldeno.pub.unit.Message;
import com.zaldeno.pub.unit.MessagePack;
import com.zaldeno.pub.unit.User;

import java.io.UnsupportedEncodingException;

public class PackOper implements PackInterface {

	// 包的类型
	public static final String LOGIN = "10";
	/**
	 * unbindPackage compares these codes as strings, and only the codes it lists decode into User,
	 * Department or Company.
	 */
	public static final String LOGIN_SUCCEED = "11";
	public static final String LOGIN_DEFEATED = "12";
	public static final String LOGIN_ONLINED = "13";
	public static final String ADD_COMPANY = "14";
	public static final String ADD_DEPARTMENT = "15";
	public static final String ADD_USER = "16";
	public static final String UPDATE_COMPANY = "17";
	public static final String UPDATE_DEPARTMENT = "18";
	public static final String UPDATE_USER = "19";
	public static final String DELETE_DEPARTMENT = "20";
	public static final String DELETE_USER = "21";
	public static final String CHAT_USER = "22";
	public static final String CHAT_DEPARTMENT = "23";
	public static final String CHAT_ALL = "24";
	public static final String MESSAGE = "25";
	public static final String UPFILE = "26";
	public static final String UPFILE_FIAT = "27";
	public static final String SEND_DEFUSE = "36";
	public static final String UPFILE_DEFUSE = "28";
	public static final String DOWN_LINE = "29";
	public static final String FORCEDOWN_LINE = "30";
	public static final String UPPASSWORD = "31";
	public static final String UPPASSWORD_DEFEATED = "32";
	public static final String UPPASSWORD_NEW_NULL = "33";
	public static final String UPPASSWORD_SUCCEED = "34";
	public static final String SERVERCLOSE = "35";

	/**
	 * Created on the first getInstance call and returned unchanged by every later call.
	 */
	private static PackOper packOper;

	private PackOper() {
	}

	public static PackOper getInstance() {
		if (packOper == null) {
			packOper = new PackOper();
		}
		return packOper;
	}

	/**
	 * 将一个对象生成一个包
	 * 
	 */
	public byte[] createPackage(Object object) {
		// Null input, or any type other than the four handled here, yields null instead of bytes.
		if (object == null) {
			return null;
		}
		if (object instanceof MessagePack) { // 包
			return createMessagePack((MessagePack) object);
		} else if (object instanceof User) { // 用户
			return createUser((User) object);
		} else if (object instanceof Department) { // 部门
			return createDepartment((Department) object);
		} else if (object instanceof Company) { // 公司
			return createCompany((Company) object);
		} else {
			return null;
		}
	}

	private byte[] createMessagePack(MessagePack pack) {
		StringBuilder buf = new StringBuilder();
		// Numbers are appended as decimal text, and a null getter result is written as the text
		// "null", which is read back as that string.
		buf.append(STARTSEPARATOR).append(pack.getType()).append(SEAS);
		buf.append(pack.getFrom()).append(SEAS);
		buf.append(pack.getFromIP()).append(SEAS);
		buf.append(pack.getFromPort()).append(SEAS);
		buf.append(pack.getTo()).append(SEAS);
		buf.append(pack.getMessage());
		buf.append(ENDSEPARATOR);
		return createByte(buf.toString());
	}

	private byte[] createUser(User user) {
		StringBuilder buf = new StringBuilder();
		// The order here is the index order in unbindUser: type at 0 through address at 11.
		buf.append(STARTSEPARATOR).append(user.getType()).append(SEAS);
		buf.append(user.getId()).append(SEAS);
		buf.append(user.getName()).append(SEAS);
		buf.append(user.getPassword()).append(SEAS);
		buf.append(user.getAge()).append(SEAS);
		buf.append(user.getDeptId()).append(SEAS);
		buf.append(user.getIconId()).append(SEAS);
		buf.append(user.getIsOnline()).append(SEAS);
		buf.append(user.getSex()).append(SEAS);
		buf.append(user.getTel()).append(SEAS);
		buf.append(user.getRegtime()).append(SEAS);
		buf.append(user.getAddress()).append(ENDSEPARATOR);
		return createByte(buf.toString());
	}

	private byte[] createDepartment(Department department) {
		StringBuilder buf = new StringBuilder();
		// The order matches unbindDepartment: type 0, id 1, name 2, remark 3.
		buf.append(STARTSEPARATOR).append(department.getType()).append(SEAS);
		buf.append(department.getId()).append(SEAS);
		buf.append(department.getName()).append(SEAS);
		buf.append(department.getRemark()).append(ENDSEPARATOR);
		return createByte(buf.toString());
	}

	private byte[] createCompany(Company company) {
		StringBuilder buf = new StringBuilder();
		// A company carries no id, so name sits at index 1 and remark at 2, as unbindCompany reads
		// them.
		buf.append(STARTSEPARATOR).append(company.getType()).append(SEAS);
		buf.append(company.getName()).append(SEAS);
		buf.append(company.getRemark()).append(ENDSEPARATOR);
		return createByte(buf.toString());
	}

	private byte[] createByte(String str) {
		try {
			return str.getBytes("gbk");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * 将一个包解码成一个对象
	 * 
	 */
	public Message unbindPackage(byte[] bytes) {
		// The target type is chosen from field 0. For example "15" (ADD_DEPARTMENT) goes to
		// unbindDepartment, and "16" (ADD_USER) goes to unbindUser.
		String[] strs = unbindByte(bytes);
		System.out.println("包类型:" + strs[0]);
		if (strs != null) {
			if (strs[0].equals(ADD_COMPANY) || strs[0].equals(UPDATE_COMPANY)) {
				return unbindCompany(strs);
			} else if (strs[0].equals(ADD_DEPARTMENT)
					|| strs[0].equals(UPDATE_DEPARTMENT)
					|| strs[0].equals(DELETE_DEPARTMENT)) {
				return unbindDepartment(strs);
			} else if (strs[0].equals(ADD_USER) || strs[0].equals(UPDATE_USER)
					|| strs[0].equals(LOGIN) || strs[0].equals(LOGIN_DEFEATED)
					|| strs[0].equals(LOGIN_SUCCEED)
					|| strs[0].equals(LOGIN_ONLINED)
					|| strs[0].equals(DOWN_LINE)
					|| strs[0].equals(FORCEDOWN_LINE)
					|| strs[0].equals(DELETE_USER)) {
				return unbindUser(strs);
			} else {
				// Any code not listed above, including the CHAT and UPFILE codes, is decoded as a
				// MessagePack.
				return unbindMessagePack(strs);
			}
		} else {
			return null;
		}
	}

	/**
	 * 去掉包中多余字节
	 * 
	 */
	private String[] unbindByte(byte[] bytes) {
		try {
			StringBuffer str = new StringBuffer(new String(bytes, "gbk"));
			// One character is removed from each end, which relies on the bytes starting with the
			// start marker and ending with the end marker, as readMessage collects them.
			str.delete(0, STARTSEPARATOR.length());
			str.delete(str.length() - ENDSEPARATOR.length(), str.length());
			// Each SEAS pair becomes a zero character plus a space, so splitting and trimming
			// recovers the fields. For example "25", SEAS, "a", SEAS, "b" splits into 25, " a", "
			// b" and is trimmed to 25, a, b. Whitespace at the edges of real values is trimmed
			// too.
			String tempStr = str.toString().replace(SEPARATORAS.charAt(0), ' ');
			// String.split drops trailing empty strings, so empty last fields shorten the array
			// and the decoders' higher indexes then fall outside it.
			String[] strs = tempStr.split(SEPARATOR);
			for (int i = 0; i < strs.length; i++) {
				strs[i] = strs[i].trim();
			}
			return strs;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 对包 进行解包
	 * 
	 */
	private Message unbindMessagePack(String[] strs) {
		MessagePack messagePack = null;
		if (strs != null) {
			try {
				messagePack = new MessagePack();
				messagePack.setType(strs[0]);
				messagePack.setFrom(strs[1]);
				messagePack.setFromIP(strs[2]);
				// A non-numeric port or too few fields makes the whole result null.
				messagePack.setFromPort(Integer.parseInt(strs[3]));
				messagePack.setTo(strs[4]);
				messagePack.setMessage(strs[5]);
			} catch (Exception e) {
				return null;
			}
		}
		return messagePack;
	}

	/**
	 * 对用户数据进行解包
	 * 
	 */
	private Message unbindUser(String[] strs) {
		User user = null;
		if (strs != null) {
			try {
				user = new User();
				user.setType(strs[0]);
				user.setId(strs[1]);
				user.setName(strs[2]);
				user.setPassword(strs[3]);
				// A failure keeps the fields set so far and still returns the User, with the later
				// fields left unset.
				user.setAge(Integer.parseInt(strs[4]));
				user.setDeptId(strs[5]);
				user.setIconId(Integer.parseInt(strs[6]));
				user.setIsOnline(Integer.parseInt(strs[7]));
				user.setSex(strs[8]);
				user.setTel(strs[9]);
				user.setRegtime(strs[10]);
				user.setAddress(strs[11]);
			} catch (Exception e) {
			}
		}
		return user;
	}

	/**
	 * 对部门数据进行解包
	 * 
	 */
	private Message unbindDepartment(String[] strs) {
		Department department = null;
		if (strs != null) {
			try {
				department = new Department();
				department.setType(strs[0]);
				department.setId(strs[1]);
				department.setName(strs[2]);
				// As in unbindUser, a short array still returns the partly filled Department.
				department.setRemark(strs[3]);
			} catch (Exception e) {
			}
		}
		return department;
	}

	/**
	 * 对公司数据进行解包
	 * 
	 */
	private Message unbindCompany(String[] strs) {
		Company company = null;
		if (strs != null) {
			try {
				company = new Company();
				company.setType(strs[0]);
				company.setName(strs[1]);
				// A short array still returns the partly filled Company.
				company.setRemark(strs[2]);
			} catch (Exception e) {
			}
		}
		return company;
	}

}
