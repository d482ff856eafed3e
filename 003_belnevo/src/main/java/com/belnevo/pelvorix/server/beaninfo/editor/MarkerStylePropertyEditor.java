/*
 * Sets up a property editor for MarkerStyle with parallel tag, constant and source-text arrays for
 * JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.MarkerStyle;

public class MarkerStylePropertyEditor extends JavaEnumEditorSupport<MarkerStyle> {

	public MarkerStylePropertyEditor() {
		// Index 0 is SOLID and index 1 is HOLLOW in all three arrays.
		m_Tags = new String[] { "SOLID", "HOLLOW" };

		m_enumValues = new MarkerStyle[] { com.belnevo.pelvorix.server.MarkerStyle.SOLID,
				com.belnevo.pelvorix.server.MarkerStyle.HOLLOW };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.MarkerStyle.SOLID",
				"com.belnevo.pelvorix.server.MarkerStyle.HOLLOW" };
	}
}
