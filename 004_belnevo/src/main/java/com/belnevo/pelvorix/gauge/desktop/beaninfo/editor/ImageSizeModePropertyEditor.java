/*
 * Gives the property sheet the three ImageSizeMode constants as parallel arrays of tags, enum
 * values and qualified source names, filled in one constructor.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.ImageSizeMode;

public class ImageSizeModePropertyEditor extends JavaEnumEditorSupport<ImageSizeMode> {

	public ImageSizeModePropertyEditor() {
		// The same index names the same constant in each array, so 1 is STRETCH throughout.
		m_Tags = new String[] { "NORMAL", "STRETCH", "CUSTOM" };
		m_enumValues = new ImageSizeMode[] { ImageSizeMode.NORMAL, ImageSizeMode.STRETCH, ImageSizeMode.CUSTOM };
		m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.ImageSizeMode.NORMAL",
				"com.belnevo.pelvorix.gauge.desktop.ImageSizeMode.STRETCH", "com.belnevo.pelvorix.gauge.desktop.ImageSizeMode.CUSTOM" };
	}
}
