/*
 * Property editor for sets of PaintStyles flags. A static initializer builds its tag, constant and
 * source-text arrays once, and each constructor passes them to JavaEnumSetEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.PaintStyles;

public class PaintStylesPropertyEditor extends JavaEnumSetEditorSupport<PaintStyles> {
	/**
	 * These fields are filled by the static block below before any constructor runs, so the super
	 * call never receives null.
	 */
	private static String[] m_Tags = null;
	private static String[] m_InitCode = null;
	private static PaintStyles[] enumValues = null;
	static {
		// The five entries line up by index across all three arrays; for example, index 2 is
		// BORDER in each.
		m_Tags = new String[] { "NONE", "BACKGROUND", "BORDER", "METAFILE", "PRINT" };
		enumValues = new PaintStyles[] { com.belnevo.pelvorix.server.PaintStyles.NONE,
				com.belnevo.pelvorix.server.PaintStyles.BACKGROUND, com.belnevo.pelvorix.server.PaintStyles.BORDER,
				com.belnevo.pelvorix.server.PaintStyles.METAFILE, com.belnevo.pelvorix.server.PaintStyles.PRINT };
		m_InitCode = new String[] { "com.belnevo.pelvorix.server.PaintStyles.NONE",
				"com.belnevo.pelvorix.server.PaintStyles.BACKGROUND", "com.belnevo.pelvorix.server.PaintStyles.BORDER",
				"com.belnevo.pelvorix.server.PaintStyles.METAFILE", "com.belnevo.pelvorix.server.PaintStyles.PRINT" };
	}

	/**
	 * Every instance receives the same array references.
	 */
	public PaintStylesPropertyEditor() {
		super(m_Tags, m_InitCode, enumValues);
	}
}
