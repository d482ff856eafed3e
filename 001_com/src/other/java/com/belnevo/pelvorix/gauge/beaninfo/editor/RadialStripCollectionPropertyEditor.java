/*
 * Edits a list of RadialStrip items and adds a newly constructed RadialStrip for each new entry.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.RadialStrip;

public class RadialStripCollectionPropertyEditor
  extends ListEditorSupport
{
  protected Object getNewCollectionItem()
  {
    return new RadialStrip();
  }
}
