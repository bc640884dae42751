package com.braleria.DB.utilDB;

import com.braleria.model.Util.SystemEnv;

import java.io.File;

/**
 * Title:        FileDataUtil
 * Description:  the folder of generated files, user.dir/data/files
 */
public class FileDataUtil {

	/**
	 * Returns user.dir/data/files/&lt;sub&gt; (the folder itself when sub is empty).
	 * The folder is not created here.
	 */
	public static String getFilePath(String sub) {
		StringBuffer path = new StringBuffer(SystemEnv.getUserDir())
				.append(File.separator).append("data")
				.append(File.separator).append("files");
		if (sub != null && sub.length() > 0) {
			path.append(File.separator).append(sub);
		}
		return path.toString();
	}
}
