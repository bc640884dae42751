package qqpresence;

/**
 * Stand-in for the QQ online-presence web service, which the program asked whether a QQ number
 * is online. That service cannot be reached here, so every number is reported offline.
 */
public class QQPresence {

	private QQPresence() {
	}

	/**
	 * 查询QQ号是否在线
	 * @param qqNo String QQ号
	 * @return boolean always false (offline)
	 */
	public static boolean isOnline(String qqNo) {
		return false;
	}
}
