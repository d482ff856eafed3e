package com.belnevo.beans.editors;

import com.belnevo.beans.editors.enumeration.BaseEnumEditorSupport;
import com.belnevo.beans.editors.propertysheet.EditorControl;
import com.belnevo.beans.editors.propertysheet.IEditorControlHolder;
import com.belnevo.ui.swing.listcellrenderer.ImageAndTextCellRenderer;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.Icon;
import javax.swing.JComboBox;

/**
 * Edits a property that holds an object of one of a few classes. m_Types lists the classes in the
 * order of m_Tags; m_Values gives the object each tag stands for, or null for a new instance of
 * its class; m_Images the icon shown beside each tag. The custom editor is a combo box of the
 * tags above a property sheet of the current object.
 */
public class BrowsableMultiObjectPropertyEditor extends BaseEnumEditorSupport implements IEditorControlHolder
{
	protected Class<?>[] m_Types;
	protected Object[] m_Values;
	protected Icon[] m_Images;
	private EditorControl editorControl;

	@Override
	protected int getValueIndex()
	{
		Object value = getValue();
		if (value == null)
			return -1;
		for (int i = 0; i < m_Types.length; i++)
		{
			if (m_Types[i] == value.getClass())
				return i;
		}
		return -1;
	}

	@Override
	protected Object getIndexValue(int index)
	{
		if (m_Values[index] != null)
			return m_Values[index];
		try
		{
			return m_Types[index].getConstructor().newInstance();
		}
		catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e)
		{
			throw new IllegalStateException(m_Types[index].getName(), e);
		}
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		if (editorControl != null)
			editorControl.editObject(value);
	}

	@Override
	public boolean supportsCustomEditor()
	{
		return true;
	}

	@Override
	public Component getCustomEditor()
	{
		if (editorControl == null)
			editorControl = new EditorControl(this);
		return editorControl;
	}

	@SuppressWarnings("unchecked")
	public void ConfigureMainDisplayComponent(Component component)
	{
		JComboBox<Object> combo = (JComboBox<Object>)component;
		combo.setRenderer(new ImageAndTextCellRenderer(combo, m_Tags, m_Images));
	}

	public Object getEditableObject()
	{
		return getValue();
	}

	public boolean isBrowsable()
	{
		return true;
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		firePropertyChange(event);
	}
}
