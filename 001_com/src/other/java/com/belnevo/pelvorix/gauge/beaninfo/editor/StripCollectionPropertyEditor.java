/*
 * Extends ListEditorSupport and overrides the new-item hook so it throws IllegalStateException
 * instead of returning an element.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;

public class StripCollectionPropertyEditor
  extends ListEditorSupport
{
  protected Object getNewCollectionItem()
  {
    throw new IllegalStateException("Incomplete implementation of StripCollectionPropertyEditor.");
  }
}
