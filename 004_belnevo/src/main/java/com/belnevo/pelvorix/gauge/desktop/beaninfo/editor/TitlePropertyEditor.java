/*
 * Property sheet editor for Title values. Its initialization string casts the
 * Serializer.loadObject result, built from the value's Serializer.saveObject text, back to Title.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Title;

public class TitlePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((Title)this.getValue());
  }

  public static final String toInitString(Title title)
  {
    // A null title produces the literal null in the generated code.
    if (title == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.Title)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(title));
    buffer.append(")");
    return buffer.toString();
  }
}
