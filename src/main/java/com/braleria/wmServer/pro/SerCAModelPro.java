/*
 * Handles one client request on an accepted socket: it reads a header string and a body string,
 * picks a server model by the header's type, lets that model parse the body, optionally receives
 * an uploaded file for it, and calls its Save. A QQReturnModel carrying the client's IP collects
 * the result. Once both strings are read, endPro writes that result back from a finally block, may
 * then stream a file to the client, and closes the streams. The input stream arrives already
 * positioned after the type marker, and ServerPro creates one instance per connection.
 */
package com.braleria.wmServer.pro;

import com.braleria.wmModel.clientPro.ClientProModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmServer.commodel.IServerModel;
import com.braleria.wmServer.model.SAddressList;
import com.braleria.wmServer.model.SAddressModel;
import com.braleria.wmServer.model.SBusinessItem;
import com.braleria.wmServer.model.SBusinessModel;
import com.braleria.wmServer.model.SCarBusiness;
import com.braleria.wmServer.model.SCarBusinessModel;
import com.braleria.wmServer.model.SCarInfo;
import com.braleria.wmServer.model.SCarModel;
import com.braleria.wmServer.model.SGGItem;
import com.braleria.wmServer.model.SGGModel;
import com.braleria.wmServer.model.SGoodsInfo;
import com.braleria.wmServer.model.SGoodsItem;
import com.braleria.wmServer.model.SGoodsModel;
import com.braleria.wmServer.model.SGoodsVehicleState;
import com.braleria.wmServer.model.SMyGoodsVehicle;
import com.braleria.wmServer.model.SMyGoodsVehicleModel;
import com.braleria.wmServer.model.SStoreItem;
import com.braleria.wmServer.model.SStoreModel;
import com.braleria.wmServer.model.SVehiceInfo;
import com.braleria.wmServer.mymodel.SCompanyInfo;
import com.braleria.wmServer.mymodel.SImageAndFile;
import com.braleria.wmServer.mymodel.SInitInfo;
import com.braleria.wmServer.mymodel.SLineInfo;
import com.braleria.wmServer.mymodel.SMyInfo;
import com.braleria.wmServer.mymodel.SMyInitInfo;
import com.braleria.wmServer.mymodel.SRegInfo;
import com.braleria.wmServer.runmodel.SFClientLoadData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class SerCAModelPro {

	/**
	 * Connected client socket; its streams carry both the reply and any file transfer.
	 */
	protected Socket m_socket = null;
	/**
	 * Reply stream, created over the socket output in Process, fileIn and outFileRun.
	 */
	private DataOutputStream output;
	/**
	 * Request stream shared with the caller, so bytes already buffered from the socket are still
	 * read here.
	 */
	private DataInputStream input;
	private DataOutputStream fileOutput;

	/**
	 * The stream must be the same DataInputStream that read the type marker, because its buffer
	 * may already hold the header and body strings that follow.
	 */
	public SerCAModelPro(Socket sc, DataInputStream in) {
		m_socket = sc;
		input = in;
	}

	public void Process() throws Exception {
		String content;
		// The first string is the request header; ClientProModel parses the model type, state and
		// file operation from it.
		content = input.readUTF();
		ClientProModel clientModel = new ClientProModel();
		clientModel.explainContent(content);
		// The second string is the body, read before dispatch so that each branch can hand it to
		// its model's explainContent.
		content = input.readUTF();
		QQReturnModel qqmodel = new QQReturnModel();
		InetAddress addr = m_socket.getInetAddress();
		// The client's IP goes into the reply model, which each model receives through
		// setReturnModel.
		qqmodel.setCurIP(addr.getHostAddress());
		try {
			output = new DataOutputStream(m_socket.getOutputStream());
			String type = clientModel.getTypeModel();
			IServerModel sermodel = null;
			// Type matching ignores case and the first equal constant wins; every branch creates a
			// model, feeds it the body and copies the header's state.
			if (type.equalsIgnoreCase(QQConstant.LOGIN)) {
				sermodel = new SMyInitInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.REGUSER)) {
				sermodel = new SRegInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.MYINFO)) {// 我的信息
				sermodel = new SMyInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.COMPANYINFO)) {// 企业信息
				sermodel = new SCompanyInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.INITDATA)) {
				sermodel = new SInitInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.LINEINFO)) {
				sermodel = new SLineInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.GOODSINFO)) {
				sermodel = new SGoodsInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.VEHICLEINFO)) {
				sermodel = new SVehiceInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.MYGOODSVEHICLEMODEL)) {
				sermodel = new SMyGoodsVehicleModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.MYGOODSVEHICLE)) {
				sermodel = new SMyGoodsVehicle();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.ALLGOODSVEHICLE)) {
				sermodel = new SFClientLoadData();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.GOODSVEHICLESTATE)) {
				sermodel = new SGoodsVehicleState();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.SGGItem)) {
				sermodel = new SGGItem();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.SGGmodel)) {
				sermodel = new SGGModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.StoreItem)) {
				sermodel = new SStoreItem();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.SStoreModel)) {
				sermodel = new SStoreModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.CarBusiness)) {
				sermodel = new SCarBusiness();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.CarBusinessModel)) {
				sermodel = new SCarBusinessModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.GoodsItem)) {
				sermodel = new SGoodsItem();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase("GoodsModel")) {
				sermodel = new SGoodsModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.BusinessItem)) {
				sermodel = new SBusinessItem();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.BusinessModel)) {
				sermodel = new SBusinessModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.CarInfo)) {
				sermodel = new SCarInfo();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.CarModel)) {
				sermodel = new SCarModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.ADDRESSLIST)) {
				sermodel = new SAddressList();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.AddressModel)) {
				sermodel = new SAddressModel();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			} else if (type.equalsIgnoreCase(QQConstant.ImageAndFile)) {
				sermodel = new SImageAndFile();
				sermodel.explainContent(content);
				sermodel.setState(clientModel.getState());
			}
			// An upload follows the two strings on the same stream, so it is stored at the model's
			// save path before Save runs.
			if (clientModel.getFileOperation().equalsIgnoreCase(
					ClientProModel.fileUp)) {
				fileIn(sermodel.getSaveFileName());
			}
			// The shared reply model is attached before Save, so whatever Save records in it is
			// part of what endPro sends.
			sermodel.setReturnModel(qqmodel);
			sermodel.Save();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Errors become return number 1 with the exception message; the return still runs the
			// finally block, so this error reply is sent as well.
			qqmodel.setReturnNo(1);
			qqmodel.setErrorMessage(ex.getLocalizedMessage());
			return;
		} finally {
			endPro(qqmodel);
		}
	}

	/**
	 * Closes the file, input and output streams in that order and only prints any failure; closing
	 * a socket's streams also closes the socket.
	 */
	private void closeSocket() {
		try {
			if (fileOutput != null)
				fileOutput.close();
			if (input != null)
				input.close();
			if (output != null)
				output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The reply goes first as one UTF string; a non-blank out file name then triggers a
	 * length-prefixed file download, and only after that are the streams closed.
	 */
	private void endPro(QQReturnModel qqmodel) throws Exception {
		output.writeUTF(qqmodel.getContent());
		output.flush();
		if (qqmodel.getOutFileName().trim().length() != 0) {
			outFileRun(qqmodel.getOutFileName());
		}
		closeSocket();
	}

	/**
	 * Receives an upload framed as an 8-byte length followed by raw bytes, copying them to
	 * filePath in reads of up to 1 MiB.
	 */
	private void fileIn(String filePath) throws Exception {
		output = new DataOutputStream(m_socket.getOutputStream());
		DataOutputStream fileOutput = new DataOutputStream(new BufferedOutputStream(
				new BufferedOutputStream(new FileOutputStream(filePath))));
		byte[] buf = new byte[1024 * 1024];
		int byteRead = 0;
		// The announced length is read from the same buffered input that held the header and body.
		long passedlen = input.readLong();
		long readLen = 0;
		if (input != null) {
			while ((byteRead = input.read(buf)) != -1) {
				readLen += byteRead;
				fileOutput.write(buf, 0, byteRead);
				// Stops once the running count equals the announced length. For 2,500,000 bytes
				// arriving as 1,048,576, 1,048,576 and 402,848, the third read ends the loop;
				// otherwise the loop runs until the stream ends.
				if (passedlen == readLen) {
					break;
				}
			}
			fileOutput.flush();
			fileOutput.close();
		}
		fileOutput = null;
	}

	/**
	 * Sends fileName to the client as an 8-byte length followed by the file bytes in chunks of up
	 * to 1 MiB, the same framing that fileIn reads for uploads.
	 */
	private void outFileRun(String fileName) throws Exception {
		File file = new File(fileName);
		long fileLen = file.length();
		input = new DataInputStream(new BufferedInputStream(
				m_socket.getInputStream()));
		output = new DataOutputStream(m_socket.getOutputStream());
		DataInputStream fileInput = null;
		fileInput = new DataInputStream(new BufferedInputStream(
				new BufferedInputStream(new FileInputStream(fileName))));
		byte[] buf = new byte[1024 * 1024];
		int byteRead = 0;
		double passedlen = 0;
		// The length is written and flushed before any file content.
		output.writeLong(fileLen);
		output.flush();
		if (fileInput != null) {
			while ((byteRead = fileInput.read(buf)) != -1) {
				passedlen += byteRead;
				output.write(buf, 0, byteRead);
			}
		}
		try {
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The file stream is closed whether or not the final flush fails; the socket streams
			// are left for closeSocket.
			fileInput.close();
			fileInput = null;
		}
	}

}
