/*
 * Offers twenty-one border styles to the inherited object enum editor through three parallel
 * arrays: display tags, LinearBorderStyle values from static getters, and source text that calls
 * the same getters. Eighteen linear borders come first, then three thermometer styles, in the same
 * order in every array.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.LinearBorderStyle;

public class LinearBorderStylePropertyEditor extends ObjectEnumEditorSupport{
	public LinearBorderStylePropertyEditor(){
		// Tag i labels the style at position i of m_Values and m_InitCode, so adding, removing or
		// reordering a style means making the same change at the same position in all three
		// arrays.
		m_Tags = new String[] {
			"LinearBorder01",
			"LinearBorder02",
			"LinearBorder03",
			"LinearBorder04",
			"LinearBorder05",
			"LinearBorder06",
			"LinearBorder07",
			"LinearBorder08",
			"LinearBorder09",
			"LinearBorder10",
			"LinearBorder11",
			"LinearBorder12",
			"LinearBorder13",
			"LinearBorder14",
			"LinearBorder15",
			"LinearBorder16",
			"LinearBorder17",
			"LinearBorder18",
			"Thermometer01",
			"Thermometer02",
			"Thermometer03",
		};

		// Each value comes from the LinearBorderStyle getter whose name matches the tag at the
		// same position, for example LinearBorder07 from getLinearBorder07().
		m_Values = new Object[] {
			LinearBorderStyle.getLinearBorder01(),
			LinearBorderStyle.getLinearBorder02(),
			LinearBorderStyle.getLinearBorder03(),
			LinearBorderStyle.getLinearBorder04(),
			LinearBorderStyle.getLinearBorder05(),
			LinearBorderStyle.getLinearBorder06(),
			LinearBorderStyle.getLinearBorder07(),
			LinearBorderStyle.getLinearBorder08(),
			LinearBorderStyle.getLinearBorder09(),
			LinearBorderStyle.getLinearBorder10(),
			LinearBorderStyle.getLinearBorder11(),
			LinearBorderStyle.getLinearBorder12(),
			LinearBorderStyle.getLinearBorder13(),
			LinearBorderStyle.getLinearBorder14(),
			LinearBorderStyle.getLinearBorder15(),
			LinearBorderStyle.getLinearBorder16(),
			LinearBorderStyle.getLinearBorder17(),
			LinearBorderStyle.getLinearBorder18(),
			LinearBorderStyle.getThermometer01(),
			LinearBorderStyle.getThermometer02(),
			LinearBorderStyle.getThermometer03(),
		};

		// Each string is a full Java expression with the class name written out in full, so the
		// text still compiles where no import for LinearBorderStyle exists.
		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder01()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder02()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder03()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder04()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder05()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder06()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder07()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder08()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder09()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder10()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder11()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder12()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder13()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder14()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder15()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder16()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder17()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getLinearBorder18()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getThermometer01()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getThermometer02()",
			"com.belnevo.pelvorix.gauge.LinearBorderStyle.getThermometer03()",
		};
	}
}
