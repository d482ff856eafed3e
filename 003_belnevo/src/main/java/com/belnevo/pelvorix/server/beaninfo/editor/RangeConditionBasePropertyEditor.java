/*
 * Editor for RangeConditionBase values: getJavaInitializationString casts the current value and
 * lets the static toInitializationString write it as Java source.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.RangeConditionBase;

public class RangeConditionBasePropertyEditor extends PropertySheetEditor
{
  public RangeConditionBasePropertyEditor()
  {
  }

  public String getJavaInitializationString()
  {
    return toInitializationString((RangeConditionBase) getValue());
  }

  public static final String toInitializationString(RangeConditionBase value)
  {
    // Null gives the literal null; any other value gives the same no-argument constructor text.
    if (value == null)
    {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("new com.belnevo.pelvorix.server.RangeConditionBase(");
    builder.append(")");
    return builder.toString();
  }
}
