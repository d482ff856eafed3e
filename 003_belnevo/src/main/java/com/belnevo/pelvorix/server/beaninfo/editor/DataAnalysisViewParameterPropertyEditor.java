/*
 * Converts a DataAnalysisViewParameter into Java source text. The instance method supplies the
 * editor's current value, and the static builder formats it and can be called without an editor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataAnalysisViewParameter;

public class DataAnalysisViewParameterPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    DataAnalysisViewParameter item = (DataAnalysisViewParameter)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataAnalysisViewParameter value)
  {
    // Null input yields the literal text null.
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataAnalysisViewParameter(");
    sb.append(")");
    return sb.toString();
  }

}
