/*
 * Produces Java source text for a ConditionalHighlightAttributes value.
 * getJavaInitializationString casts the editor's current value and passes it to the static
 * builder, which other code can also call without an editor instance.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.ConditionalHighlightAttributes;

public class ConditionalHighlightAttributesPropertyEditor extends PropertySheetEditor
{

  public String getJavaInitializationString()
  {
    ConditionalHighlightAttributes item = (ConditionalHighlightAttributes)this.getValue();
    return buildInitializationString(item);
  }

  public static final String buildInitializationString(ConditionalHighlightAttributes value)
  {
    // A null value becomes the bare word null, so the output is still a valid expression.
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("new com.belnevo.pelvorix.server.ConditionalHighlightAttributes(");
    sb.append(")");
    return sb.toString();
  }

}
