/*
 * Sets up a property editor for ImageToolTipStyle by filling the three arrays
 * JavaEnumEditorSupport works from: display tags, enum constants, and the Java source text for
 * each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.ImageToolTipStyle;

public class ImageToolTipStylePropertyEditor extends JavaEnumEditorSupport<ImageToolTipStyle> {

	public ImageToolTipStylePropertyEditor() {
		// The three arrays line up by index, so index 1 is AS_TITLE in all of them; a new constant
		// goes into all three at the same position.
		m_Tags = new String[] { "NONE", "AS_TITLE", "WITH_MOUSE" };

		m_enumValues = new ImageToolTipStyle[] { com.belnevo.pelvorix.server.ImageToolTipStyle.NONE,
				com.belnevo.pelvorix.server.ImageToolTipStyle.AS_TITLE, com.belnevo.pelvorix.server.ImageToolTipStyle.WITH_MOUSE };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.ImageToolTipStyle.NONE",
				"com.belnevo.pelvorix.server.ImageToolTipStyle.AS_TITLE",
				"com.belnevo.pelvorix.server.ImageToolTipStyle.WITH_MOUSE" };
	}
}
