package com.belnevo.beans.editors.propertysheet;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * An editor whose custom editor is an EditorControl: the control shows the editor's value in a
 * main display component (a combo box of the tags, or a label) and, where the editor is
 * browsable, a property sheet of the object it names; the sheet's changes come back through
 * propertyChange.
 */
public interface IEditorControlHolder extends PropertyEditor, PropertyChangeListener
{
	/** Lets the holder dress the main display component (a renderer, ...). */
	void ConfigureMainDisplayComponent(Component component);

	/** The object whose properties the control lists. */
	Object getEditableObject();

	/** Whether the control lists the properties of the editable object. */
	boolean isBrowsable();
}
