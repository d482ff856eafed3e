package com.belnevo.beans.editors;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

/**
 * Shows the items of an Iterable value in a list; a subclass says what the list holds for each
 * item and how it is drawn.
 */
public abstract class EnumerationEditorSupport extends BasePropertyEditor
{
	private DefaultListModel<Object> listModel;
	private JScrollPane pane;

	protected abstract ListCellRenderer getEnumerationItemRenderer();

	/** What the list holds for an item of the value. */
	protected abstract Object getItem(Object value);

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		if (listModel != null)
			loadItems();
	}

	private void loadItems()
	{
		listModel.clear();
		Object value = getValue();
		if (value != null)
		{
			for (Object item : (Iterable<?>)value)
				listModel.addElement(getItem(item));
		}
	}

	@Override
	public boolean supportsCustomEditor()
	{
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Component getCustomEditor()
	{
		if (pane == null)
		{
			listModel = new DefaultListModel<Object>();
			JList<Object> list = new JList<Object>(listModel);
			list.setCellRenderer(getEnumerationItemRenderer());
			loadItems();
			pane = new JScrollPane(list);
		}
		return pane;
	}
}
