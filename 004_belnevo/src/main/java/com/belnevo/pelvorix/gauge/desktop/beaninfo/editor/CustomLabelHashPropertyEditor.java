package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.CustomLabelHash;

/**
 * Turns a CustomLabelHash value into Java source text that rebuilds it: the Serializer output is
 * wrapped in a call to Serializer.loadObject, with a cast back to CustomLabelHash.
 */
public class CustomLabelHashPropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitializationCode((CustomLabelHash) getValue());
  }

  /**
   * The method is static, so it can build the text without an editor instance. A null value gives
   * the literal null.
   */
  public final static String toInitializationCode(CustomLabelHash value)
  {
    if (value == null)
    {
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.CustomLabelHash)com.belnevo.Serializer.loadObject(");
    // The text from saveObject goes in unchanged as the argument to loadObject.
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
