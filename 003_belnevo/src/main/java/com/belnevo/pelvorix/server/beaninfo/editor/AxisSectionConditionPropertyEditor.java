/*
 * Offers the two AxisSectionCondition constants, INSIDE and OUTSIDE, through
 * JavaEnumEditorSupport. The constructor sets the tag, value and source-text arrays so that index
 * 0 and index 1 line up across all three.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.AxisSectionCondition;

public class AxisSectionConditionPropertyEditor extends JavaEnumEditorSupport<AxisSectionCondition>
{
	public AxisSectionConditionPropertyEditor()
	{
		m_Tags = new String[] {  "INSIDE", "OUTSIDE" };
		
		m_enumValues = new AxisSectionCondition[] { AxisSectionCondition.INSIDE, AxisSectionCondition.OUTSIDE };
		
		m_InitCode = new String[] {
"com.belnevo.pelvorix.server.AxisSectionCondition.INSIDE", 
"com.belnevo.pelvorix.server.AxisSectionCondition.OUTSIDE" 
		};
	}	
}
