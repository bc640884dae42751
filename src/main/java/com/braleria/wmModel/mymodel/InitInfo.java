/*
 * Collects start-up data in one object: a title and a site string carried in its own content
 * string, plus six lists of menu, goods type, parameter, region, image and key field items. The
 * constructor creates all six lists empty. proReturnValue passes the input file name of a
 * QQReturnModel to the inherited explainFile. readField turns one attribute into an item and
 * appends it to the list that the attribute's name selects.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

import java.io.Serializable;

import org.w3c.dom.NamedNodeMap;

public class InitInfo extends CAModel implements Serializable{
	protected String m_title;
        protected String m_xhWWW;
	protected WmMenuModel m_menuModel;
	protected GoodsTypeModel m_goodsTypeModel;
	protected ParaModel m_paraModel;
	protected RegionalModel m_regionalModel;
	protected ImageDefModel m_iamgeDefModel;
	protected KeyFieldModel m_keyFieldModel;
	
	public InitInfo(){
		m_menuModel = new WmMenuModel();
		m_goodsTypeModel = new GoodsTypeModel();
		m_paraModel = new ParaModel();
		m_regionalModel = new RegionalModel();
		m_iamgeDefModel = new ImageDefModel();
		m_keyFieldModel = new KeyFieldModel();
		m_title = "www.portal.example 物流协会物信通";
                m_xhWWW = "www.portal.example";
	}
	/**
	 * 获取模型的内容字符串
	 */
	public String getContent() {
		StringBuffer ReturnValue = new StringBuffer();
		String SplitFlag = "###";
		// Only title and xhWWW are written here. The six lists are not part of this string and are
		// filled through readField instead.
		ReturnValue.append("title" + "=").append(this.m_title);
                ReturnValue.append(SplitFlag).append("xhWWW" + "=").append(this.m_xhWWW);
		return ReturnValue.toString();
	}

	/**
	 * 解析内容字符串
	 * @param value 内容字符串
	 */
	public void explainContent(String value) throws Exception {
		if (value == null || value.trim().length() == 0) {
			return;
		}
		value = value.trim();
		String SplitFlag = "###";
		int pos = value.indexOf(SplitFlag);

		while (pos > 0) {
			String fieldString = value.substring(0, pos);
			value = value.substring(pos + SplitFlag.length());
			this.explainField(fieldString);
			pos = value.indexOf(SplitFlag);
		}
		explainField(value);
	}

	/**
	 * 解析每一个字段值
	 * @param value 字段值
	 */
	private void explainField(String value) {
		// Both keys are five letters plus "=", so the value starts at index 6. Other keys are
		// ignored.
		if (value.startsWith("title" + "=")) {
			this.m_title = (value.substring(6));
		}else if(value.startsWith("xhWWW" + "=")){
                    this.m_xhWWW = value.substring(6);
                }
	}
   public String getWWW(){
            return this.m_xhWWW;
    }

	public GoodsTypeModel getGoodsType(){
		return this.m_goodsTypeModel;
	}

	public ImageDefModel getImageDef(){
		return this.m_iamgeDefModel;
	}


        public KeyFieldModel getKeyFields(){
            return m_keyFieldModel;
        }

   public WmMenuModel getMenuModel(){
            return this.m_menuModel;
   }

    public ParaModel getParaInfo(){
            return this.m_paraModel;
    }

    public RegionalModel getRegionInfo(){
        return this.m_regionalModel;
    }

   public String getTitle(){
            return this.m_title;
   }
    /**
     * 获取模型的类型
     */
    public String getTypeModel() {
	return QQConstant.INITDATA;
    }

	/**
	 * Any exception from explainFile propagates to the caller.
	 */
	public void proReturnValue(QQReturnModel qqReturnModel) throws Exception{
		explainFile(qqReturnModel.getInFileName());
	}
	
	/**
	   * 读取单个基本属性
	   * @param nnm node map
	   */
	  public void readField(NamedNodeMap nnm){
		  // Only the first attribute of the map is read: its name picks the item class, compared
		  // ignoring case, and its value is the item's content string. The map must hold at least
		  // one attribute, because item(0) on an empty map returns null and the next call throws
		  // before the try.
		  String tCellName = nnm.item(0).getNodeName();
		  String tValue = nnm.item(0).getNodeValue();
		
		  // Each item is added only after its explainContent returns. Content that fails to parse
		  // therefore throws, is caught by the empty catch, and leaves every list unchanged. A
		  // name matching none of the six classes also adds nothing.
		  try {
			if(tCellName.equalsIgnoreCase("GoodsTypeItem")){
				GoodsTypeItem aItem = new GoodsTypeItem();
				aItem.explainContent(tValue);
				this.getGoodsType().getFields().add(aItem);
			}

			if(tCellName.equalsIgnoreCase("ParaItem")){
				ParaItem aItem = new ParaItem();
				aItem.explainContent(tValue);
				this.getParaInfo().getFields().add(aItem);
			}
			if(tCellName.equalsIgnoreCase("Regional")){
				Regional aItem = new Regional();
				aItem.explainContent(tValue);
				this.getRegionInfo().getFields().add(aItem);
			}		
			if(tCellName.equalsIgnoreCase("WmMenuItem")){
				WmMenuItem aItem = new WmMenuItem();
				aItem.explainContent(tValue);
				this.getMenuModel().getFields().add(aItem);
			}
			if(tCellName.equalsIgnoreCase("ImageDefItem")){
				ImageDefItem aItem = new ImageDefItem();
				aItem.explainContent(tValue);
				this.getImageDef().getFields().add(aItem);
			}
                        if(tCellName.equalsIgnoreCase("KeyFieldItem")){
                            KeyFieldItem aItem = new KeyFieldItem();
                            aItem.explainContent(tValue);
                            this.getKeyFields().getFields().add(aItem);
                        }
		} catch (Exception e) {
		}
		 
	  }		
	
}
