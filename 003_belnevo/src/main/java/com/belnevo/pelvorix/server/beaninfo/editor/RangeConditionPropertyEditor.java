/*
 * Editor for RangeCondition values; it casts the current value and delegates to the static
 * toInitializationString to build Java source text.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.RangeCondition;

public class RangeConditionPropertyEditor extends PropertySheetEditor
{
  public RangeConditionPropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((RangeCondition) getValue());
  }

  public static final String toInitializationString(RangeCondition value)
  {
    // A null value gives null; every non-null value gives an identical empty constructor call.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.RangeCondition(");
    builder.append(")");
    return builder.toString();
  }
}
