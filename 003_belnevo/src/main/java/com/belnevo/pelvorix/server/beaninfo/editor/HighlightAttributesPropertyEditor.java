/*
 * Property editor for HighlightAttributes values, whose Java initialization string comes from the
 * static helper below.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.HighlightAttributes;

public class HighlightAttributesPropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString(){ return getInitializationString((HighlightAttributes) getValue()); }

    /**
     * Gives "null" when attrs is null, else "new
     * com.belnevo.pelvorix.server.HighlightAttributes()". The contents of attrs never appear in
     * the result.
     */
    public static final String getInitializationString(HighlightAttributes attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.HighlightAttributes(");
        sb.append(")");
        return sb.toString();
      }
    }

}
