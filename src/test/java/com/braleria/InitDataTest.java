package com.braleria;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.InitInfo;

import org.junit.Test;

/** The server's start job: INITDATA brings the seeded parameters, regions and menus. */
public class InitDataTest extends ServerTestBase {

	@Test
	public void initModelBringsParametersRegionsAndMenus() throws Exception {
		InitInfo info = GuiInitValue.getMyObject().getInitInfo();
		assertFalse(info.getParaInfo().getFields(GuiUtil.PARA_TYPECART).isEmpty());
		assertFalse(info.getRegionInfo().getProvince().isEmpty());
		assertNotNull(info.getMenuModel());
		assertTrue(info.getMenuModel().getFields().size() > 0);
	}
}
