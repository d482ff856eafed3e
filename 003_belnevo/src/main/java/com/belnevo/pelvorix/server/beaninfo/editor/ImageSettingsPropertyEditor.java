package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.ImageSettings;

public class ImageSettingsPropertyEditor extends PropertySheetEditor {
	public String getJavaInitializationString(){ return getInitializationString((ImageSettings) getValue()); }

    /**
     * Emits "null" when there is no value, otherwise "new
     * com.belnevo.pelvorix.server.ImageSettings()". Fields of attrs are not written.
     */
    public static final String getInitializationString(ImageSettings attrs){
      if (attrs == null) {
          return "null";
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("new com.belnevo.pelvorix.server.ImageSettings(");
        sb.append(")");
        return sb.toString();
      }
    }

}
