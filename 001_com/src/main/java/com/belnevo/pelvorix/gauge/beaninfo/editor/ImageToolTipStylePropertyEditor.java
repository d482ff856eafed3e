/*
 * Gives the inherited integer enum editor three tool-tip styles: each tag pairs with the int at
 * the same position, 0 to 2, and with source text naming the matching constant.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class ImageToolTipStylePropertyEditor extends IntegerEnumEditorSupport{
	public ImageToolTipStylePropertyEditor(){
		m_Tags = new String[] {
			"NONE",
			"AS_TITLE",
			"WITH_MOUSE",
		};

		m_IntValues = new int[]{
			0,
			1,
			2,
		};

		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.ImageToolTipStyle.NONE",
			"com.belnevo.pelvorix.gauge.ImageToolTipStyle.AS_TITLE",
			"com.belnevo.pelvorix.gauge.ImageToolTipStyle.WITH_MOUSE",
		};
	}
}
