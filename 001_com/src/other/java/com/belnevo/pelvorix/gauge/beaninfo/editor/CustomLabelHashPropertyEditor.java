/*
 * Provides an enumeration editor for a CustomLabelHash that lists its items unchanged and shows
 * each Double entry as its key in brackets, followed by the item stored under that key.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.EnumerationEditorSupport;
import com.belnevo.pelvorix.gauge.CustomLabelHash;
import com.belnevo.ui.swing.listcellrenderer.ObjectClassSimpleNameCellRenderer;

import javax.swing.ListCellRenderer;

public class CustomLabelHashPropertyEditor extends EnumerationEditorSupport {

  protected ListCellRenderer getEnumerationItemRenderer() {
    return new CustomLabelHashRenderer();
  }

  protected Object getItem(Object value) {
    // Returns the entry itself, with no lookup or conversion.
    return value;
  }

  /**
   * The class is non-static, so it can call getValue on the enclosing editor to reach the
   * CustomLabelHash being edited.
   */
  class CustomLabelHashRenderer extends ObjectClassSimpleNameCellRenderer {

    protected String getDisplayText(Object value, int index) {
      // A Double entry is treated as a key into the hash. For example, an entry of 2.5 renders as
      // "[2.5] " followed by the text of getItem(2.5). Entries that are not Double use the base
      // renderer's text.
      if ( value instanceof Double ) {
        CustomLabelHash labelHash = (CustomLabelHash)getValue();
        Double label = (Double)value;
        return new StringBuffer().append("[").append(label.toString()).append("] ").append
            (labelHash.getItem(label.doubleValue()).toString()).toString();
      }
      else {
        return super.getDisplayText(value, index);
      }
    }
  }
}
