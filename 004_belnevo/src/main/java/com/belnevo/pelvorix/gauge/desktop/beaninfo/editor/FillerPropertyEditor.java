/*
 * Turns a Filler value into Java source text that rebuilds it: the Serializer output is wrapped in
 * a call to Serializer.loadObject, with a cast back to Filler.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.Filler;

public class FillerPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitializationCode((Filler) getValue());
  }

  /**
   * The method is static, so it can build the text without an editor instance. A null value gives
   * the literal null.
   */
  public final static String toInitializationCode(Filler value)
  {
    if (value == null)
    {
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.Filler)com.belnevo.Serializer.loadObject(");
    // The text from saveObject goes in unchanged as the argument to loadObject.
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
