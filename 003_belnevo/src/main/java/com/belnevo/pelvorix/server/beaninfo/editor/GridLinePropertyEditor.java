package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.GridLine;

public class GridLinePropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString(){ return getInitializationString((GridLine) getValue()); }

    /**
     * Yields "null" for a missing value, else "new com.belnevo.pelvorix.server.GridLine()". No
     * field of attrs is included.
     */
    public static final String getInitializationString(GridLine attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.GridLine(");
        sb.append(")");
        return sb.toString();
      }
    }

}
