/*
 * Property editor for GlobalAttributes values, whose Java initialization string is built from the
 * current value by the static helper below.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.GlobalAttributes;

public class GlobalAttributesPropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString(){ return getInitializationString((GlobalAttributes) getValue()); }

    /**
     * Returns "null" for a null attrs, otherwise a no-argument GlobalAttributes constructor call.
     * No field of attrs is written.
     */
    public static final String getInitializationString(GlobalAttributes attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.GlobalAttributes(");
        sb.append(")");
        return sb.toString();
      }
    }

}
