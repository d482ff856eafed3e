/*
 * Renders a DimColorEffect as Java source: the current value is cast and handed to a static
 * builder.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DimColorEffect;

public class DimColorEffectPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DimColorEffect item = (DimColorEffect)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DimColorEffect value)
  {
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DimColorEffect(");
    sb.append(")");
    return sb.toString();
  }

}
