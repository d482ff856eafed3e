/*
 * Offers the nine AxisFormat constants through JavaEnumEditorSupport. ValueFormatBeanInfo names
 * this class as the editor of the format property.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.AxisFormat;

public class AxisFormatPropertyEditor extends JavaEnumEditorSupport<AxisFormat>
{
	public AxisFormatPropertyEditor()
	{
		// Position links the three arrays. Index 5 holds the tag "DATE", AxisFormat.DATE and the
		// text "com.belnevo.pelvorix.server.AxisFormat.DATE". Reordering one array without the
		// others would pair a tag with the wrong constant.
		m_Tags = new String[] {  "NONE", "NUMBER", "CURRENCY", "SCIENTIFIC", "PERCENTAGE", "DATE", "LONG_DATE", "TIME", "DATE_TIME" };
		
		m_enumValues = new AxisFormat[] { AxisFormat.NONE, AxisFormat.NUMBER, AxisFormat.CURRENCY, AxisFormat.SCIENTIFIC, AxisFormat.PERCENTAGE, AxisFormat.DATE, AxisFormat.LONG_DATE, AxisFormat.TIME, AxisFormat.DATE_TIME };
		
		m_InitCode = new String[] {
"com.belnevo.pelvorix.server.AxisFormat.NONE", 
"com.belnevo.pelvorix.server.AxisFormat.NUMBER", 
"com.belnevo.pelvorix.server.AxisFormat.CURRENCY", 
"com.belnevo.pelvorix.server.AxisFormat.SCIENTIFIC", 
"com.belnevo.pelvorix.server.AxisFormat.PERCENTAGE", 
"com.belnevo.pelvorix.server.AxisFormat.DATE", 
"com.belnevo.pelvorix.server.AxisFormat.LONG_DATE", 
"com.belnevo.pelvorix.server.AxisFormat.TIME", 
"com.belnevo.pelvorix.server.AxisFormat.DATE_TIME", 
		};
	}	
}
