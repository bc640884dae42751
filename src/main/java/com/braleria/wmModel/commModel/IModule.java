package com.braleria.wmModel.commModel;

/**
* <p>Title: IModule</p>
* <p>Description: 保存上传类和文件操作标识</p>
 * <p>类定义序列化 ，通过 SgFiles进行上传数据和文件，在服务器端进行分发保存。</p>
 * <p>本接口定义了保存，和解析数据需要的成员</p>
 * <p>接口实现必须执行的顺序</p>
 * 
 * 	<p>1：上传文件</p>
 * 	<p>2：上传数据</p>
 * 	<p>3：执行返回值操作</p>
 * 	<p>4：服务器端实现操作文件的上传服务</p>
 *
*/
public interface IModule {

	/**
	 * 解析内容字符串，生成类内容
	 * @param value 内容
	 * @throws Exception
	 */
	public void explainContent(String value) throws Exception;

	/**
	 * 取得要保存的值
	 * @return XML形式类内容
	 */
	public String getContent();

	/**
	 * 获取文件名
	 * @return String
	 */
	public String getFileName();

	/**
	 * 操作文件，没有为空
	 * 新建“NEWOPERATION”，修改“UPDATEOPERATION”，删除“DELETEOPERATION”
	 */
	public String getFileOperation();

	/**
	 * 此表现在应该状态
	 * @return int
	 */
	public abstract int getState();

	/**
	 * 类类型，IModule
	 * @return String
	 */
	public String getTypeModel();

	/**
	 * 返回值
	 * @param returnModel QQReturnModel
	 * @throws Exception
	 */
	public void proReturnValue(QQReturnModel returnModel) throws Exception;

	/**
	 * 保存数据并上传
	 * @throws Exception
	 */
	public void upSave() throws Exception;

}
