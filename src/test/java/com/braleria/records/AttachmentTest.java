package com.braleria.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.braleria.ServerTestBase;
import com.braleria.wmClient.element.ImageEdit;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ImageAndFile;
import com.braleria.wmModel.clientPro.ClientProModel;
import com.braleria.wmModel.model.CarInfo;
import com.braleria.wmModel.model.CarModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Photos and documents (ImageAndFile): uploaded to the server, kept in au_image, downloaded by
 * their id as the edit dialogs' ImageEdit and FileEdit do.
 */
public class AttachmentTest extends ServerTestBase {

	/** A local file with the given bytes, as the user would choose it. */
	private static File localFile(String name, byte[] bytes) throws Exception {
		File dir = Files.createTempDirectory("wm").toFile();
		File file = new File(dir, name);
		Files.write(file.toPath(), bytes);
		dir.deleteOnExit();
		file.deleteOnExit();
		return file;
	}

	/** Downloads the attachment by its id, as an editor given the record's column value does. */
	private static ImageAndFile download(int id) {
		ImageAndFile file = new ImageAndFile("PHOTOFILEID", "WM_MYCARLIB", true);
		file.setValue(id);
		file.getLoadFileUrl();
		return file;
	}

	private static byte[] bytes(ImageAndFile file) throws Exception {
		File local = new File(file.getfileUrl());
		assertTrue(local.isFile());
		return Files.readAllBytes(local.toPath());
	}

	/** Uploads a new file through the editor's ImageAndFile as a record save does (its id is set). */
	private static void upload(ImageAndFile file, String name, byte[] bytes) throws Exception {
		file.setFileUrl(localFile(name, bytes).getAbsolutePath());
		file.setFileOperaiton(ClientProModel.fileUp);
		file.upSave();
	}

	/** A new vehicle record of the company, with the fields the server asks for. */
	private static CarInfo newCar(CarModel list) {
		CarInfo item = list.addNew();
		item.setTypeCar("厢式车");
		item.setCarNo(unique("粤B"));
		item.setDrive("李四");
		item.setDriveMobile("13800000005");
		item.setDriveNo("440101199001011234");
		return item;
	}

	/** A photo chosen for a stored record that is otherwise unchanged is kept with it. */
	@Test
	public void photoAddedToAStoredRecordIsKept() throws Exception {
		int company = newUser().getCompanyID();
		CarModel list = new CarModel(company);
		list.upSave();
		newCar(list).upSave();
		list = new CarModel(company);
		list.upSave();
		CarInfo item = list.getField(0);
		ImageAndFile photo = new ImageAndFile("PHOTOFILEID", "WM_MYCARLIB", true);
		photo.setFileUrl(localFile("car.jpg", unique("照片").getBytes("UTF-8")).getAbsolutePath());
		item.addSaveBeforeObj(photo);
		item.upSave();

		list = new CarModel(company);
		list.upSave();
		assertEquals(photo.getKeyID(), list.getField(0).getPhontoFile());
	}

	/** A photo whose upload fails (the connection drops) fails the record's save. */
	@Test
	public void failedPhotoUploadFailsTheRecordSave() throws Exception {
		CarModel list = new CarModel(newUser().getCompanyID());
		list.upSave();
		CarInfo item = newCar(list);
		ImageAndFile photo = new ImageAndFile("PHOTOFILEID", "WM_MYCARLIB", true) {
			public void upSave() throws Exception {
				throw new ConnectException("Connection refused");
			}
		};
		photo.setFileUrl(localFile("car.jpg", unique("照片").getBytes("UTF-8")).getAbsolutePath());
		item.addSaveBeforeObj(photo);
		try {
			item.upSave();
			fail("the record was saved without its photo");
		} catch (ConnectException expected) {
		}
		assertEquals(GuiUtil.NEWOPERATION, item.getState());
	}

	/**
	 * Two documents uploaded one after the other through the same editor (保存并继续 loads the new
	 * record's 0 into it) each get their own file and come back whole.
	 */
	@Test
	public void uploadThenDownloadGivesTheSameBytes() throws Exception {
		byte[] first = unique("文件一").getBytes("UTF-8");
		byte[] second = unique("文件二").getBytes("UTF-8");
		ImageAndFile edit = new ImageAndFile("INFOFILEID", "WM_ADVERTISING", false);
		upload(edit, "说明.txt", first);
		int one = edit.getKeyID();
		edit.setValue(0);
		upload(edit, "说明2.htm", second);
		int two = edit.getKeyID();
		assertTrue(one > 0);
		assertTrue(two != one);

		ImageAndFile down = new ImageAndFile("INFOFILEID", "WM_ADVERTISING", false);
		down.setValue(one);
		String local = down.getLoadFileUrl();
		assertTrue(local.startsWith(GuiUtil.getUserTempDir()));
		assertTrue(local.endsWith("说明.txt"));
		assertArrayEquals(first, Files.readAllBytes(new File(local).toPath()));
		down.setValue(two);
		assertArrayEquals(second, Files.readAllBytes(new File(down.getLoadFileUrl()).toPath()));
	}

	/** A document cleared after its download failed (the connection dropped) is removed. */
	@Test
	public void documentClearedAfterAFailedDownloadIsRemoved() throws Exception {
		ImageAndFile edit = new ImageAndFile("INFOFILEID", "WM_ADVERTISING", false);
		upload(edit, "说明.txt", unique("文件").getBytes("UTF-8"));
		int id = edit.getKeyID();
		ImageAndFile shown = new ImageAndFile("INFOFILEID", "WM_ADVERTISING", false) {
			private boolean m_first = true;

			public void upSave() throws Exception {
				if (m_first) {
					m_first = false;
					throw new ConnectException("Connection refused");
				}
				super.upSave();
			}
		};
		shown.setValue(id);
		assertEquals("", shown.getLoadFileUrl());
		shown.setKeyValue(0);
		shown.upSave();
		assertEquals("", download(id).getfileUrl());
	}

	/**
	 * A photo chosen for a new vehicle is saved with it and comes back by the record's id; a
	 * photo chosen in its place later, once the record was opened again, replaces it; clearing
	 * it (ImageEdit's ClearFile) removes it.
	 */
	@Test
	public void photoSavedWithARecordReplacedAndCleared() throws Exception {
		int company = newUser().getCompanyID();
		CarModel list = new CarModel(company);
		list.upSave();
		CarInfo item = newCar(list);
		byte[] first = unique("照片一").getBytes("UTF-8");
		ImageAndFile photo = new ImageAndFile("PHOTOFILEID", "WM_MYCARLIB", true);
		photo.setFileUrl(localFile("car.jpg", first).getAbsolutePath());
		item.addSaveBeforeObj(photo);
		item.upSave();

		list = new CarModel(company);
		list.upSave();
		item = list.getField(0);
		int id = item.getPhontoFile();
		assertTrue(id > 0);
		ImageAndFile shown = download(id);
		assertArrayEquals(first, bytes(shown));

		byte[] second = unique("照片二").getBytes("UTF-8");
		item.setState(GuiUtil.UPDATEOPERATION);
		item.addSaveBeforeObj(shown);
		shown.setFileUrl(localFile("car2.jpg", second).getAbsolutePath());
		item.upSave();

		list = new CarModel(company);
		list.upSave();
		item = list.getField(0);
		assertEquals(id, item.getPhontoFile());
		shown = download(id);
		assertArrayEquals(second, bytes(shown));

		item.setState(GuiUtil.UPDATEOPERATION);
		item.addSaveBeforeObj(shown);
		shown.setKeyValue(0);
		item.upSave();
		list = new CarModel(company);
		list.upSave();
		assertEquals(0, list.getField(0).getPhontoFile());
		assertEquals("", download(id).getfileUrl());
	}

	/**
	 * A chosen photo whose bytes are no image (a broken download named car.jpg) paints as an empty
	 * button instead of failing on every paint.
	 */
	@Test
	public void undecodablePhotoPaintsEmpty() throws Exception {
		ImageEdit edit = new ImageEdit("WM_MYCARLIB", "PHOTOFILEID");
		((ImageAndFile) edit.getValue()).setFileUrl(
				localFile("car.jpg", "no image".getBytes("UTF-8")).getAbsolutePath());
		edit.setSize(300, 200);
		edit.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics());
		assertEquals("", edit.getText());
	}
}
