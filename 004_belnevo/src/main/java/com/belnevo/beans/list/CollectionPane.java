package com.belnevo.beans.list;

import com.belnevo.beans.editors.CollectionEditorSupport;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The custom editor of a CollectionEditorSupport: the items of the edited collection in a list,
 * and a column of buttons. The buttons before the remove button's index add an item (the base
 * pane has one, which adds the editor's new item); then come Remove, Up and Down. Every change of
 * the list is written back into the collection.
 */
public class CollectionPane extends JPanel implements ListSelectionListener
{
	private static final long serialVersionUID = 1L;

	/**
	 * The items of the list; a change is written back into the edited collection.
	 */
	public class ItemListModel extends AbstractListModel<Object>
	{
		private static final long serialVersionUID = 1L;

		private final List<Object> items = new ArrayList<Object>();

		public int getSize()
		{
			return items.size();
		}

		public Object getElementAt(int index)
		{
			return items.get(index);
		}

		public void add(Object item)
		{
			items.add(item);
			fireIntervalAdded(this, items.size() - 1, items.size() - 1);
			itemsChanged();
		}

		public Object remove(int index)
		{
			Object item = items.remove(index);
			fireIntervalRemoved(this, index, index);
			itemsChanged();
			return item;
		}

		/** Swaps the item at an index with the one after it. */
		public void swap(int index)
		{
			items.set(index, items.set(index + 1, items.get(index)));
			fireContentsChanged(this, index, index + 1);
			itemsChanged();
		}

		void load(Collection<?> collection)
		{
			int size = items.size();
			items.clear();
			if (size > 0)
				fireIntervalRemoved(this, 0, size - 1);
			if (collection != null)
				items.addAll(collection);
			if (items.size() > 0)
				fireIntervalAdded(this, 0, items.size() - 1);
		}
	}

	protected final CollectionEditorSupport editor;
	private final ItemListModel listModel = new ItemListModel();
	private final JList<Object> list = new JList<Object>(listModel);
	private final List<CurrentObjectRemoveListener> removeListeners = new ArrayList<CurrentObjectRemoveListener>();
	private int removeButtonIndex = 1;
	private JButton[] buttons;

	public CollectionPane(CollectionEditorSupport editor)
	{
		super(new BorderLayout(4, 4));
		this.editor = editor;
	}

	/** Builds the list and the buttons, and loads the items. */
	public void configurePane()
	{
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(this);
		add(new JScrollPane(list), BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new GridLayout(0, 1, 2, 2));
		buttons = new JButton[getButtonCount()];
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i] = createButton(i);
			buttonPanel.add(buttons[i]);
		}
		JPanel east = new JPanel(new BorderLayout());
		east.add(buttonPanel, BorderLayout.NORTH);
		add(east, BorderLayout.EAST);
		updateList();
	}

	public void setRemoveButtonIndex(int index)
	{
		removeButtonIndex = index;
	}

	/** Add, Remove, Up and Down. */
	protected int getButtonCount()
	{
		return 4;
	}

	protected JButton createButton(int buttonIndex)
	{
		JButton button;
		if (buttonIndex < removeButtonIndex)
		{
			button = new JButton("Add");
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					addNewObject();
				}
			});
		}
		else if (buttonIndex == removeButtonIndex)
		{
			button = new JButton("Remove");
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					removeCurrent();
				}
			});
		}
		else if (buttonIndex == removeButtonIndex + 1)
		{
			button = new JButton("Up");
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					moveUpCurrent();
				}
			});
		}
		else
		{
			button = new JButton("Down");
			button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					moveDownCurrent();
				}
			});
		}
		return button;
	}

	protected JButton[] getButtons()
	{
		return buttons;
	}

	protected JButton getButton(int buttonIndex)
	{
		return getButtons()[buttonIndex];
	}

	protected JList<Object> getList()
	{
		return list;
	}

	protected ItemListModel getListModel()
	{
		return listModel;
	}

	protected Object getSelectedItem()
	{
		return list.getSelectedValue();
	}

	protected Object getSelectedElement()
	{
		return getSelectedItem();
	}

	protected Object getCurrentItem()
	{
		return getSelectedItem();
	}

	/** Items can be added while there is a collection to add them to. */
	protected boolean canAdd()
	{
		return editor.getValue() != null;
	}

	protected boolean canRemove()
	{
		return list.getSelectedIndex() >= 0;
	}

	protected boolean canMoveUp()
	{
		return list.getSelectedIndex() > 0;
	}

	protected boolean canMoveDown()
	{
		int index = list.getSelectedIndex();
		return index >= 0 && index < listModel.getSize() - 1;
	}

	protected void addNewObject()
	{
		listModel.add(editor.createNewCollectionItem());
		list.setSelectedIndex(listModel.getSize() - 1);
	}

	protected void removeCurrent()
	{
		int index = list.getSelectedIndex();
		listModel.remove(index);
		EventObject event = new EventObject(this);
		for (CurrentObjectRemoveListener listener : new ArrayList<CurrentObjectRemoveListener>(removeListeners))
			listener.currentObjectRemoved(event);
		if (listModel.getSize() > 0)
			list.setSelectedIndex(Math.min(index, listModel.getSize() - 1));
		updateControls();
	}

	protected void moveUpCurrent()
	{
		int index = list.getSelectedIndex();
		listModel.swap(index - 1);
		list.setSelectedIndex(index - 1);
	}

	protected void moveDownCurrent()
	{
		int index = list.getSelectedIndex();
		listModel.swap(index);
		list.setSelectedIndex(index + 1);
	}

	public void addCurrentObjectRemoveListener(CurrentObjectRemoveListener listener)
	{
		removeListeners.add(listener);
	}

	/** Shows the items of the editor's current value. */
	public void refresh()
	{
		updateList();
	}

	/** Reloads the items from the edited collection. */
	protected void updateList()
	{
		listModel.load((Collection<?>)editor.getValue());
		updateControls();
	}

	/**
	 * Brings the Remove, Up and Down buttons in line with the selection; subclasses refresh the
	 * add buttons they make.
	 */
	protected void updateControls()
	{
		if (buttons == null)
			return;
		buttons[removeButtonIndex].setEnabled(canRemove());
		buttons[removeButtonIndex + 1].setEnabled(canMoveUp());
		buttons[removeButtonIndex + 2].setEnabled(canMoveDown());
	}

	private void itemsChanged()
	{
		editor.setItems(new ArrayList<Object>(listModel.items));
	}

	public void valueChanged(ListSelectionEvent event)
	{
		if (!event.getValueIsAdjusting())
			updateControls();
	}
}
