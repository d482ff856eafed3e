package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A drop-down list (.NET's Windows Forms ComboBox) on a Swing JComboBox. With an owner-draw mode
 * each item is drawn by the DrawItem handlers, called with (this combo, DrawItemArgs);
 * SelectedIndexChanged is raised on every change of the selection, SelectionChangeCommitted only
 * when the user picks an item.
 */
public class ComboBoxControl extends RuntimeContext implements ItemBuilder
{
	private final DefaultComboBoxModel<java.lang.Object> model = new DefaultComboBoxModel<java.lang.Object>();
	private final JComboBox<java.lang.Object> combo = new JComboBox<java.lang.Object>(model);
	private final ObjectCollection items = new ObjectCollection();
	private DrawMode.Value drawMode = DrawMode.Normal.mUnderlyingValue.copy();
	private ComboBoxStyle.Value dropDownStyle = ComboBoxStyle.DROP_DOWN.mUnderlyingValue.copy();
	private int itemHeight = -1;
	private MethodDelegate drawItem;
	private MethodDelegate selectedIndexChanged;
	private MethodDelegate selectionChangeCommitted;
	private boolean settingSelection;

	public ComboBoxControl()
	{
		combo.setRenderer(new ItemRenderer());
		combo.setEditable(true);
		combo.addActionListener(e ->
		{
			if (!settingSelection)
			{
				raise(selectionChangeCommitted);
			}
		});
		combo.addItemListener(e ->
		{
			if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED || combo.getSelectedItem() == null)
			{
				raise(selectedIndexChanged);
			}
		});
		attachComponent(combo);
	}

	private void raise(MethodDelegate handlers)
	{
		if (handlers != null)
		{
			handlers.invokeTarget(this, new EventArgs());
		}
	}

	/**
	 * The items of the list, in the order shown.
	 */
	public class ObjectCollection
	{
		/** Appends the item and returns its index. */
		public Int32 add(java.lang.Object item)
		{
			settingSelection = true;
			try
			{
				model.addElement(item);
			}
			finally
			{
				settingSelection = false;
			}
			return new Int32(model.getSize() - 1);
		}

		public void insert(Int32 index, java.lang.Object item)
		{
			model.insertElementAt(item, index.mValue);
		}

		public void removeAt(Int32 index)
		{
			model.removeElementAt(index.mValue);
		}

		public void clear()
		{
			model.removeAllElements();
		}

		public Int32 getCount()
		{
			return new Int32(model.getSize());
		}

		/** The index of the first item equal to the given one, or -1. */
		public Int32 indexOf(java.lang.Object item)
		{
			return new Int32(model.getIndexOf(item));
		}

		public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
		{
			return (com.belnevo.sfxnet.System.Object) model.getElementAt(index.mValue);
		}
	}

	public ObjectCollection getItems()
	{
		return items;
	}

	/** The selected index, -1 when nothing is selected. */
	public Int32 getSelectedIndex()
	{
		return new Int32(combo.getSelectedIndex());
	}

	/** Selecting by program raises SelectedIndexChanged but not SelectionChangeCommitted. */
	public void setSelectedIndex(Int32 value)
	{
		settingSelection = true;
		try
		{
			combo.setSelectedIndex(value.mValue);
		}
		finally
		{
			settingSelection = false;
		}
	}

	public com.belnevo.sfxnet.System.Object getSelectedItem()
	{
		return (com.belnevo.sfxnet.System.Object) combo.getSelectedItem();
	}

	public DrawMode.Value getDrawMode()
	{
		return drawMode;
	}

	public void setDrawMode(DrawMode.Value value)
	{
		drawMode = value.copy();
		combo.repaint();
	}

	/** With DROP_DOWN_LIST the user can only pick an item; the other styles take typed text too. */
	public void setDropDownStyle(ComboBoxStyle.Value value)
	{
		dropDownStyle = value.copy();
		combo.setEditable(value.mValue != ComboBoxStyle.DROP_DOWN_LIST.mUnderlyingValue.mValue);
	}

	public ComboBoxStyle.Value getDropDownStyle()
	{
		return dropDownStyle;
	}

	/** The height of one owner-drawn item; -1 keeps the height the look and feel gives. */
	public void setItemHeight(Int32 value)
	{
		itemHeight = value.mValue;
		combo.repaint();
	}

	/** The most characters typed text may hold; 0 for no limit. */
	public void setMaxLength(Int32 value)
	{
		final int max = value.mValue;
		java.awt.Component editor = combo.getEditor().getEditorComponent();
		if (editor instanceof javax.swing.text.JTextComponent)
		{
			javax.swing.text.Document doc = ((javax.swing.text.JTextComponent) editor).getDocument();
			if (doc instanceof javax.swing.text.AbstractDocument)
			{
				((javax.swing.text.AbstractDocument) doc).setDocumentFilter(max <= 0 ? null : new javax.swing.text.DocumentFilter()
				{
					@Override
					public void insertString(FilterBypass fb, int offset, java.lang.String text, javax.swing.text.AttributeSet attr) throws javax.swing.text.BadLocationException
					{
						replace(fb, offset, 0, text, attr);
					}

					@Override
					public void replace(FilterBypass fb, int offset, int length, java.lang.String text, javax.swing.text.AttributeSet attrs) throws javax.swing.text.BadLocationException
					{
						int room = max - (fb.getDocument().getLength() - length);
						java.lang.String t = text == null ? "" : text.substring(0, Math.max(0, Math.min(text.length(), room)));
						super.replace(fb, offset, length, t, attrs);
					}
				});
			}
		}
	}

	/** Whether the drop-down shows only whole items; a Swing list always does, so nothing changes. */
	public void setIntegralHeight(Boolean value)
	{
	}

	public void setMaxDropDownItems(Int32 value)
	{
		combo.setMaximumRowCount(Math.max(1, value.mValue));
	}

	public void setVisibleCount(Int32 count)
	{
		setMaxDropDownItems(count);
	}

	public void addDrawItem(MethodDelegate handler)
	{
		drawItem = MethodDelegate.combine(drawItem, handler);
	}

	public void addSelectedIndexChanged(MethodDelegate handler)
	{
		selectedIndexChanged = MethodDelegate.combine(selectedIndexChanged, handler);
	}

	public void removeSelectedIndexChanged(MethodDelegate handler)
	{
		selectedIndexChanged = MethodDelegate.remove(selectedIndexChanged, handler);
	}

	public void addSelectionChangeCommitted(MethodDelegate handler)
	{
		selectionChangeCommitted = MethodDelegate.combine(selectionChangeCommitted, handler);
	}

	/**
	 * Draws an item through the DrawItem handlers in an owner-draw mode, and as its text
	 * otherwise.
	 */
	private final class ItemRenderer implements ListCellRenderer<java.lang.Object>
	{
		private final DefaultListCellRenderer text = new DefaultListCellRenderer();

		@Override
		public Component getListCellRendererComponent(JList<? extends java.lang.Object> list, java.lang.Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			java.lang.Object shown = value instanceof com.belnevo.sfxnet.System.Object ? ((com.belnevo.sfxnet.System.Object) value).toNetString().mValue : value;
			Component plain = text.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
			if (drawMode.mValue == DrawMode.Normal.mUnderlyingValue.mValue || drawItem == null)
			{
				return plain;
			}
			// The closed combo shows the selected item at index -1.
			int item = index >= 0 ? index : combo.getSelectedIndex();
			int state = (isSelected ? DrawItemStateKind.Selected.mUnderlyingValue.mValue : 0)
					| (cellHasFocus ? DrawItemStateKind.Focus.mUnderlyingValue.mValue : 0)
					| (index < 0 ? DrawItemStateKind.ComboBoxEdit.mUnderlyingValue.mValue : 0)
					| (combo.isEnabled() ? 0 : DrawItemStateKind.Disabled.mUnderlyingValue.mValue);
			Dimension size = plain.getPreferredSize();
			if (itemHeight > 0)
			{
				size = new Dimension(size.width, itemHeight);
			}
			return new OwnerDrawnItem(item, new DrawItemStateKind.Value(state), size);
		}
	}

	private final class OwnerDrawnItem extends JComponent
	{
		private final int index;
		private final DrawItemStateKind.Value state;

		OwnerDrawnItem(int index, DrawItemStateKind.Value state, Dimension size)
		{
			this.index = index;
			this.state = state;
			setPreferredSize(size);
		}

		@Override
		protected void paintComponent(java.awt.Graphics g)
		{
			if (index < 0)
			{
				return;
			}
			Font font = ComboBoxControl.this.getFont();
			drawItem.invokeTarget(ComboBoxControl.this, new DrawItemArgs(new Canvas((Graphics2D) g.create()), font, new Bounds(0, 0, getWidth(), getHeight()), new Int32(index), state));
		}
	}
}
