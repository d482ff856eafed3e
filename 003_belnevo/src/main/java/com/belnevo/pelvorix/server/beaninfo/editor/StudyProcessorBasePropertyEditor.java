/*
 * Editor for StudyProcessorBase values that casts the current value and converts it to Java source
 * through the static toInitializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.StudyProcessorBase;

public class StudyProcessorBasePropertyEditor extends PropertySheetEditor
{
  public StudyProcessorBasePropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((StudyProcessorBase) getValue());
  }

  public static final String toInitializationString(StudyProcessorBase value)
  {
    // A null value gives the literal null; any other value gives the same no-argument constructor
    // expression.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.StudyProcessorBase(");
    builder.append(")");
    return builder.toString();
  }
}
