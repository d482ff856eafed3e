package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.VectorBorderTemplate;

/**
 * <p>The editor for the VectorBorderTemplate adornment object property. </p>
 */
public class VectorBorderTemplatePropertyEditor extends PropertySheetEditor
{
	/**
	 * <p>Gets the Java initialization string. </p>
	 */
	@Override
	public String getJavaInitializationString()
	{
		// Only a VectorBorderTemplate or null may be the edited value; anything else throws
		// ClassCastException.
		return toJavaString((VectorBorderTemplate)getValue());
	}

	/**
	 * <p>Converts the <code>VectorBorderTemplate</code> to a Java source-code fragment that initializes the object. </p>
	 * 
	 * @param vectorBorderTemplate the <code>VectorBorderTemplate</code> object to convert.
	 * 
	 * @return a string of Java source code that may be used to initialize the <code>VectorBorderTemplate</code>.
	 * 
	 */
	public static final String toJavaString(VectorBorderTemplate vectorBorderTemplate)
	{
		// A null value becomes the source literal null instead of a constructor call.
		if(vectorBorderTemplate == null)
		{
			return "null";
		}
		
		StringBuilder sb = new StringBuilder();

		// The name is fully qualified so the fragment needs no import, and the empty argument list
		// reproduces none of the instance's state.
		sb.append("new com.belnevo.pelvorix.server.adornments.VectorBorderTemplate(");
		sb.append(")");
		return sb.toString();
	}
}
