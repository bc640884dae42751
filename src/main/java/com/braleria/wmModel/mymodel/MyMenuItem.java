/*
 * Holds one menu name that MyInitInfo.readField receives from a login reply and stores in
 * MyMenuModel. explainContent splits the "###"-separated fields and keeps only a Name= value, and
 * getContent writes it back as "Name=...", so the two round-trip.
 */
package com.braleria.wmModel.mymodel;

import java.io.Serializable;

public class MyMenuItem implements Serializable {
	private String m_name = ""; // 名称

	public void explainContent(String content) throws Exception {
		if (content == null)
			return;
		if (content.trim().length() == 0)
			return;
		String rest = content.trim();
		String nextFlag = "###";

		while (rest.indexOf(nextFlag) > 0) {
			int num = rest.indexOf(nextFlag);
			String field = rest.substring(0, num);
			rest = rest.substring(num + nextFlag.length());
			explainField(field);
		}
		explainField(rest);
	}

	/**
	 * When several Name= fields appear, the last one wins; other keys are ignored.
	 */
	private void explainField(String field) {
		if (field.startsWith("Name=")) { // 名称
			m_name = field.substring(5);
		}
	}

	public String getContent() {
		StringBuffer bf = new StringBuffer();
		bf.append("Name=").append(m_name); // 名称
		return bf.toString();
	}

	public String getName() {
		return m_name;
	}

	public void setName(String value) {
		m_name = value;
	}

	public String toString() {
		return m_name;
	}
}
