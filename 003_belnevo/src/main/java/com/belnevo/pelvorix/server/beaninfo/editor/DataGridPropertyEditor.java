/*
 * Builds Java source text for a DataGrid. It casts the editor's current value and delegates to a
 * static builder that returns either null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataGrid;

public class DataGridPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DataGrid item = (DataGrid)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataGrid value)
  {
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataGrid(");
    sb.append(")");
    return sb.toString();
  }

}
