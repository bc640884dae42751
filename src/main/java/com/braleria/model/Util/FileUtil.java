package com.braleria.model.Util;

import java.io.File;
import java.nio.file.Files;

/**
 * Title:        FileUtil
 * Description:  file helpers
 */
public class FileUtil {

	/**
	 * Deletes the file or the folder with all it holds; a missing path is left alone.
	 */
	public static void deleteFilePath(String path) {
		if (path == null || path.trim().length() == 0) {
			return;
		}
		deleteFile(new File(path));
	}

	/**
	 * Deletes the file; a folder's content first (links are not followed).
	 */
	private static void deleteFile(File file) {
		File[] files = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]);
			}
		}
		file.delete();
	}
}
