package com.braleria.model.Util;

import java.io.File;

/**
 * Title:        ReportExportUtil
 * Description:  folders of the uploaded files, user.dir/data/upload
 */
public class ReportExportUtil {

	/**
	 * Creates (if needed) and returns user.dir/data/upload/&lt;table&gt;_&lt;column&gt;.
	 */
	public static String getUpLoadFilePath(String table, String column) {
		String path = new StringBuffer(SystemEnv.getUserDir())
				.append(File.separator).append("data")
				.append(File.separator).append("upload")
				.append(File.separator).append(table).append("_").append(column)
				.toString();
		new File(path).mkdirs();
		return path;
	}
}
