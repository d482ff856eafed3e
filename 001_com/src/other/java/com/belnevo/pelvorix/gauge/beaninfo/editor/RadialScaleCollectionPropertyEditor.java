/*
 * Edits a list of RadialScale items and creates a new RadialScale for each added entry. Its list
 * pane guards the scale whose isMain is true: that scale can't be removed or moved down, and the
 * item just below it can't move up past it.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.RadialScale;

public class RadialScaleCollectionPropertyEditor
  extends ListEditorSupport
{
  protected Object getNewCollectionItem()
  {
    return new RadialScale();
  }
  
  public CollectionPane getCollectionPanel()
  {
    // The pane is built and configured only once, on the first request.
    if (this.collectionPanel == null)
    {
      this.collectionPanel = new RadialScaleEditorsListPane();
      
      ((ListEditorSupport.EditorsListPane)this.collectionPanel).configurePane();
    }
    return (ListEditorSupport.EditorsListPane)this.collectionPanel;
  }
  
  protected class RadialScaleEditorsListPane
    extends ListEditorSupport.EditorsListPane
  {
    protected RadialScaleEditorsListPane()
    {
      super(RadialScaleCollectionPropertyEditor.this);
    }
    
    protected boolean canRemove()
    {
      if (!super.canRemove()) {
        return false;
      }
      RadialScale scale = (RadialScale)getSelectedElement();
      return !isMainScale(scale);
    }
    
    protected boolean canMoveUp()
    {
      if (!super.canMoveUp()) {
        return false;
      }
      // Relies on super.canMoveUp to rule out the first row. In [A, Main, B], moving B up is
      // blocked because index 1 holds Main.
      int index = getList().getSelectedIndex();
      return !isMainScale((RadialScale)getListModel().getElementAt(index - 1));
    }
    
    protected boolean canMoveDown()
    {
      if (!super.canMoveDown()) {
        return false;
      }
      return !isMainScale((RadialScale)getSelectedElement());
    }
    
    protected boolean isMainScale(RadialScale scale)
    {
      // An empty selection counts as not main.
      if (scale == null) {
        return false;
      }
      return scale.isMain();
    }
  }
}
