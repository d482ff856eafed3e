/*
 * Turns a DigitalAppearance value into Java source text that rebuilds it: the Serializer output is
 * wrapped in a call to Serializer.loadObject, with a cast back to DigitalAppearance.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.DigitalAppearance;

public class DigitalAppearancePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    // getValue is cast without a check, so any value that is not a DigitalAppearance throws
    // ClassCastException.
    return toInitializationCode((DigitalAppearance) getValue());
  }

  public final static String toInitializationCode(DigitalAppearance value)
  {
    if (value == null)
    {
      // A null value gives the literal null, and Serializer is not called.
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.DigitalAppearance)com.belnevo.Serializer.loadObject(");
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
