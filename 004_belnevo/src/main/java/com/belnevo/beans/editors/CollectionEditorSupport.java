package com.belnevo.beans.editors;

import com.belnevo.beans.list.CollectionPane;

import java.awt.Component;
import java.util.Collection;
import java.util.List;

/**
 * Edits a collection property (a java.util.Collection) in a CollectionPane: items are added,
 * removed and moved in the pane and written back into the collection, and the editor's listeners
 * hear of every change. A subclass says what a new item is.
 */
public abstract class CollectionEditorSupport extends BasePropertyEditor
{
	protected CollectionPane collectionPanel;

	/** A new item for the collection. */
	protected abstract Object getNewCollectionItem();

	/** The item the pane's Add button adds. */
	public Object createNewCollectionItem()
	{
		return getNewCollectionItem();
	}

	public CollectionPane getCollectionPanel()
	{
		if (collectionPanel == null)
		{
			collectionPanel = new CollectionPane(this);
			collectionPanel.configurePane();
		}
		return collectionPanel;
	}

	/** Puts the pane's items into the edited collection, in their order. */
	@SuppressWarnings("unchecked")
	public void setItems(List<Object> items)
	{
		Collection<Object> collection = (Collection<Object>)getValue();
		collection.clear();
		collection.addAll(items);
		firePropertyChange();
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		if (collectionPanel != null)
			collectionPanel.refresh();
	}

	@Override
	public boolean supportsCustomEditor()
	{
		return true;
	}

	@Override
	public Component getCustomEditor()
	{
		return getCollectionPanel();
	}
}
