/*
 * Collection editor whose only addition is supplying the object used for a new item.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.TitleDockable;

public class TitleCollectionPropertyEditor extends CollectionEditorSupport
{
  public TitleCollectionPropertyEditor()
  {
  }

  /**
   * Each call returns a distinct, default-constructed TitleDockable.
   */
  protected Object getNewCollectionItem()
  {
    return new TitleDockable();
  }
}
