/*
 * Serves one accepted socket on its own thread: it reads a leading type marker and, for IMODLE,
 * passes the socket and the same buffered reader to SerCAModelPro, then closes the socket in a
 * finally block.
 */
package com.braleria.wmServer.pro;

import com.braleria.wmModel.commModel.TypeConstant;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.net.Socket;

public class ServerPro extends Thread {
	private Socket m_socket = null;

	public ServerPro(Socket sc) {
		m_socket = sc;
	}

	public void exePro() {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(
					m_socket.getInputStream()));
			String sTypeModel = in.readUTF();
			if (sTypeModel.equalsIgnoreCase(TypeConstant.IMODLE)) {
				new SerCAModelPro(m_socket, in).Process();
			}
			in.close();
			in = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				m_socket.close();
			} catch (Exception ex) {
			}
		}
	}

	public void run() {
		exePro();
	}
}
