/*
 * Turns a DigitalPanel value into Java source text that rebuilds it: the Serializer output is
 * wrapped in a call to Serializer.loadObject, with a cast back to DigitalPanel.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.DigitalPanel;

public class DigitalPanelPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    // getValue is cast without a check, so any value that is not a DigitalPanel throws
    // ClassCastException.
    return toInitializationCode((DigitalPanel) getValue());
  }

  public final static String toInitializationCode(DigitalPanel value)
  {
    if (value == null)
    {
      // A null panel gives the literal null, and Serializer is not called.
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.DigitalPanel)com.belnevo.Serializer.loadObject(");
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
