/*
 * Property sheet editor for Value objects. Its initialization string casts Serializer.loadObject,
 * applied to the value's saved text, back to Value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Value;

public class ValuePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((Value)this.getValue());
  }

  public static final String toInitString(Value value)
  {
    // A null value produces the literal null in the generated code.
    if (value == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.Value)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(value));
    buffer.append(")");
    return buffer.toString();
  }
}
