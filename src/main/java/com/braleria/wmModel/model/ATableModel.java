/*
 * Swing table model that loads and saves its data as XML files with a DATAS root and RowData
 * elements. explainFile parses a file with the Xerces DOM parser and walks the tree, handing each
 * RowData element's attributes to readField. writerFile writes the XML header and root tags and
 * lets saveData emit the rows, for example through saveOneRowData. readField and saveData do
 * nothing here, so subclasses decide which attributes a row carries and how rows enter the table.
 */
package com.braleria.wmModel.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URL;

import javax.swing.table.DefaultTableModel;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *
 * <p>标题: ATableModel</p>
 * <p>描述: 表格模型类</p>
 */
public class ATableModel
    extends DefaultTableModel
    implements Serializable {
  public ATableModel() {
  }

  /**
   * Tells attached JTables that every row may have changed; call it after loading data.
   */
  public void ChangeTableModel() {
    fireTableDataChanged();
  }

  /**
   * A missing file returns without error and leaves the model unchanged. Parse and I/O errors are
   * rethrown to the caller.
   */
  public void explainFile(String fileName) throws Exception{
    File file = new File(fileName);
    if (!file.exists()) {
      return;
    }
    try {
      DOMParser parser = new DOMParser();
      // Looks up a DTD by its bare file name on the classpath instead of at the system id's
      // location. Returning null lets the parser fall back to its default handling of the system
      // id.
      parser.setEntityResolver(new EntityResolver(){
        public InputSource resolveEntity(String publicId,
                         String systemId) throws SAXException, IOException {
          InputSource inputSource = null;

          if (systemId != null) {
            // For example, a system id ending in /rows.dtd looks up the resource rows.dtd.
            String dtd = systemId.substring(systemId.lastIndexOf("/") + 1); // the DTD's file name
            //得到classloader
            ClassLoader classLoader = getClass().getClassLoader();
            URL url = null;

            //得到该类的classloader来装入DTD资源
            if (classLoader != null) {
              url = classLoader.getResource(dtd);

              //如果资源不存在，只有运用默认的classloader来装入
              if (url == null) {
                classLoader = getClass().getClassLoader();
              }
            }

            //装入资源
            InputStream is = classLoader.getResourceAsStream(dtd);

            if (is != null) {
              //包装成IS  reader类

              InputStreamReader isr = new InputStreamReader(is);

              inputSource = new InputSource(isr);
            }
          }

          return inputSource;
        }
       }
      );
      String f = "";
      if (null == file || null == file.toURI()) {
        return;
      }
      else {
        f = file.toURI().toString();
        parser.parse(f);
        Document document = parser.getDocument();
        traverse(document.getDocumentElement());
      }
    }
    catch (IOException e) { //文件未找到
      throw e;
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Hook called once for each RowData element, with that element's attributes; it is empty here.
   */
  protected void readField(NamedNodeMap nnm) {

  }
  /**
   * Depth-first walk over every node. The DATAS element itself is passed over, but its children
   * are still visited. Each RowData element, at any depth, triggers one readField call, in
   * document order.
   */
  private void traverse(Node node) {
    if (node.getNodeType() == Node.ELEMENT_NODE &&
        node.getNodeName().equals("DATAS")) {
      //根节点不处理
    }
    else {
      if (node.getNodeType() == Node.ELEMENT_NODE &&
          node.getNodeName().equals("RowData")) {
        NamedNodeMap nnm = node.getAttributes();
        readField(nnm);
      }
    }

    //得到所有子节点
    NodeList children = node.getChildNodes();

    if (children != null) {
      //遍历所有子节点
      for (int i = 0; i < children.getLength(); i++) {
        traverse(children.item(i));
      }
    }
  }

 /**
  * Writes an XML file with a DATAS root and rows from saveData, replacing any existing content.
  * A failed write (no such folder, a full disk, saveData throwing) is passed to the caller.
  */
 public void writerFile(String fileName) throws Exception {
   File file = new File(fileName);
   java.io.PrintWriter pw = null;
   String encoding = "";
   try {
     String fileencoding = "UTF-8";
     // encoding is empty at this point, so this branch is taken: the writer uses UTF-8 and the
     // header declares encoding="UTF-8".
     if (encoding == null || encoding.trim().equals("")) {
       encoding = "UTF-8";
     }
     else {
       fileencoding = encoding;
       if (fileencoding.equalsIgnoreCase("UTF-8")) {
         fileencoding = "UTF8";
       }
     }
     if (!file.exists()) {
       file.createNewFile();
     }
     String aFilename = file.getAbsolutePath();
     // FileOutputStream truncates an existing file, so the old content is lost even if saveData
     // fails afterwards.
     pw = new java.io.PrintWriter(new OutputStreamWriter(new FileOutputStream(aFilename),
         fileencoding));
     pw.print("<?xml version=\"1.0\"");
     if (encoding != null && encoding.length() > 0) {
       pw.print(new StringBuffer(" encoding=\"").append(encoding).append("\" "));
     }
     pw.println(" ?>");
     pw.println("<DATAS>");
     // Subclasses write their rows here, between the root tags.
     saveData(pw);
     pw.println("</DATAS>");
     pw.flush();
     pw.close();
     // PrintWriter keeps its write errors to itself
     if (pw.checkError()) {
       throw new IOException(aFilename);
     }
     pw = null;
   }
   catch (Exception ex) {
     pw = null;
     throw ex;
   }
   catch (Throwable e) {
     pw = null;
     throw e;
   }
 }
 /**
  * Hook for writing row elements; being empty here, it leaves an empty DATAS element.
  */
 protected void saveData(java.io.PrintWriter pw) {
 }

 /**
  * Writes one RowData element with a single attribute.
  */
 public static void saveOneRowData(String attrName, String attrValue, PrintWriter pw) {
   // & is replaced first so that the entities added by the later replacements are not escaped
   // again. Example: name v and value a"b<c print a tab, then <RowData v="a&quot;b&lt;c" />.
   // attrValue must not be null, since replace is called on it.
   pw.print("	<RowData ");
   // 转义: a post, record or profile field with & " < or a line break must not break the whole file
   attrValue = attrValue.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
       .replace("\r", "&#13;").replace("\n", "&#10;");
   pw.print(new StringBuffer().append(attrName).append("=\"").append(attrValue).
            append("\" ").toString());
   pw.println("/>");
 }

}
