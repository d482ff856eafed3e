/*
 * Sets up a property editor for OpenHighLowClose by filling the parallel tag, constant and
 * source-text arrays used by JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.OpenHighLowClose;

public class OpenHighLowClosePropertyEditor extends JavaEnumEditorSupport<OpenHighLowClose> {

	public OpenHighLowClosePropertyEditor() {
		// All three arrays use the order LOW, OPEN, CLOSE, HIGH, not alphabetical order; index i
		// must name the same constant in each.
		m_Tags = new String[] { "LOW", "OPEN", "CLOSE", "HIGH" };

		m_enumValues = new OpenHighLowClose[] { com.belnevo.pelvorix.server.OpenHighLowClose.LOW,
				com.belnevo.pelvorix.server.OpenHighLowClose.OPEN, com.belnevo.pelvorix.server.OpenHighLowClose.CLOSE,
				com.belnevo.pelvorix.server.OpenHighLowClose.HIGH };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.OpenHighLowClose.LOW",
				"com.belnevo.pelvorix.server.OpenHighLowClose.OPEN", "com.belnevo.pelvorix.server.OpenHighLowClose.CLOSE",
				"com.belnevo.pelvorix.server.OpenHighLowClose.HIGH" };
	}
}
