package com.belnevo.beans.editors.java.lang;

import java.util.Calendar;
import java.util.Date;

/**
 * Edits an Object property whose value is an Integer, a Double, a Date, a Calendar or a String,
 * in a text field.
 */
public class ObjectEditor extends BasicInputTextFieldEditor
{
	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		if (value instanceof Integer)
			return "java.lang.Integer.valueOf(" + value + ")";
		if (value instanceof Double)
			return "java.lang.Double.valueOf(" + value + ")";
		if (value instanceof Date)
			return "new java.util.Date(" + ((Date)value).getTime() + "L)";
		if (value instanceof Calendar)
		{
			Calendar calendar = (Calendar)value;
			return "new java.util.GregorianCalendar(" + calendar.get(Calendar.YEAR) + ", " + calendar.get(Calendar.MONTH) + ", "
				+ calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.HOUR_OF_DAY) + ", " + calendar.get(Calendar.MINUTE)
				+ ", " + calendar.get(Calendar.SECOND) + ")";
		}
		return super.getJavaInitializationString();
	}
}
