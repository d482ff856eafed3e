/*
 * Gives the inherited integer enum editor three image size modes, NORMAL, STRETCH and CUSTOM as 0,
 * 1 and 2, with source text naming each constant at the same position.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class ImageSizeModePropertyEditor extends IntegerEnumEditorSupport{
	public ImageSizeModePropertyEditor(){
		m_Tags = new String[] {
			"NORMAL",
			"STRETCH",
			"CUSTOM",
		};

		m_IntValues = new int[]{
			0,
			1,
			2,
		};

		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.ImageSizeMode.NORMAL",
			"com.belnevo.pelvorix.gauge.ImageSizeMode.STRETCH",
			"com.belnevo.pelvorix.gauge.ImageSizeMode.CUSTOM",
		};
	}
}
