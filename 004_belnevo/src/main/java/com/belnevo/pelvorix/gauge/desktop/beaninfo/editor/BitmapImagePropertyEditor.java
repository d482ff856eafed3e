/*
 * Turns a BitmapImage value into Java source text that rebuilds it: the Serializer output is
 * wrapped in a call to Serializer.loadObject, with a cast back to BitmapImage.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.BitmapImage;

public class BitmapImagePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    // getValue is cast without a check, so any value that is not a BitmapImage throws
    // ClassCastException.
    return toInitializationCode((BitmapImage) getValue());
  }

  public final static String toInitializationCode(BitmapImage value)
  {
    if (value == null)
    {
      // A null image gives the literal null, and Serializer is not called.
      return "null";
    }

    StringBuilder buffer = new StringBuilder();

    buffer.append("(com.belnevo.pelvorix.gauge.desktop.BitmapImage)com.belnevo.Serializer.loadObject(");
    buffer.append(Serializer.saveObject(value));
    buffer.append(")");

    return buffer.toString();
  }
}
