/*
 * Offers the two AxisPosition constants, NEAR and FAR, through JavaEnumEditorSupport, with tags,
 * constants and source text at matching indexes set in the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.AxisPosition;

public class AxisPositionPropertyEditor extends JavaEnumEditorSupport<AxisPosition>
{
	public AxisPositionPropertyEditor()
	{
		m_Tags = new String[] {  "NEAR", "FAR" };
		
		m_enumValues = new AxisPosition[] { AxisPosition.NEAR, AxisPosition.FAR };
		
		m_InitCode = new String[] {
"com.belnevo.pelvorix.server.AxisPosition.NEAR", 
"com.belnevo.pelvorix.server.AxisPosition.FAR" 
		};
	}	
}
