/*
 * Sets up a property editor for Interlaced by filling the parallel tag, constant and source-text
 * arrays used by JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.Interlaced;

public class InterlacedPropertyEditor extends JavaEnumEditorSupport<Interlaced> {

	public InterlacedPropertyEditor() {
		// Index i names the same constant in every array, so index 2 is VERTICAL in each; keep all
		// three in the same order.
		m_Tags = new String[] { "NONE", "HORIZONTAL", "VERTICAL" };

		m_enumValues = new Interlaced[] { com.belnevo.pelvorix.server.Interlaced.NONE,
				com.belnevo.pelvorix.server.Interlaced.HORIZONTAL, com.belnevo.pelvorix.server.Interlaced.VERTICAL };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.Interlaced.NONE",
				"com.belnevo.pelvorix.server.Interlaced.HORIZONTAL", "com.belnevo.pelvorix.server.Interlaced.VERTICAL" };
	}
}
