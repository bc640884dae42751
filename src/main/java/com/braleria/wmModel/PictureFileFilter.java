package com.braleria.wmModel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 文件过滤器: shows folders and the files whose extension is in the list, ignoring case.
 */
public class PictureFileFilter extends FileFilter {

	private String[] m_extensions; // 扩展名 (lower case, without the dot)

	private String m_description; // 说明

	/**
	 * @param extensions String[] 扩展名, e.g. {"jpg", "gif"}
	 * @param description String 说明
	 */
	public PictureFileFilter(String[] extensions, String description) {
		m_extensions = new String[extensions.length];
		for (int i = 0; i < extensions.length; i++) {
			m_extensions[i] = extensions[i].toLowerCase();
		}
		m_description = description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName();
		int index = name.lastIndexOf('.');
		if (index < 0) {
			return false;
		}
		String ext = name.substring(index + 1).toLowerCase();
		for (int i = 0; i < m_extensions.length; i++) {
			if (m_extensions[i].equals(ext)) {
				return true;
			}
		}
		return false;
	}

	public String getDescription() {
		return m_description;
	}
}
