package com.braleria.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.braleria.ServerTestBase;
import com.braleria.wmModel.clientRun.ClientRunModel;
import com.braleria.wmModel.model.AGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.model.GoodsInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * The feed: a published post comes back in the ALLGOODSVEHICLE reply from the client's end row
 * (as ClientTaskManager asks for it), and among what a later login receives.
 */
public class FeedTest extends ServerTestBase {

	/** The row whose memo holds the text, or null. */
	private static AGoodsCart find(Vector rows, String text) {
		for (int i = 0; i < rows.size(); i++) {
			AGoodsCart row = (AGoodsCart) rows.get(i);
			if (row.getMemo().indexOf(text) > -1) {
				return row;
			}
		}
		return null;
	}

	/** One ALLGOODSVEHICLE request from the row number: the rows the reply brings. */
	private static Vector feed(int endRowNum) throws Exception {
		ClientRunModel model = new ClientRunModel();
		model.setEndRowNum(endRowNum);
		model.upSave();
		return model.getRows();
	}

	@Test
	public void publishedPostReachesTheFeedAndALaterLogin() throws Exception {
		MyInitInfo me = newUser();
		int endRowNum = me.getEndRowNum();
		// Text the reply files must carry as typed.
		String goods = unique("木材") + " \"A&B<1\"";
		GoodsInfo post = PostsTest.goodsPost(goods);
		post.upSave();
		String carNo = unique("粤A");
		PostsTest.vehiclePost(carNo, 1).upSave();

		// The server's timer takes new posts every 3 s.
		Vector rows = feed(endRowNum);
		for (int i = 0; i < 50 && (find(rows, goods) == null || find(rows, carNo) == null); i++) {
			Thread.sleep(200);
			rows = feed(endRowNum);
		}
		assertFalse(find(rows, carNo).isGoods());
		AGoodsCart row = find(rows, goods);
		assertNotNull(row);
		assertEquals(post.getMemo2(), row.getMemo());
		assertTrue(row.isGoods());
		assertEquals("广州", row.getCity());
		assertEquals(post.getFormLocation(), row.getFromCity());
		assertEquals("北京北京", row.getToCity());
		assertEquals("12345", row.getQQNo());
		// Asking from past the rows received brings none of them again.
		assertNull(find(feed(endRowNum + rows.size()), goods));

		// A later login: its start rows, then its first request from its own end row.
		MyInitInfo later = newUser();
		Vector seen = new Vector(ClientRunModel.getStartData());
		assertFalse(seen.isEmpty());
		seen.addAll(feed(later.getEndRowNum()));
		assertNotNull(find(seen, goods));
	}

	/** A reply file the server cannot write (here: its folder is gone) is an error, not a reply. */
	@Test
	public void aReplyFileThatCannotBeWrittenIsAnError() throws Exception {
		File dir = Files.createTempDirectory("wm").toFile();
		String file = new File(dir, "gone/Feed.obj").getPath();
		dir.delete();
		assertThrows(Exception.class, () -> new AGoodsCarModel().writerFile(file));
		assertThrows(Exception.class, () -> new MyInitInfo().writerFile(file));
	}

	/** A reply or data file whose XML names its DTD, beside it, is read. */
	@Test
	public void aFileNamingItsDtdIsRead() throws Exception {
		File dir = Files.createTempDirectory("wm").toFile();
		File dtd = new File(dir, "rows.dtd");
		File file = new File(dir, "rows.obj");
		Files.write(dtd.toPath(), "<!ELEMENT DATAS ANY>".getBytes("UTF-8"));
		Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<!DOCTYPE DATAS SYSTEM \"rows.dtd\"><DATAS><RowData AGoodsCart=\"idkey=7\" />"
				+ "<RowData LineInfo=\"idLine=8\" /></DATAS>").getBytes("UTF-8"));
		AGoodsCarModel rows = new AGoodsCarModel();
		rows.explainFile(file.getPath());
		MyInitInfo login = new MyInitInfo();
		login.explainFile(file.getPath());
		file.delete();
		dtd.delete();
		dir.delete();
		assertEquals(7, rows.getField(0).getKeyID());
		assertEquals(8, login.getLineModel().getField(0).getLineID());
	}
}
