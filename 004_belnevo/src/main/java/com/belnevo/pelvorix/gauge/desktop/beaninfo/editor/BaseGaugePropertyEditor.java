/*
 * Turns a BaseGauge value into Java source text that rebuilds it: the Serializer output is wrapped
 * in a call to Serializer.loadObject, with a cast back to BaseGauge.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.BaseGauge;

public class BaseGaugePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitializationCode((BaseGauge) getValue());
  }

  /**
   * The method is static, so it can build the text without an editor instance. Null gives the
   * literal null.
   */
  public final static String toInitializationCode(BaseGauge value)
  {
    if (value == null)
    {
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.BaseGauge)com.belnevo.Serializer.loadObject(");
    // The text from saveObject goes in unchanged as the argument, so the generated expression
    // compiles only if that text is a valid argument.
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
