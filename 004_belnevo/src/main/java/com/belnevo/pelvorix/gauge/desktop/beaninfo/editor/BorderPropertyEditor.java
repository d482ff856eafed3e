/*
 * Turns a Border value into Java source text that rebuilds it: the Serializer output is wrapped in
 * a call to Serializer.loadObject, with a cast back to Border.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Border;

public class BorderPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitializationCode((Border) getValue());
  }

  public final static String toInitializationCode(Border value)
  {
    if (value == null)
    {
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    // The type name is fully qualified, so the generated code needs no import. For null, the
    // method returns the literal null instead.
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.Border)com.belnevo.Serializer.loadObject(");
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
