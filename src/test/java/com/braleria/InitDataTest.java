package com.braleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.InitInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import org.junit.Test;

/**
 * The server's start job: INITDATA brings the seeded parameters, regions and menus; a request cut
 * short ends its connection.
 */
public class InitDataTest extends ServerTestBase {

	@Test
	public void initModelBringsParametersRegionsAndMenus() throws Exception {
		InitInfo info = GuiInitValue.getMyObject().getInitInfo();
		assertFalse(info.getParaInfo().getFields(GuiUtil.PARA_TYPECART).isEmpty());
		assertFalse(info.getRegionInfo().getProvince().isEmpty());
		assertNotNull(info.getMenuModel());
		assertTrue(info.getMenuModel().getFields().size() > 0);
	}

	/** A client that goes away in the middle of its request has its connection closed. */
	@Test
	public void aClientLeavingMidRequestHasItsConnectionClosed() throws Exception {
		Socket socket = new Socket("localhost", 3108);
		try {
			socket.setSoTimeout(5000);
			new DataOutputStream(socket.getOutputStream()).writeUTF("IMODLE");
			socket.shutdownOutput();
			assertEquals(-1, socket.getInputStream().read());
		} finally {
			socket.close();
		}
	}

	/** The start data, which declares itself Serializable, serializes with all its items. */
	@Test
	public void initModelSerializes() throws Exception {
		InitInfo info = GuiInitValue.getMyObject().getInitInfo();
		assertFalse(info.getImageDef().getFields().isEmpty());
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(info);
	}
}
