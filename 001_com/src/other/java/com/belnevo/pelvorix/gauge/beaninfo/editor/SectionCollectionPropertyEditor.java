/*
 * Edits a list of Section items and adds a newly constructed Section for each new entry.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.Section;

public class SectionCollectionPropertyEditor
  extends ListEditorSupport
{
  protected Object getNewCollectionItem()
  {
    return new Section();
  }
}
