/*
 * Property sheet editor for TickmarkSet values. Its initialization string is a cast of
 * Serializer.loadObject applied to the value's Serializer.saveObject text.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.TickmarkSet;

public class TickmarkSetPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((TickmarkSet)this.getValue());
  }

  public static final String toInitString(TickmarkSet tickmarkSet)
  {
    // A null set yields the literal null instead of a loadObject call.
    if (tickmarkSet == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.TickmarkSet)com.belnevo.Serializer.loadObject(");
    // The saved text goes in unquoted between the parentheses, so it has to be a valid Java
    // argument expression on its own.
    buffer.append(com.belnevo.Serializer.saveObject(tickmarkSet));
    buffer.append(")");
    return buffer.toString();
  }
}
