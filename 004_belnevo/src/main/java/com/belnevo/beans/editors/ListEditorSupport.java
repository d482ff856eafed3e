package com.belnevo.beans.editors;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.beans.list.CollectionPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A collection editor whose pane also shows, below the list, a property sheet of the selected
 * item; a change made in the sheet is a change of the collection.
 */
public abstract class ListEditorSupport extends CollectionEditorSupport
{
	/**
	 * The list of items, its buttons, and the property sheet of the selected item.
	 */
	public class EditorsListPane extends CollectionPane implements PropertyChangeListener
	{
		private static final long serialVersionUID = 1L;

		private final PropertySheetEditor itemEditor = new PropertySheetEditor();

		public EditorsListPane()
		{
			this(ListEditorSupport.this);
		}

		public EditorsListPane(ListEditorSupport editor)
		{
			super(editor);
		}

		@Override
		public void configurePane()
		{
			super.configurePane();
			Component sheet = itemEditor.getCustomEditor();
			add(sheet, BorderLayout.SOUTH);
			itemEditor.addPropertyChangeListener(this);
		}

		@Override
		protected void updateControls()
		{
			super.updateControls();
			itemEditor.setValue(getSelectedItem());
		}

		/** A property typed into the sheet changed the item; a new selection (no name) did not. */
		public void propertyChange(PropertyChangeEvent event)
		{
			if (event.getPropertyName() != null)
				editor.firePropertyChange();
		}
	}

	@Override
	public CollectionPane getCollectionPanel()
	{
		if (collectionPanel == null)
		{
			collectionPanel = new EditorsListPane();
			collectionPanel.configurePane();
		}
		return collectionPanel;
	}
}
