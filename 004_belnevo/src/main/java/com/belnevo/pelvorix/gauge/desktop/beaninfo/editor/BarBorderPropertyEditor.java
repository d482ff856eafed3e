/*
 * Turns a BarBorder value into Java source text that rebuilds it: the Serializer output is wrapped
 * in a call to Serializer.loadObject, with a cast back to BarBorder.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.BarBorder;

public class BarBorderPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    // getValue is cast without a check, so any value that is not a BarBorder throws
    // ClassCastException.
    return toInitializationCode((BarBorder) getValue());
  }

  public final static String toInitializationCode(BarBorder value)
  {
    // A null value gives the text null, so the generated code assigns null and never calls
    // Serializer.
    if (value == null)
    {
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.BarBorder)com.belnevo.Serializer.loadObject(");
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
