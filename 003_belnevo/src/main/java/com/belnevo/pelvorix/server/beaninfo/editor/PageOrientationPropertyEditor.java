/*
 * Sets up a property editor for PageOrientation with parallel tag, constant and source-text arrays
 * for JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.PageOrientation;

public class PageOrientationPropertyEditor extends JavaEnumEditorSupport<PageOrientation> {

	public PageOrientationPropertyEditor() {
		// Index 0 is DEFAULT, 1 is PORTRAIT and 2 is LANDSCAPE in every array.
		m_Tags = new String[] { "DEFAULT", "PORTRAIT", "LANDSCAPE" };

		m_enumValues = new PageOrientation[] { com.belnevo.pelvorix.server.PageOrientation.DEFAULT,
				com.belnevo.pelvorix.server.PageOrientation.PORTRAIT,
				com.belnevo.pelvorix.server.PageOrientation.LANDSCAPE };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.PageOrientation.DEFAULT",
				"com.belnevo.pelvorix.server.PageOrientation.PORTRAIT",
				"com.belnevo.pelvorix.server.PageOrientation.LANDSCAPE" };
	}
}
