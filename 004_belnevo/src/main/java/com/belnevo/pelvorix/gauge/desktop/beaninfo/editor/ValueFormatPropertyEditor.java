/*
 * Property sheet editor for ValueFormat values. Its initialization string rebuilds the format by
 * passing its Serializer.saveObject text to Serializer.loadObject and casting the result.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.ValueFormat;

public class ValueFormatPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((ValueFormat)this.getValue());
  }

  public static final String toInitString(ValueFormat valueFormat)
  {
    // A null format yields the literal null rather than a loadObject call.
    if (valueFormat == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.ValueFormat)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(valueFormat));
    buffer.append(")");
    return buffer.toString();
  }
}
