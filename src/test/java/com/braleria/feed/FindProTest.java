package com.braleria.feed;

import static org.junit.Assert.assertEquals;

import com.braleria.ServerTestBase;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.clientPro.FindItem;
import com.braleria.wmModel.commModel.FindPro;
import com.braleria.wmModel.model.AFilterGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The searches of ViewMenu, each through the FindPro call it makes, over feed rows built as the
 * server's feed builds them (city: the poster's company city; from and to: the post's places,
 * province, city and town run together; memo: the post's text). The user's company is in 广州.
 */
public class FindProTest extends ServerTestBase {

	private Vector m_rows = new Vector();

	private void add(int key, boolean isGoods, boolean isLong, String city, String from, String to,
			String what) {
		String memo = from + "--->" + to + "，" + what;
		m_rows.add(new AGoodsCart(key, isGoods, memo, "12345", city, isLong, 1, to, from));
	}

	@Before
	public void rows() {
		add(1, true, true, "广州", "广东广州天河区", "北京北京", "有钢材普货");
		add(2, true, false, "深圳", "广东深圳福田区", "江苏南京", "有木材普货");
		add(3, true, false, "南京", "江苏南京玄武区", "广东广州荔湾区", "有钢材普货");
		add(4, false, true, "广州", "广东广州", "江苏苏州", "有1辆普通车9.6米车，求普货");
		add(5, false, false, "南京", "江苏南京玄武区", "广东广州天河区", "有1辆厢式车车，求木材");
		GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().setCity("广州");
	}

	private static List<Integer> keys(Vector rows) {
		List<Integer> keys = new ArrayList<Integer>();
		for (int i = 0; i < rows.size(); i++) {
			keys.add(((AGoodsCart) rows.get(i)).getKeyID());
		}
		return keys;
	}

	private static List<Integer> list(Integer... keys) {
		return Arrays.asList(keys);
	}

	/** 全部货源信息, 全部车源信息. */
	@Test
	public void goodsOrVehicles() {
		assertEquals(list(1, 2, 3), keys(FindPro.getAllGoods(m_rows)));
		assertEquals(list(4, 5), keys(FindPro.getAllCar(m_rows)));
	}

	/** 全部长期, 长期货源, 长期车源. */
	@Test
	public void longTerm() {
		assertEquals(list(1, 4), keys(FindPro.getAllLong(m_rows)));
		assertEquals(list(1), keys(FindPro.getAllLong(m_rows, true)));
		assertEquals(list(4), keys(FindPro.getAllLong(m_rows, false)));
	}

	/** 本地信息, 本地货源, 本地车源: posted from the company's city. */
	@Test
	public void local() {
		assertEquals(list(1, 4), keys(FindPro.getAllLocation(m_rows)));
		assertEquals(list(1), keys(FindPro.getAllLocation(m_rows, true)));
		assertEquals(list(4), keys(FindPro.getAllLocation(m_rows, false)));
	}

	/** 到达本地: vehicles bound for the company's city. */
	@Test
	public void arriving() {
		assertEquals(list(5), keys(FindPro.getAllLocationArrib(m_rows)));
	}

	/** 专线匹配: posts naming a city of the user's line; a changed line is searched at once. */
	@Test
	public void lineMatch() {
		MyInitInfo me = GuiInitValue.getMyObject().getMyInitInfo();
		me.getLineModel().getFields().clear();
		me.getLineModel().addField(1, 0, 0, "深南线", "深圳", "南京", "", 0, "", "", "", "", "");
		me.getLineModel().addField(2, 0, 0, "苏京线", "苏州", "北京", "", 0, "", "", "", "", "");
		me.getMyInfo().setLineID(1);
		assertEquals(list(2, 3, 5), keys(FindPro.getAllGoodsLine(m_rows)));
		// MyInfoDialog changes the line
		me.getMyInfo().setLineID(2);
		assertEquals(list(1, 4), keys(FindPro.getAllGoodsLine(m_rows)));
		me.getMyInfo().setLineID(0);
		assertEquals(list(), keys(FindPro.getAllGoodsLine(m_rows)));
	}

	/** 综合搜索: any of the names picked, joined by "," (or "，"), in the post's text. */
	@Test
	public void keywords() {
		assertEquals(list(1, 3), keys(FindPro.getAllGoodsVeicle(m_rows, "钢材")));
		assertEquals(list(1, 3, 5), keys(FindPro.getAllGoodsVeicle(m_rows, "钢材,厢式车")));
		assertEquals(list(1, 3, 5), keys(FindPro.getAllGoodsVeicle(m_rows, "钢材，厢式车")));
	}

	/**
	 * 高级搜索 and the saved 查询方式1/2: start places, destinations and keywords (a blank one
	 * takes every row) and the kind (null: both), as ViewMenu passes a FindItem's values.
	 */
	@Test
	public void advancedSearch() {
		assertEquals(list(1, 2, 3, 4, 5), keys(find("", "", "", null)));
		assertEquals(list(1, 2, 4), keys(find("广州,深圳", "", "", null)));
		assertEquals(list(1), keys(find("天河区", "", "", null)));
		assertEquals(list(3, 5), keys(find("", "广州", "", null)));
		assertEquals(list(3), keys(find("", "广州", "", Boolean.TRUE)));
		assertEquals(list(5), keys(find("", "广州", "", Boolean.FALSE)));
		assertEquals(list(3), keys(find("南京", "", "钢材", null)));
		assertEquals(list(1), keys(find("", "北京", "钢材", null)));
		assertEquals(list(), keys(find("深圳", "北京", "", null)));
	}

	private Vector find(String starts, String tos, String keys, Boolean isGoods) {
		FindItem item = new FindItem();
		item.setStarts(starts);
		item.setTos(tos);
		item.setKeys(keys);
		item.setGoods(isGoods);
		return FindPro.getAllGoodsVeicle(m_rows, item.getStarts(), item.getTos(), item.getKeys(),
				item.isGoods());
	}

	/** The tool bar's city filter: posted from the city typed; a blank one shows every row. */
	@Test
	public void cityFilter() {
		assertEquals(list(2), keys(FindPro.getAllLocation(m_rows, "深圳")));
		assertEquals(list(1, 2, 3, 4, 5), keys(FindPro.getAllLocation(m_rows, "")));
	}

	/** The results table (ClientMain's AFilterGoodsCarModel) shows the rows added to it. */
	@Test
	public void resultsTableShowsAddedRows() {
		AFilterGoodsCarModel table = new AFilterGoodsCarModel();
		table.addField(6, true, "有钢材普货", "12345", "广州", false, 1, "北京北京", "广东广州");
		assertEquals(1, table.getRowCount());
	}

	/** Search results shown again, after the filter of repeated posts was on and off. */
	@Test
	public void resultsTableShownAgainKeepsItsRows() {
		AFilterGoodsCarModel table = new AFilterGoodsCarModel();
		table.setDataVector(m_rows);
		table.filterRep(true);
		table.filterRep(false);
		table.setDataVector(m_rows);
		assertEquals(5, table.getRowCount());
		assertEquals(5, m_rows.size());
	}

	/** New results shown while the filter of repeated posts is on can be filtered again. */
	@Test
	public void resultsTableFiltersNewRows() {
		AFilterGoodsCarModel table = new AFilterGoodsCarModel();
		table.filterRep(true);
		add(1, true, true, "广州", "广东广州天河区", "北京北京", "有钢材普货");
		table.setDataVector(m_rows);
		table.filterRep(true);
		assertEquals(5, table.getRowCount());
	}
}
