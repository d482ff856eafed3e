/*
 * Edits a list of Scale items through a custom list pane that guards the element whose isMain
 * returns true. That element can't be removed or moved down, and the item directly below it can't
 * move up.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.Scale;

public class ScaleCollectionPropertyEditor
  extends ListEditorSupport
{
  protected Object getNewCollectionItem()
  {
    throw new IllegalStateException("Incomplete implementation of ScaleCollectionPropertyEditor.");
  }
  
  public CollectionPane getCollectionPanel()
  {
    // Creates the pane and runs configurePane only on the first call, so later calls return the
    // same configured pane.
    if (this.collectionPanel == null)
    {
      this.collectionPanel = new ScaleEditorsListPane();
      
      ((ListEditorSupport.EditorsListPane)this.collectionPanel).configurePane();
    }
    return (ListEditorSupport.EditorsListPane)this.collectionPanel;
  }
  
  protected class ScaleEditorsListPane
    extends ListEditorSupport.EditorsListPane
  {
    protected ScaleEditorsListPane()
    {
      super(ScaleCollectionPropertyEditor.this);
    }
    
    protected boolean canRemove()
    {
      if (!super.canRemove()) {
        return false;
      }
      Scale scale = (Scale)getSelectedElement();
      return !isMainScale(scale);
    }
    
    protected boolean canMoveUp()
    {
      if (!super.canMoveUp()) {
        return false;
      }
      // index - 1 is the row the selection would swap with; super.canMoveUp is relied on to keep
      // it at zero or more.
      int index = getList().getSelectedIndex();
      Scale scale = (Scale)getListModel().getElementAt(index - 1);
      return !isMainScale(scale);
    }
    
    protected boolean canMoveDown()
    {
      if (!super.canMoveDown()) {
        return false;
      }
      Scale scale = (Scale)getSelectedElement();
      return !isMainScale(scale);
    }
    
    protected boolean isMainScale(Scale scale)
    {
      // No selection is treated as an ordinary element.
      if (scale == null) {
        return false;
      }
      return scale.isMain();
    }
  }
}
