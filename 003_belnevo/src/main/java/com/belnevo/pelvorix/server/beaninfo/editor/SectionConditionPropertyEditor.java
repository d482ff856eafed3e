/*
 * Editor for SectionCondition values; getJavaInitializationString casts the current value and
 * relies on the static toInitializationString to emit Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.SectionCondition;

public class SectionConditionPropertyEditor extends PropertySheetEditor
{
  public SectionConditionPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((SectionCondition) getValue());
  }

  public static final String toInitializationString(SectionCondition value)
  {
    // A null value gives null; a non-null one always gives the same empty constructor call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.SectionCondition(");
    builder.append(")");
    return builder.toString();
  }
}
