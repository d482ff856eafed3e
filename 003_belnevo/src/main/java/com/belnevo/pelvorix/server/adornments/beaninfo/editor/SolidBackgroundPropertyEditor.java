package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.adornments.SolidBackground;

/**
 * <p>The editor for the SolidBackground adornment object property. </p>
 */
public class SolidBackgroundPropertyEditor extends PropertySheetEditor
{
	/**
	 * <p>Gets the Java initialization string. </p>
	 */
	@Override
	public String getJavaInitializationString()
	{
		// A value of any other type throws ClassCastException here, while null passes the cast and
		// is handled below.
		return toJavaString((SolidBackground)getValue());
	}

	/**
	 * <p>Converts the <code>SolidBackground</code> to a Java source-code fragment that initializes the object. </p>
	 * 
	 * @param solidBackground the <code>SolidBackground</code> object to convert.
	 * 
	 * @return a string of Java source code that may be used to initialize the <code>SolidBackground</code>.
	 * 
	 */
	public static final String toJavaString(SolidBackground solidBackground)
	{
		// A null value becomes the source literal null rather than a constructor call.
		if(solidBackground == null)
		{
			return "null";
		}
		
		StringBuilder sb = new StringBuilder();

		// The name is fully qualified so the fragment compiles without imports, and the
		// no-argument call carries none of the object's state.
		sb.append("new com.belnevo.pelvorix.server.adornments.SolidBackground(");
		sb.append(")");
		return sb.toString();
	}
}
