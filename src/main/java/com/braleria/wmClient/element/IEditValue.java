/*
 * Contract letting windows address any edit control by its column.
 */
package com.braleria.wmClient.element;

/*
 * 窗口中的编辑控件实现此接口。
 */
public interface IEditValue
{
    public String getColumn(); // 控件的属性名称
    public void setValue(Object  value);//控件从键盘录入外，系统赋值方法，进行对外一致处理。
}
