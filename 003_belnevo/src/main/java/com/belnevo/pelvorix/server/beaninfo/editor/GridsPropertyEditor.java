package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Grids;

public class GridsPropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString(){ return getInitializationString((Grids) getValue()); }

    /**
     * Yields "null" for a missing value, else "new com.belnevo.pelvorix.server.Grids()". No
     * field of attrs is included.
     */
    public static final String getInitializationString(Grids attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.Grids(");
        sb.append(")");
        return sb.toString();
      }
    }

}
