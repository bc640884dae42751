/*
 * Sends one request over a fresh TCP connection and reads its reply. The client writes three UTF
 * strings (the IMODLE marker, the ClientProModel header, the model's own content), then a
 * length-prefixed file when the header says fileUp, and half-closes the socket. It then reads a
 * reply string into QQReturnModel, plus a length-prefixed file when the reply flags one. A nonzero
 * return number becomes an exception; otherwise the model handles the reply through
 * proReturnValue.
 */
package com.braleria.wmModel.clientPro;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.IModule;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.commModel.TypeConstant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * <p>Title: ClientPro</p>
 * <p>Description: 客户端请求：一次请求一个连接，发送模型（及上传文件），读回返回值（及返回文件）</p>
 */
public class ClientPro {

	/**
	 * 服务器端口
	 */
	private static final int PORT = 3108;

	/**
	 * 客户端通讯端口（登录时报告给服务器）
	 */
	private static final int MAX_PORT = 3109;

	/**
	 * 客户端通讯端口
	 * @return int
	 */
	public static int getMaxPort() {
		return MAX_PORT;
	}

	/**
	 * 执行请求：
	 * 1 发送 IMODLE、请求头、模型内容，需要时上传文件；
	 * 2 读取返回值，有返回文件时存入临时目录；
	 * 3 返回出错时抛出错误信息，否则交给模型处理返回值
	 * @param model IModule
	 * @throws Exception
	 */
	public void execPro(IModule model) throws Exception {
		ClientProModel proModel = new ClientProModel(model);
		// The server host comes from the system property wm.server.host, falling back to
		// localhost.
		String host = System.getProperty("wm.server.host", "localhost");
		Socket socket = null;
		try {
			socket = new Socket(host, PORT);
			DataOutputStream output = new DataOutputStream(
					new BufferedOutputStream(socket.getOutputStream()));
			DataInputStream input = new DataInputStream(
					new BufferedInputStream(socket.getInputStream()));

			// writeUTF prefixes each string with a two-byte length, so each string must encode to
			// at most 65535 bytes or writeUTF throws.
			output.writeUTF(TypeConstant.IMODLE);
			output.writeUTF(proModel.getContent());
			output.writeUTF(model.getContent());
			// The header sets fileUp only for an existing, non-empty file, so the file is sent
			// exactly when the header promises it.
			if (proModel.getFileOperation().equalsIgnoreCase(ClientProModel.fileUp)) {
				fileOut(output, new File(proModel.getFileName()));
			}
			output.flush();
			// Half-closing tells the server the request has ended while leaving the input side
			// open for the reply.
			socket.shutdownOutput();

			QQReturnModel returnModel = new QQReturnModel();
			returnModel.explainContent(input.readUTF());
			// The reply file is read before the error check, so the stream is fully consumed.
			if (returnModel.getHaveNoFile().equals(GuiUtil.HAVE_FILE)) {
				// The reply file is sent as a long length followed by exactly that many bytes.
				long len = input.readLong();
				fileIn(input, returnModel.getInFileName1(), len);
			}
			// The error is thrown only after any reply file has been saved.
			if (returnModel.getReturnNo() != 0) {
				throw new Exception(returnModel.getErrorMessage());
			}
			model.proReturnValue(returnModel);
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 读取返回文件，正好 len 个字节
	 * @param input 输入
	 * @param fileName 本地文件全名
	 * @param len 文件长度
	 * @throws IOException
	 */
	private void fileIn(DataInputStream input, String fileName, long len) throws IOException {
		FileOutputStream fileOutput = new FileOutputStream(fileName);
		try {
			byte[] buf = new byte[64 * 1024];
			long left = len;
			while (left > 0) {
				// Capping each read at the remaining length stops it from consuming bytes past the
				// file, and keeps the int cast in range. For len 100000, the first read asks for
				// up to 65536 bytes and later reads ask for the rest.
				int byteRead = input.read(buf, 0, (int) Math.min(buf.length, left));
				if (byteRead < 0) {
					// A stream that ends before len bytes raises EOFException; the partly written
					// file is still closed by the finally block.
					throw new EOFException();
				}
				fileOutput.write(buf, 0, byteRead);
				left -= byteRead;
			}
			fileOutput.flush();
		} finally {
			fileOutput.close();
		}
	}

	/**
	 * 上传文件：长度，然后文件内容
	 * @param output 输出
	 * @param file 本地文件
	 * @throws IOException
	 */
	private void fileOut(DataOutputStream output, File file) throws IOException {
		// The receiver reads exactly this many bytes after the length, so the length must match
		// the bytes that follow.
		output.writeLong(file.length());
		FileInputStream fileInput = new FileInputStream(file);
		try {
			byte[] buf = new byte[64 * 1024];
			int byteRead;
			while ((byteRead = fileInput.read(buf)) != -1) {
				output.write(buf, 0, byteRead);
			}
		} finally {
			fileInput.close();
		}
	}
}
