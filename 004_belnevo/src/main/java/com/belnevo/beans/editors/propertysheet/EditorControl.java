/*
 * Builds the panel for an IEditorControlHolder. On top is a main display of its text, a combo of
 * tags or a label; below, if browsable, is a two-column table of the editable object's properties.
 * editObject resets both parts from the holder, and picking a tag calls the holder's setAsText and
 * then re-lists the editable object. The table model reads each property through its getter and an
 * editor looked up on every call. It writes typed text through such an editor into the setter and
 * reports the change to the holder.
 */
package com.belnevo.beans.editors.propertysheet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The custom editor of an IEditorControlHolder. On top, the holder's value: a combo box of its
 * tags (choosing one sets the value as text) or, without tags, a label with its text. Below, where
 * the holder is browsable, a property sheet: one row per visible readable property of the
 * editable object, with its display name and its value as text. A value typed into a writable row
 * goes through the property's editor into the setter, and the holder hears of the change.
 */
public class EditorControl extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private final IEditorControlHolder holder;
	private final Component mainDisplay;
	private final PropertyTableModel tableModel = new PropertyTableModel();

	public EditorControl(IEditorControlHolder holder)
	{
		super(new BorderLayout());
		this.holder = holder;
		String[] tags = holder.getTags();
		if (tags != null)
		{
			JComboBox<String> combo = new JComboBox<String>(tags);
			// The selection is set before the listener is added, so building the control does not
			// call setAsText.
			combo.setSelectedItem(holder.getAsText());
			combo.addActionListener(this);
			mainDisplay = combo;
		}
		else
		{
			mainDisplay = new JLabel(holder.getAsText());
		}
		holder.ConfigureMainDisplayComponent(mainDisplay);
		add(mainDisplay, BorderLayout.NORTH);
		if (holder.isBrowsable())
			add(new JScrollPane(new JTable(tableModel)), BorderLayout.CENTER);
		editObject(holder.getEditableObject());
	}

	/** Lists the properties of another object. */
	public void editObject(Object object)
	{
		tableModel.setObject(object);
		if (mainDisplay instanceof JComboBox)
		{
			JComboBox<?> combo = (JComboBox<?>)mainDisplay;
			// The listener is off while the combo is resynced; otherwise the selection change
			// would call setAsText and editObject again.
			combo.removeActionListener(this);
			combo.setSelectedItem(holder.getAsText());
			combo.addActionListener(this);
		}
		else
		{
			((JLabel)mainDisplay).setText(holder.getAsText());
		}
	}

	public void actionPerformed(ActionEvent event)
	{
		// The chosen tag can change which object the holder names, so the table is rebuilt from it
		// afterwards.
		holder.setAsText((String)((JComboBox<?>)mainDisplay).getSelectedItem());
		editObject(holder.getEditableObject());
	}

	/**
	 * The rows of the property sheet.
	 */
	class PropertyTableModel extends AbstractTableModel
	{
		private static final long serialVersionUID = 1L;

		private Object object;
		private final List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();

		void setObject(Object object)
		{
			this.object = object;
			properties.clear();
			if (object != null)
			{
				BeanInfo info;
				try
				{
					// An introspection failure surfaces as an IllegalStateException.
					info = Introspector.getBeanInfo(object.getClass());
				}
				catch (IntrospectionException e)
				{
					throw new IllegalStateException(e);
				}
				for (PropertyDescriptor property : info.getPropertyDescriptors())
				{
					// Keeps visible, readable properties and drops "class", which every object has
					// through getClass.
					if (!property.isHidden() && property.getReadMethod() != null && !"class".equals(property.getName()))
						properties.add(property);
				}
			}
			fireTableDataChanged();
		}

		public int getRowCount()
		{
			return properties.size();
		}

		public int getColumnCount()
		{
			return 2;
		}

		@Override
		public String getColumnName(int column)
		{
			return column == 0 ? "Property" : "Value";
		}

		private PropertyEditor editorOf(PropertyDescriptor property)
		{
			// The descriptor's own editor class comes first, then the editor registered for the
			// property type. A null result makes the row show String.valueOf and stay read-only. A
			// fresh editor is made on each call.
			PropertyEditor editor = property.createPropertyEditor(object);
			if (editor == null)
				editor = PropertyEditorManager.findEditor(property.getPropertyType());
			return editor;
		}

		private Object read(PropertyDescriptor property)
		{
			try
			{
				return property.getReadMethod().invoke(object);
			}
			catch (IllegalAccessException | InvocationTargetException e)
			{
				throw new IllegalStateException(property.getName(), e);
			}
		}

		public Object getValueAt(int row, int column)
		{
			PropertyDescriptor property = properties.get(row);
			if (column == 0)
				return property.getDisplayName();
			Object value = read(property);
			PropertyEditor editor = editorOf(property);
			if (editor == null)
				return String.valueOf(value);
			editor.setValue(value);
			return editor.getAsText();
		}

		@Override
		public boolean isCellEditable(int row, int column)
		{
			// A value cell is editable only when the property has a setter and an editor exists to
			// parse the text.
			return column == 1 && properties.get(row).getWriteMethod() != null && editorOf(properties.get(row)) != null;
		}

		@Override
		public void setValueAt(Object text, int row, int column)
		{
			PropertyDescriptor property = properties.get(row);
			PropertyEditor editor = editorOf(property);
			Object oldValue = read(property);
			// The editor is given the old value first because some editors depend on it while
			// parsing; ColorEditor, for instance, reads a list only when the current value is a
			// Color[]. If setAsText throws, the setter is never called.
			editor.setValue(oldValue);
			editor.setAsText((String)text);
			Object newValue = editor.getValue();
			try
			{
				property.getWriteMethod().invoke(object, newValue);
			}
			catch (IllegalAccessException | InvocationTargetException e)
			{
				throw new IllegalStateException(property.getName(), e);
			}
			fireTableRowsUpdated(row, row);
			// The holder is told only after the setter has run and the row has been redrawn. The
			// event carries the value read before the edit and the value produced by the editor.
			holder.propertyChange(new PropertyChangeEvent(object, property.getName(), oldValue, newValue));
		}
	}
}
