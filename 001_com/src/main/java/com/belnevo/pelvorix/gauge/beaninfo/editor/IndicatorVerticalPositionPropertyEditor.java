/*
 * Gives the inherited integer enum editor two indicator positions, ABOVE_TICKMARKS as 0 and
 * BEHIND_TICKMARKS as 1, each paired with source text naming the matching constant at the same
 * position.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class IndicatorVerticalPositionPropertyEditor extends IntegerEnumEditorSupport{
	public IndicatorVerticalPositionPropertyEditor(){
		m_Tags = new String[] {
			"ABOVE_TICKMARKS",
			"BEHIND_TICKMARKS",
		};

		m_IntValues = new int[]{
			0,
			1,
		};

		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.IndicatorVerticalPosition.ABOVE_TICKMARKS",
			"com.belnevo.pelvorix.gauge.IndicatorVerticalPosition.BEHIND_TICKMARKS",
		};
	}
}
