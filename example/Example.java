/*
 * Sends one chat packet built from the command-line arguments over a loopback TCP connection and
 * reads it back on the same thread, then prints the decoded class and each field, which exercises
 * MyObjectOutputStream and MyObjectInputStream end to end.
 */
import com.zaldeno.pub.io.MyObjectInputStream;
import com.zaldeno.pub.io.MyObjectOutputStream;
import com.zaldeno.pub.pack.PackOper;
import com.zaldeno.pub.unit.MessagePack;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 示例: 在本机回环地址上发送并接收一个聊天包.
 * java -cp target/classes example/Example.java FROM TO TEXT
 */
public class Example {

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.out.println("usage: java -cp target/classes example/Example.java FROM TO TEXT");
			System.exit(1);
		}
		// Port 0 picks a free port. The connect finishes into the backlog of one before accept
		// runs, so a single thread is enough, and the three sockets close in reverse order.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket sender = new Socket(server.getInetAddress(), server.getLocalPort());
				Socket receiver = server.accept()) {
			MessagePack pack = new MessagePack();
			pack.setType(PackOper.CHAT_USER);
			pack.setFrom(args[0]);
			// Records the sender socket's own address and its system-assigned port.
			pack.setFromIP(sender.getLocalAddress().getHostAddress());
			pack.setFromPort(sender.getLocalPort());
			pack.setTo(args[1]);
			pack.setMessage(args[2]);
			new MyObjectOutputStream(sender.getOutputStream()).writeMessage(pack);

			MessagePack got = (MessagePack) new MyObjectInputStream(receiver.getInputStream()).readMessage();
			System.out.println(got.getClass().getName());
			System.out.println("type:     " + got.getType());
			System.out.println("from:     " + got.getFrom());
			System.out.println("fromIP:   " + got.getFromIP());
			System.out.println("fromPort: " + got.getFromPort());
			System.out.println("to:       " + got.getTo());
			System.out.println("message:  " + got.getMessage());
		}
	}
}
