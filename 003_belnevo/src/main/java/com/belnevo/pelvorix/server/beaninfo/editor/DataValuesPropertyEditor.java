/*
 * Produces Java source text for a DataValues value by sending the editor's current value through a
 * static builder that can be used without an editor instance.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataValues;

public class DataValuesPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DataValues item = (DataValues)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataValues value)
  {
    if (value == null) {
      // A null value becomes the text null.
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataValues(");
    sb.append(")");
    return sb.toString();
  }

}
