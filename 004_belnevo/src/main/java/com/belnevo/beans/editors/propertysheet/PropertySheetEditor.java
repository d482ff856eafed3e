package com.belnevo.beans.editors.propertysheet;

import com.belnevo.beans.editors.BasePropertyEditor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

/**
 * Edits an object property through a property sheet of the object: its custom editor is an
 * EditorControl that lists the object's properties. A change made in the sheet is passed on to
 * this editor's listeners.
 */
public class PropertySheetEditor extends BasePropertyEditor implements IEditorControlHolder
{
	private EditorControl editorControl;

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

	/** The label on top of the sheet needs no dressing. */
	public void ConfigureMainDisplayComponent(Component component)
	{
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
