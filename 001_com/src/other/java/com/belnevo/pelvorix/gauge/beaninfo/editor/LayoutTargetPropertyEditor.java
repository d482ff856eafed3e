/*
 * Gives the inherited integer enum editor two layout targets with source text naming each
 * constant.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class LayoutTargetPropertyEditor extends IntegerEnumEditorSupport{
	public LayoutTargetPropertyEditor(){
		m_Tags = new String[] {
			"ANCHOR_POINT",
			"BORDER",
		};

		// Values start at 1: ANCHOR_POINT is 1 and BORDER is 2, with no entry for 0.
		m_IntValues = new int[]{
			1,
			2,
		};

		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.LayoutTarget.ANCHOR_POINT",
			"com.belnevo.pelvorix.gauge.LayoutTarget.BORDER",
		};
	}
}
