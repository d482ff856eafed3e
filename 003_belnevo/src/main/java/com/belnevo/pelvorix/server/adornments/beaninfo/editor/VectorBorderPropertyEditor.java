package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.VectorBorder;

/**
 * <p>The editor for the VectorBorder adornment object property. </p>
 */
public class VectorBorderPropertyEditor extends PropertySheetEditor
{
	/**
	 * <p>Gets the Java initialization string. </p>
	 */
	@Override
	public String getJavaInitializationString()
	{
		// A value of any other type throws ClassCastException, while null passes the cast and
		// yields "null".
		return toJavaString((VectorBorder)getValue());
	}

	/**
	 * <p>Converts the <code>VectorBorder</code> to a Java source-code fragment that initializes the object. </p>
	 * 
	 * @param vectorBorder the <code>VectorBorder</code> object to convert.
	 * 
	 * @return a string of Java source code that may be used to initialize the <code>VectorBorder</code>.
	 * 
	 */
	public static final String toJavaString(VectorBorder vectorBorder)
	{
		if(vectorBorder == null)
		{
			return "null";
		}
		
		StringBuilder sb = new StringBuilder();

		// This emits a no-argument constructor call, so no field of the edited instance appears in
		// the generated code.
		sb.append("new com.belnevo.pelvorix.server.adornments.VectorBorder(");
		sb.append(")");
		return sb.toString();
	}
}
