/*
 * Renders a CustomLegendItem as Java source text. It casts the editor's current value and passes
 * it to a static builder that can be used without an editor instance.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.CustomLegendItem;

public class CustomLegendItemPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    CustomLegendItem item = (CustomLegendItem)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(CustomLegendItem value)
  {
    // A null value becomes the text null.
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.CustomLegendItem(");
    sb.append(")");
    return sb.toString();
  }

}
