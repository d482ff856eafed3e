/*
 * Property editor for HighlightLegendAttributes values, whose Java initialization string is
 * produced by the static helper.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.HighlightLegendAttributes;

public class HighlightLegendAttributesPropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString(){ return getInitializationString((HighlightLegendAttributes) getValue()); }

    /**
     * Yields "null" when attrs is null, otherwise a no-argument HighlightLegendAttributes
     * constructor call. None of the fields of attrs are carried into it.
     */
    public static final String getInitializationString(HighlightLegendAttributes attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.HighlightLegendAttributes(");
        sb.append(")");
        return sb.toString();
      }
    }

}
