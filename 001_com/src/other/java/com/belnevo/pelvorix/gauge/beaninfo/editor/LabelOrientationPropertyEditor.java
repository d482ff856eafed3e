/*
 * Gives the inherited integer enum editor three label orientations, HORIZONTAL, TANGENT and
 * PERPENDICULAR as 0, 1 and 2, each paired with source text naming its constant at the same
 * position.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class LabelOrientationPropertyEditor extends IntegerEnumEditorSupport{
	public LabelOrientationPropertyEditor(){
		m_Tags = new String[] {
			"HORIZONTAL",
			"TANGENT",
			"PERPENDICULAR",
		};

		m_IntValues = new int[]{
			0,
			1,
			2,
		};

		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.LabelOrientation.HORIZONTAL",
			"com.belnevo.pelvorix.gauge.LabelOrientation.TANGENT",
			"com.belnevo.pelvorix.gauge.LabelOrientation.PERPENDICULAR",
		};
	}
}
