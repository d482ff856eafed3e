/*
 * Property sheet editor for VectorImage values. Its initialization string recreates the image
 * through Serializer.loadObject on the Serializer.saveObject text, cast back to VectorImage.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.gauge.desktop.VectorImage;

public class VectorImagePropertyEditor extends PropertySheetEditor
{
  public String getJavaInitializationString()
  {
    return toInitString((VectorImage)this.getValue());
  }

  public static final String toInitString(VectorImage vectorImage)
  {
    // A null image yields the literal null instead of a loadObject call.
    if (vectorImage == null)
      return "null";
    StringBuilder buffer = new java.lang.StringBuilder();
    buffer.append("(com.belnevo.pelvorix.gauge.desktop.VectorImage)com.belnevo.Serializer.loadObject(");
    buffer.append(com.belnevo.Serializer.saveObject(vectorImage));
    buffer.append(")");
    return buffer.toString();
  }
}
