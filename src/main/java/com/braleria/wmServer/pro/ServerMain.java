/*
 * Starts the shared timer task module, then on its own thread listens on TCP port 3108 and hands
 * each accepted connection to a new ServerPro thread.
 */
package com.braleria.wmServer.pro;

import com.braleria.wmServer.runmodel.ServerTaskManager;

import java.net.ServerSocket;
import java.net.Socket;

public class ServerMain extends Thread {
	private int port = 3108;//socket端口
	private ServerSocket m_serverSocket;

	public ServerMain() {
		m_serverSocket = null;
		ServerTaskManager.getMyObject().Timer_start();//启动timer任务模块
	}

	public void exePro() {
		Socket socket = null;
		try {
			m_serverSocket = new ServerSocket(port);
			// Accept failures are printed and the loop keeps listening; only a failure to open the
			// server socket ends exePro.
			while (true) {
				try {
					socket = m_serverSocket.accept();
					ServerPro serPro = new ServerPro(socket);
					serPro.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				socket.close();
			} catch (Exception ex) {
			}
		}
	}

	public void run() {
		exePro();
	}

	public static void runServerIO() {
		new ServerMain().start();
	}
}
