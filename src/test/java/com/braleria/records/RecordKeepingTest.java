/*
 * Tests that each record list of a company keeps what a user does to its rows: a row added with
 * addNew and upSave is stored, and setting the row's state to UPDATEOPERATION, STATECHANGE or
 * DELETEOPERATION before the next upSave updates, restates or deletes it. Every check opens a
 * fresh model for the same company, so it reads the stored rows rather than the list the test is
 * editing. The list the test edits stays open the whole test, and each row is taken back from it.
 * serve drives a server-side list model directly on a client model's request content, so reply
 * files can be compared.
 */
package com.braleria.records;

import static org.junit.Assert.assertEquals;

import com.braleria.ServerTestBase;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.IModule;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.BusinessItem;
import com.braleria.wmModel.ggModel.BusinessModel;
import com.braleria.wmModel.ggModel.CarBusiness;
import com.braleria.wmModel.ggModel.CarBusinessModel;
import com.braleria.wmModel.ggModel.GGItem;
import com.braleria.wmModel.ggModel.GGModel;
import com.braleria.wmModel.ggModel.GoodsItem;
import com.braleria.wmModel.ggModel.GoodsModel;
import com.braleria.wmModel.ggModel.StoreItem;
import com.braleria.wmModel.ggModel.StoreModel;
import com.braleria.wmModel.model.CarInfo;
import com.braleria.wmModel.model.CarModel;
import com.braleria.wmModel.mymodel.AddressList;
import com.braleria.wmModel.mymodel.AddressModel;
import com.braleria.wmServer.commodel.IServerModel;
import com.braleria.wmServer.model.SCarModel;
import com.braleria.wmServer.model.SGGModel;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The record keeping jobs, one test a list: within one opening of the list (as its *ModelDialog
 * keeps it) 新增 saves a new row, 修改 and 发布/取消发布 change it and 删除 removes it; each
 * step is checked by opening the list again. Each test starts with a new company, so its list
 * holds only the rows the test makes.
 */
public class RecordKeepingTest extends ServerTestBase {

	/** Opens a list as its dialog does: the model's upSave loads the company's rows. */
	private static <T extends IModule> T open(T model) throws Exception {
		// The generic return type lets callers keep the concrete model, so getField gives typed
		// rows without casts.
		model.upSave();
		return model;
	}

	/** Answers a list request on the server as SerCAModelPro does and returns its reply file. */
	private static String serve(IServerModel model, String content) throws Exception {
		// The request content is explained and the reply model attached before Save runs, and the
		// out file name is read only after Save.
		QQReturnModel reply = new QQReturnModel();
		model.explainContent(content);
		model.setReturnModel(reply);
		model.Save();
		return reply.getOutFileName();
	}

	@Test
	public void addressBook() throws Exception {
		// A new user brings a new company, so row counts of 1 and 0 below hold whatever other
		// tests have stored.
		int company = newUser().getCompanyID();
		AddressModel list = open(new AddressModel(company));
		AddressList item = list.addNew();
		String name = unique("联系人");
		item.setName(name);
		item.setMobile("13800000001");
		item.setPhone("020-1");
		item.upSave();
		// A second model, not list, is read here, so the row count comes from the stored rows
		// rather than the in-memory opening.
		AddressModel again = open(new AddressModel(company));
		assertEquals(1, again.getRowCount());
		assertEquals(name, again.getField(0).getName());

		// The same row object from the original opening is reused, as its dialog would; the state
		// set next makes upSave update it instead of adding another row.
		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setMobile("13900000002");
		item.upSave();
		assertEquals("13900000002", open(new AddressModel(company)).getField(0).getMobile());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		// After the delete the row is also dropped from the open list, so that opening matches
		// what is stored.
		list.remove(item);
		assertEquals(0, open(new AddressModel(company)).getRowCount());
	}

	/** Quotes, "&", "<" and line breaks in a text field come back as written. */
	@Test
	public void textComesBackAsWritten() throws Exception {
		int company = newUser().getCompanyID();
		AddressList item = open(new AddressModel(company)).addNew();
		// Quotes, ampersand, angle brackets and a line break together check that the text survives
		// both directions of the transfer unchanged.
		String info = "A&B \"物流\" <公司>\n第二行";
		item.setName(unique("联系人"));
		item.setMobile("13800000001");
		item.setPhone("020-1");
		item.setInfo(info);
		item.upSave();
		assertEquals(info, open(new AddressModel(company)).getField(0).getInfo());
	}

	@Test
	public void myVehicles() throws Exception {
		int company = newUser().getCompanyID();
		CarModel list = open(new CarModel(company));
		CarInfo item = list.addNew();
		String carNo = unique("粤A");
		item.setTypeCar("厢式车");
		item.setCarNo(carNo);
		item.setDrive("李四");
		item.setDriveMobile("13800000003");
		item.setDriveNo("440101199001011234");
		item.setOwnerMobile("13800000004");
		item.upSave();
		CarModel again = open(new CarModel(company));
		assertEquals(1, again.getRowCount());
		assertEquals(carNo, again.getField(0).getCarNo());
		// The owner's mobile is set only on this list's rows, so its round trip is checked
		// separately from the required fields.
		assertEquals("13800000004", again.getField(0).getOwnerMobile());

		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setDrive("王五");
		item.upSave();
		assertEquals("王五", open(new CarModel(company)).getField(0).getDrive());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		// Here the row is dropped by its index; the other lists use moveOut with the row object.
		list.moveOut(0);
		assertEquals(0, open(new CarModel(company)).getRowCount());
	}

	/** The vehicle list's reply leaves the reply file of the supply-and-demand list as it was. */
	@Test
	public void vehicleListHasItsOwnReplyFile() throws Exception {
		int company = newUser().getCompanyID();
		// A post is stored first so the supply-and-demand reply has content to compare.
		GGItem ad = open(new GGModel(company, 3)).addNew();
		ad.setTitle(unique("招租"));
		ad.upSave();
		// The reply file is read into a string before the vehicle list is served, since that file
		// may be written again by the next request.
		String adsFile = serve(new SGGModel(), new GGModel(company, 3).getContent());
		String ads = new String(Files.readAllBytes(Paths.get(adsFile)), "UTF-8");
		serve(new SCarModel(), new CarModel(company).getContent());
		// Equal text means serving the vehicle list did not overwrite the supply-and-demand reply.
		assertEquals(ads, new String(Files.readAllBytes(Paths.get(adsFile)), "UTF-8"));
	}

	@Test
	public void warehousePosts() throws Exception {
		int company = newUser().getCompanyID();
		StoreModel list = open(new StoreModel(company, 2));
		StoreItem item = list.addNew();
		String name = unique("仓库");
		item.setName(name);
		item.setTypeStore("冷库");
		item.setPrice("20");
		item.setCapability("500吨");
		item.setArea("1000");
		item.setAddress("广州市黄埔路2号");
		item.upSave();
		StoreModel again = open(new StoreModel(company, 2));
		assertEquals(1, again.getRowCount());
		assertEquals(name, again.getField(0).getName());
		// The second constructor argument splits one company's rows: the row saved under 2 is not
		// in the list opened with 1.
		assertEquals(0, open(new StoreModel(company, 1)).getRowCount());

		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setPrice("25");
		item.upSave();
		assertEquals("25", open(new StoreModel(company, 2)).getField(0).getPrice());

		// STATECHANGE stores only the new info state; the check reads it back after reopening.
		item.setState(GuiUtil.STATECHANGE);
		item.setInfoState("未知");
		item.upSave();
		assertEquals("未知", open(new StoreModel(company, 2)).getField(0).getInfoState());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		list.moveOut(item);
		assertEquals(0, open(new StoreModel(company, 2)).getRowCount());
	}

	@Test
	public void supplyAndDemandPosts() throws Exception {
		int company = newUser().getCompanyID();
		GGModel list = open(new GGModel(company, 3));
		GGItem item = list.addNew();
		String title = unique("招租");
		item.setTitle(title);
		item.setInfo("办公室出租");
		item.setPrice("3000");
		item.upSave();
		GGModel again = open(new GGModel(company, 3));
		assertEquals(1, again.getRowCount());
		assertEquals(title, again.getField(0).getTitle());
		// A post saved under 3 must not show in the same company's list opened with 2.
		assertEquals(0, open(new GGModel(company, 2)).getRowCount());

		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setPrice("3500");
		item.upSave();
		assertEquals("3500", open(new GGModel(company, 3)).getField(0).getPrice());

		item.setState(GuiUtil.STATECHANGE);
		item.setInfoState("未知");
		item.upSave();
		assertEquals("未知", open(new GGModel(company, 3)).getField(0).getInfoState());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		list.moveOut(item);
		assertEquals(0, open(new GGModel(company, 3)).getRowCount());
	}

	@Test
	public void usedCars() throws Exception {
		int company = newUser().getCompanyID();
		CarBusinessModel list = open(new CarBusinessModel(company, 2));
		CarBusiness item = list.addNew();
		String title = unique("卖车");
		item.setTitle(title);
		item.setTypeCar("轻型货车");
		item.setPrice("50000");
		item.setColor("白");
		item.setMileage("30000");
		// Region id, date and configuration are checked after reopening, each as its own
		// assertion.
		item.setRegionalID(6);
		item.setSPDate("2020-05-01");
		item.setCarConfig("空调");
		item.upSave();
		CarBusinessModel again = open(new CarBusinessModel(company, 2));
		assertEquals(1, again.getRowCount());
		assertEquals(title, again.getField(0).getTitle());
		assertEquals(6, again.getField(0).getRegionalID());
		assertEquals("2020-05-01", again.getField(0).getSPDate());
		assertEquals("空调", again.getField(0).getCarConfig());
		assertEquals(0, open(new CarBusinessModel(company, 1)).getRowCount());

		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setPrice("45000");
		item.upSave();
		again = open(new CarBusinessModel(company, 2));
		assertEquals("45000", again.getField(0).getPrice());
		// The region id is checked again after the update, so an update that sends only the
		// changed price must not clear it.
		assertEquals(6, again.getField(0).getRegionalID());

		item.setState(GuiUtil.STATECHANGE);
		item.setInfoState("未知");
		item.upSave();
		assertEquals("未知", open(new CarBusinessModel(company, 2)).getField(0).getInfoState());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		list.moveOut(item);
		assertEquals(0, open(new CarBusinessModel(company, 2)).getRowCount());
	}

	@Test
	public void products() throws Exception {
		int company = newUser().getCompanyID();
		GoodsModel list = open(new GoodsModel(company));
		GoodsItem item = list.addNew();
		String name = unique("托盘");
		item.setName(name);
		item.setInfo("木托盘");
		item.setPrice("80");
		item.upSave();
		GoodsModel again = open(new GoodsModel(company));
		assertEquals(1, again.getRowCount());
		assertEquals(name, again.getField(0).getName());

		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setPrice("90");
		item.upSave();
		assertEquals("90", open(new GoodsModel(company)).getField(0).getPrice());

		item.setState(GuiUtil.STATECHANGE);
		item.setInfoState("未知");
		item.upSave();
		assertEquals("未知", open(new GoodsModel(company)).getField(0).getInfoState());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		list.moveOut(item);
		assertEquals(0, open(new GoodsModel(company)).getRowCount());
	}

	@Test
	public void businessNews() throws Exception {
		int company = newUser().getCompanyID();
		BusinessModel list = open(new BusinessModel(company, 1));
		BusinessItem item = list.addNew();
		String name = unique("销售");
		item.setTypeGoods("运输服务");
		// Both the goods type text and its id are set before the first save.
		item.setTypeGoodsID(1);
		item.setName(name);
		item.setInfo("专线运输");
		item.upSave();
		BusinessModel again = open(new BusinessModel(company, 1));
		assertEquals(1, again.getRowCount());
		assertEquals(name, again.getField(0).getName());
		// The row saved under 1 must be absent from the list opened with 2.
		assertEquals(0, open(new BusinessModel(company, 2)).getRowCount());

		item = list.getField(0);
		item.setState(GuiUtil.UPDATEOPERATION);
		item.setInfo("冷链运输");
		item.upSave();
		assertEquals("冷链运输", open(new BusinessModel(company, 1)).getField(0).getInfo());

		item.setState(GuiUtil.STATECHANGE);
		item.setInfoState("未知");
		item.upSave();
		assertEquals("未知", open(new BusinessModel(company, 1)).getField(0).getInfoState());

		item.setState(GuiUtil.DELETEOPERATION);
		item.upSave();
		// As in the other lists, moveOut drops the deleted row from the opening before the final
		// count is read back.
		list.moveOut(item);
		assertEquals(0, open(new BusinessModel(company, 1)).getRowCount());
	}
}
