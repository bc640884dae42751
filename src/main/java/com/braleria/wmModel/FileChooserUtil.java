/*
 * Opens a modal file-open dialog from inside either constructor and keeps the chosen path for
 * fileName(). Both constructors seed the JFileChooser the same way. The start directory is the
 * working directory unless a previous path with a parent directory is given; in that case the
 * parent becomes the start directory and the file is preselected. setFileChooser then installs one
 * filter chosen by m_isPicture and shows the dialog, blocking until the user closes it.
 */
package com.braleria.wmModel;

import com.braleria.model.Util.BundleData;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class FileChooserUtil {
    private JFileChooser fc;
    
    private String selectFileName;

   /**
    * 0 shows web-page files, 2 shows gif only, and any other positive value shows jpg, gif and
    * png; the boolean constructor only ever sets 0 or 1.
    */
   private int m_isPicture = 0; //是否图片类型文件
  /**
   * 构造函数
   * @param frame Component
   * @param isPicture boolean
   * @param file String
   */
  public FileChooserUtil(Component frame,boolean isPicture, String file) {
    if (isPicture)
      m_isPicture = 1;

      File lastFile = null;

      fc = new JFileChooser();
      String exName = "";
      if (file == null) {
          file = "";
      }
      // With no dot, lastIndexOf gives -1, so substring(0) keeps the whole string; for example,
      // "a/b.png" gives "png" and "" gives "".
      int index = file.lastIndexOf(".");

      exName = file.substring(index + 1);
      //过滤出非文件名称
      if (file.trim().length() < 5)
          file = "";
      // Paths shorter than five characters after trimming were cleared above, so "a.gif" (5) still
      // seeds the dialog but "a.jp" (4) does not.
      File startDir = new File(System.getProperty("user.dir"));

      if (null != file && file.trim().length() > 0) {
          try {
              //用上次文件夹名称
              lastFile = new File(file);

              // A bare name such as "pic.gif" has a null parent, so neither the start directory
              // nor the selection changes.
              if (lastFile != null && lastFile.getParent() != null) {
                  //显示上次文件
                  startDir = new File(lastFile.getParent());

                  fc.setSelectedFile(lastFile);
              }
          } catch (Exception ex) {
          }
      }

      // If the directory does not exist, the chooser keeps its own default directory.
      if (startDir.exists()) {
          fc.setCurrentDirectory(startDir);
      }

    // The dialog is shown here, so creating the object blocks the caller until the user closes it.
    setFileChooser(frame,lastFile,exName);

  }
  /**
   * 构造函数
   * @param frame Component
   * @param isPicture int
   * @param file String
   */
  public FileChooserUtil(Component frame,int isPicture, String file) {
    // Same steps as the boolean constructor, but the caller chooses the mode value directly,
    // including 2 for gif only.
    m_isPicture = isPicture;

      File lastFile = null;

      fc = new JFileChooser();
      String exName = "";
      if (file == null) {
          file = "";
      }
      int index = file.lastIndexOf(".");

      exName = file.substring(index + 1);
      //过滤出非文件名称
      if (file.trim().length() < 5)
          file = "";
      File startDir = new File(System.getProperty("user.dir"));

      if (null != file && file.trim().length() > 0) {
          try {
              //用上次文件夹名称
              lastFile = new File(file);

              if (lastFile != null && lastFile.getParent() != null) {
                  //显示上次文件
                  startDir = new File(lastFile.getParent());

                  fc.setSelectedFile(lastFile);
              }
          } catch (Exception ex) {
          }
      }

      if (startDir.exists()) {
          fc.setCurrentDirectory(startDir);
      }

    setFileChooser(frame,lastFile,exName);

  }
    /**
     * 显示文件名
     * @return String
     */
    public String fileName() {
        // Stays null if the dialog was cancelled or closed without approval.
        return selectFileName;
    }

    protected void finalize() throws Throwable {
        fc = null;
        selectFileName = null;
        super.finalize();
    }

    /**
     * 设置文件选择器类型
     * @param file File
     * @param exents String
     */
  private void setFileChooser(Component frame,File file,String exents){
     PictureFileFilter filter;
     if (m_isPicture > 0){
       //图片文件源头
       filter = new PictureFileFilter(
           new String[] {
           "jpg", "gif", "png"},
           BundleData.getString("请选择图片文件"));
       // Mode 2 replaces the image filter before installation, so only the gif filter is offered.
       if (m_isPicture == 2)
         filter = new PictureFileFilter(
             new String[] {
             "gif"},
             BundleData.getString("请选择ICON文件"));;

       fc.addChoosableFileFilter(filter);
       fc.setFileFilter(filter);

       //Add a custom file previewer.
       FilePreviewer fileViewer = new FilePreviewer(fc);
       // The previewer starts by showing the preselected file, when there is one.
       if (null!= file)
         fileViewer.loadImage(file);

       fc.setAccessory(fileViewer);
       fileViewer = null;

     }else{
       //非图片类型文件,只显示HTML文件
       filter = new PictureFileFilter(
           new String[]{"html","htm","mht","mhtml"},
           BundleData.getString("请选择网页文件"));
       fc.addChoosableFileFilter(filter);
       fc.setFileFilter(filter);
     }

    //Now that the GUI is ready, show it.
    int result = fc.showOpenDialog(frame);

    // Any result other than approval leaves selectFileName null.
    if (result == JFileChooser.APPROVE_OPTION) {
        selectFileName = fc.getSelectedFile().getPath();
    }
  }

}
