/*
 * Declares the methods each server-side model offers: Save, a content parser, setters for state
 * and return model, and a save-file name.
 */
package com.braleria.wmServer.commodel;

import com.braleria.wmModel.commModel.QQReturnModel;

public interface IServerModel  {
    public void Save() throws Exception;
    public void explainContent(String content) throws Exception;
    public void setState(int state);
    public void setReturnModel(QQReturnModel model);
    public String getSaveFileName();
}
