/*
 * Offers five image formats to the inherited object enum editor as three parallel arrays: display
 * tags, ImageFormat values from static getters, and Java source text that calls the same getters.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.ImageFormat;

public class ImageFormatPropertyEditor extends ObjectEnumEditorSupport{
	public ImageFormatPropertyEditor(){
		m_Tags = new String[] {
			"Bmp",
			"Gif",
			"Jpeg",
			"Png",
			"Wmf",
		};

		m_Values = new Object[] {
			ImageFormat.getBmp(),
			ImageFormat.getGif(),
			ImageFormat.getJpeg(),
			ImageFormat.getPng(),
			ImageFormat.getWmf(),
		};

		// Entry i here is the source text for entry i of m_Values, calling the same getter through
		// the fully qualified class name.
		m_InitCode = new String[] {
			"com.belnevo.pelvorix.gauge.ImageFormat.getBmp()",
			"com.belnevo.pelvorix.gauge.ImageFormat.getGif()",
			"com.belnevo.pelvorix.gauge.ImageFormat.getJpeg()",
			"com.belnevo.pelvorix.gauge.ImageFormat.getPng()",
			"com.belnevo.pelvorix.gauge.ImageFormat.getWmf()",
		};
	}
}
