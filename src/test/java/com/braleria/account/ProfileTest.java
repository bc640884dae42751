/*
 * Checks that what the profile, company and line dialogs save through their models comes back on
 * the next LOGIN. Each test makes a new user with newUser, edits the returned MyInitInfo's models
 * through their setters, and marks each one for update or delete before calling upSave. It then
 * logs in again and compares the values the server returns. addLine adds a saved line to the
 * model, and the other tests build on it.
 */
package com.braleria.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braleria.ServerTestBase;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ImageAndFile;
import com.braleria.wmModel.mymodel.CompanyInfo;
import com.braleria.wmModel.mymodel.LineInfo;
import com.braleria.wmModel.mymodel.LineModel;
import com.braleria.wmModel.mymodel.MyInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * 用户资料, 公司资料 and 专线维护: what MyInfoDialog, CompInfoDialog and LineInfoDialog/LineEditDialog
 * save comes back in the next LOGIN.
 */
public class ProfileTest extends ServerTestBase {

	@Test
	public void myInfoSaveComesBackInTheNextLogin() throws Exception {
		MyInitInfo info = newUser();
		String account = info.getAccount();
		// The line must exist before the profile can point at it through setLineID.
		LineInfo line = addLine(info.getLineModel(), "广州-北京");

		// As MyInfoDialog: edits reach the model, then upSave.
		MyInfo my = info.getMyInfo();
		// The update state is set first so that upSave writes the edits as an update.
		my.setState(GuiUtil.UPDATEOPERATION);
		my.setNickName("小李");
		my.setName("李四");
		my.setJob("调度");
		my.setSex("男");
		my.setPhone2("020-7654321");
		my.setMobile1("13800000000");
		my.setEmail("li@example.com");
		// Quotes, an ampersand, angle brackets and a newline check that the text survives the
		// transfer as typed.
		my.setInfo("专做\"零担\" & <整车>\n广州发");
		my.setBrithday(new SimpleDateFormat("yyyy-MM-dd").parse("1980-05-06"));
		my.setLineID(line.getLineID());
		// Both fields carry the new password, so the next login must use "pw2".
		my.setPWD("pw2"); // 修改密码 and 确认密码
		my.setPWD2("pw2");
		my.upSave();

		my = login(account, "pw2").getMyInfo();
		assertEquals("小李", my.getNickName());
		assertEquals("李四", my.getName());
		assertEquals("调度", my.getJob());
		assertEquals("男", my.getSex());
		assertEquals("020-7654321", my.getPhone2());
		assertEquals("13800000000", my.getMobile1());
		assertEquals("li@example.com", my.getEmail());
		assertEquals("专做\"零担\" & <整车>\n广州发", my.getInfo());
		assertEquals("1980-05-06", new SimpleDateFormat("yyyy-MM-dd").format(my.getBrithday()));
		assertEquals("广州-北京", my.getLine());
	}

	@Test
	public void companyInfoSaveComesBackInTheNextLogin() throws Exception {
		MyInitInfo info = newUser();

		// As CompInfoDialog: edits reach the model, then upSave.
		CompanyInfo company = info.getCompanyInfo();
		company.setState(GuiUtil.UPDATEOPERATION);
		company.setShortName("顺达");
		company.setPrincipal("王五");
		company.setPhone1("020-11112222");
		company.setFax("020-33334444");
		company.setAddress("广州市黄埔大道2号");
		company.setWWW("http://www.shunda.example");
		company.setKeyWords("零担 整车");
		company.setBusienss("广州至华北专线");
		company.setJYNo("JY123");
		// The city and town asserted after the login come from this region id alone.
		company.setRegionalID(13); // 江苏 南京 玄武区, picked as the town
		// A certificate image, attached as the image editor does.
		ImageAndFile logon = new ImageAndFile("LOGONFILEID", "AS_COMPANY", true);
		File image = File.createTempFile("logon", ".png");
		image.deleteOnExit();
		// Three bytes are enough to give the image a file to upload.
		Files.write(image.toPath(), new byte[] { 1, 2, 3 });
		logon.setFileUrl(image.getPath());
		company.addSaveBeforeObj(logon);
		company.upSave();

		company = login(info.getAccount(), "pw").getCompanyInfo();
		assertEquals("顺达", company.getShortName());
		assertEquals("王五", company.getPrincipal());
		assertEquals("020-11112222", company.getPhone1());
		assertEquals("020-33334444", company.getFax());
		assertEquals("广州市黄埔大道2号", company.getAddress());
		assertEquals("http://www.shunda.example", company.getWWW());
		assertEquals("零担 整车", company.getKeyWords());
		assertEquals("广州至华北专线", company.getBusienss());
		assertEquals("JY123", company.getJYNo());
		assertEquals("南京", company.getCity());
		assertEquals("玄武区", company.getTown());
		assertTrue(logon.getKeyID() > 0);
		assertEquals(logon.getKeyID(), company.getLogonFile());
	}

	@Test
	public void linesAddedEditedAndDeletedComeBackInTheNextLogin() throws Exception {
		MyInitInfo info = newUser();
		LineModel lines = info.getLineModel();
		LineInfo kept = addLine(lines, "广州-上海");
		LineInfo dropped = addLine(lines, "广州-成都");

		// Edited and deleted in the same session as added, as LineInfoDialog allows.
		kept.setState(GuiUtil.UPDATEOPERATION); // LineInfoDialog.update
		kept.setName("广州-上海快线");
		kept.setPrice("0.5元/公斤");
		kept.setLineState("暂停运营");
		kept.setState(GuiUtil.UPDATEOPERATION); // LineEditDialog.OK
		kept.upSave();

		// delItem takes the row out of the model and returns it; marking it for delete and saving
		// then removes it on the server.
		dropped = lines.delItem(lines.getFields().indexOf(dropped));
		dropped.setState(GuiUtil.DELETEOPERATION);
		dropped.upSave();

		lines = login(info.getAccount(), "pw").getLineModel();
		// Only the kept line comes back, carrying its edited values.
		assertEquals(1, lines.getRowCount());
		LineInfo line = lines.getField(0);
		assertEquals("广州-上海快线", line.getName());
		assertEquals("广州", line.getFormCitys());
		assertEquals("上海", line.getToCitys());
		assertEquals("0.5元/公斤", line.getPrice());
		assertEquals("暂停运营", line.getLineState());
		assertEquals(info.getCompanyID(), line.getCompanyID());
		assertNull(lines.getFieldID(0));
	}

	/** Adds a line as LineInfoDialog.add and LineEditDialog.OK do. */
	private static LineInfo addLine(LineModel lines, String name) throws Exception {
		LineInfo line = lines.addNew();
		line.setState(GuiUtil.UPDATEOPERATION);
		line.setName(name);
		// The cities are cut from the name: "广州-上海" gives "广州" from 0 to 2 and "上海" from 3 to 5,
		// so names must have two-character cities around a dash.
		line.setFormCitys(name.substring(0, 2));
		line.setToCitys(name.substring(3, 5));
		line.setMainCar("厢式车");
		line.setLngCart(3);
		line.setMainGoods("百货");
		line.setLineState("运营中");
		line.setState(GuiUtil.UPDATEOPERATION);
		line.upSave();
		// The row is also added to the model's fields, so later calls such as indexOf on getFields
		// can find it.
		lines.getFields().add(line);
		return line;
	}
}
