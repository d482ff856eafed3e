/*
 * Produces Java source text for an Attributes3D property. getJavaInitializationString casts the
 * editor's current value and delegates to the static initializationString.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Attributes3D;

public class Attributes3DPropertyEditor extends  PropertySheetEditor
{
	public String getJavaInitializationString()
	{
		// A current value that is not an Attributes3D makes this cast throw ClassCastException.
		return Attributes3DPropertyEditor.initializationString((Attributes3D)getValue());
	}

	/**
	 * Returns "null" for null. Any other Attributes3D yields "new
	 * com.belnevo.pelvorix.server.Attributes3D()" with no arguments.
	 */
	static public final String initializationString(Attributes3D value)
	{
		if (value == null)
			return "null";

		StringBuilder sb = new StringBuilder();
		sb.append("new com.belnevo.pelvorix.server.Attributes3D(");
		sb.append(")");
		return sb.toString();
	}

}
