package com.braleria.model.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Title:        Log
 * Description:  error log; standard error until setOutput() moves it to data/server.log
 */
public class Log {

	/**
	 * where the log goes
	 */
	private static PrintStream m_out = System.err;

	/**
	 * Writes the message and the stack trace of e (if any).
	 */
	public static synchronized void error(String msg, Throwable e) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		m_out.println(time + " ERROR " + msg);
		if (e != null) {
			e.printStackTrace(m_out);
		}
		m_out.flush();
	}

	/**
	 * Sends the log to user.dir/data/server.log, appending.
	 */
	public static synchronized void setOutput() {
		File file = new File(new StringBuffer(SystemEnv.getUserDir())
				.append(File.separator).append("data").toString(), "server.log");
		file.getParentFile().mkdirs();
		try {
			m_out = new PrintStream(new FileOutputStream(file, true), true,
					StandardCharsets.UTF_8);
		} catch (IOException e) {
			error("setOutput", e);
		}
	}
}
