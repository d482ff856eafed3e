/*
 * Property sheet editor for Tickmark values. Its Java initialization string rebuilds the value by
 * passing the Serializer.saveObject form to Serializer.loadObject and casting the result back to
 * Tickmark.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Tickmark;

public class TickmarkPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((Tickmark)this.getValue());
  }

  public static final String toInitString(Tickmark tickmark)
  {
    // A null value becomes the literal null in the generated code.
    if (tickmark == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.Tickmark)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(tickmark));
    buffer.append(")");
    return buffer.toString();
  }
}
