/*
 * Emits Java source for a DataAnalysisViewParameterOperand. It casts the editor's current value
 * and passes it to a static builder that returns either null or a no-argument constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.DataAnalysisViewParameterOperand;

public class DataAnalysisViewParameterOperandPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    // This throws ClassCastException if the current value is of another type.
    DataAnalysisViewParameterOperand item = (DataAnalysisViewParameterOperand)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(DataAnalysisViewParameterOperand value)
  {
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.DataAnalysisViewParameterOperand(");
    sb.append(")");
    return sb.toString();
  }

}
