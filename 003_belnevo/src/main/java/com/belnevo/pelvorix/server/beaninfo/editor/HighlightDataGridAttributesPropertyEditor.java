/*
 * Property editor for HighlightDataGridAttributes values. Its Java initialization string comes
 * from the static helper, which writes only a bare constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.HighlightDataGridAttributes;

public class HighlightDataGridAttributesPropertyEditor extends PropertySheetEditor {
	/**
	 * getValue() is cast to HighlightDataGridAttributes, so a non-null value of any other type
	 * throws ClassCastException here. A null value passes through to the helper's "null" branch.
	 */
	public String getJavaInitializationString(){ return getInitializationString((HighlightDataGridAttributes) getValue()); }

    /**
     * Emits "null" when there is no value, otherwise "new
     * com.belnevo.pelvorix.server.HighlightDataGridAttributes()". Fields of attrs are not
     * written.
     */
    public static final String getInitializationString(HighlightDataGridAttributes attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.HighlightDataGridAttributes(");
        sb.append(")");
        return sb.toString();
      }
    }

}
