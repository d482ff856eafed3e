/*
 * Offers the five AxisSectionCalculation constants through JavaEnumEditorSupport. The constructor
 * fills the inherited tag, value and source-text arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.AxisSectionCalculation;

public class AxisSectionCalculationPropertyEditor extends JavaEnumEditorSupport<AxisSectionCalculation>
{
	public AxisSectionCalculationPropertyEditor()
	{
		// Each tag equals the name of the constant at the same index in m_enumValues, and each
		// init string is that constant's qualified name. For example, index 1 gives "QUARTILE",
		// AxisSectionCalculation.QUARTILE and
		// "com.belnevo.pelvorix.server.AxisSectionCalculation.QUARTILE".
		m_Tags = new String[] {  "NONE", "QUARTILE", "STANDARD_DEVIATION_1", "STANDARD_DEVIATION_2", "STANDARD_DEVIATION_3" };
		
		m_enumValues = new AxisSectionCalculation[] { AxisSectionCalculation.NONE, AxisSectionCalculation.QUARTILE, AxisSectionCalculation.STANDARD_DEVIATION_1, AxisSectionCalculation.STANDARD_DEVIATION_2, AxisSectionCalculation.STANDARD_DEVIATION_3 };
		
		m_InitCode = new String[] {
"com.belnevo.pelvorix.server.AxisSectionCalculation.NONE", 
"com.belnevo.pelvorix.server.AxisSectionCalculation.QUARTILE", 
"com.belnevo.pelvorix.server.AxisSectionCalculation.STANDARD_DEVIATION_1", 
"com.belnevo.pelvorix.server.AxisSectionCalculation.STANDARD_DEVIATION_2", 
"com.belnevo.pelvorix.server.AxisSectionCalculation.STANDARD_DEVIATION_3" 
		};
	}	
}
