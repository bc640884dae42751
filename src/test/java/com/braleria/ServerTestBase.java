package com.braleria;

import com.braleria.model.define.ClientFileManage;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.MyInitInfo;
import com.braleria.wmModel.mymodel.RegInfo;
import com.braleria.wmServer.pro.ServerMain;

import org.junit.BeforeClass;

/**
 * Starts the server in the test JVM (ServerMain on port 3108, against the database that
 * scripts/db.sh prepared) once for every test class, and sends the client's INITDATA request; the
 * tests then talk to it as the client does.
 */
public abstract class ServerTestBase {
	private static boolean m_started = false;

	@BeforeClass
	public static synchronized void startServer() throws Exception {
		if (m_started) {
			return;
		}
		GuiUtil.deleteDataFile();
		ClientFileManage.getMyObject(null).loadClientFile(true);
		ServerMain.runServerIO();
		// The client's first request, as LoginDialog.main makes it, once the port is open.
		for (int i = 0; !m_started; i++) {
			try {
				GuiInitValue.getMyObject().initModel();
				m_started = true;
			} catch (Exception ex) {
				if (i == 100) {
					throw ex;
				}
				Thread.sleep(100);
			}
		}
	}

	/** A name no earlier run has used: the database keeps the rows of earlier runs. */
	protected static String unique(String prefix) {
		return prefix + System.currentTimeMillis() % 100000000 + (int) (Math.random() * 1000);
	}

	/** Registers the account (REGUSER) with its company in Guangzhou (region 6), as RegDialog does. */
	protected static void register(String account, String pwd, String company) throws Exception {
		RegInfo reg = new RegInfo();
		reg.setAccount(account);
		reg.setPWD(pwd);
		reg.setNickName(account);
		reg.setName("张三");
		reg.setCardID("440101199001011234");
		reg.setPhone1("020-12345678");
		reg.setQQNo("12345");
		reg.setProvince("广东");
		reg.setCity("广州");
		reg.setRegionID(6);
		reg.setCompanyType(701);
		reg.setCompanyName(company);
		reg.setCompanyAddress("广州市天河路1号");
		reg.upSave();
	}

	/** Logs in (LOGIN) as LoginDialog does and returns the client's MyInitInfo. */
	protected static MyInitInfo login(String account, String pwd) throws Exception {
		MyInitInfo info = GuiInitValue.getMyObject().getMyInitInfo();
		info.setAccount(account);
		info.setPWD(pwd);
		info.setExit("N");
		info.upSave();
		info.setInitData();
		return info;
	}

	/** Registers a new account with a new company and logs in with it. */
	protected static MyInitInfo newUser() throws Exception {
		String account = unique("u");
		register(account, "pw", unique("公司"));
		return login(account, "pw");
	}
}
