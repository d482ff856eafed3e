/*
 * Produces Java source for a DataAnalysisView by routing the editor's current value through a
 * static builder.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataAnalysisView;

public class DataAnalysisViewPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DataAnalysisView item = (DataAnalysisView)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataAnalysisView value)
  {
    if (value == null) {
      return "null";
    }
    // For any non-null value the result is the same no-argument constructor call, and none of the
    // value's state is written.
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataAnalysisView(");
    sb.append(")");
    return sb.toString();
  }

}
