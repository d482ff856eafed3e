/*
 * Property editor for sets of LegendBoxStyles flags. A static initializer builds its tag, constant
 * and source-text arrays once per class load, and every constructor passes them to
 * JavaEnumSetEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.LegendBoxStyles;

public class LegendBoxStylesPropertyEditor extends JavaEnumSetEditorSupport<LegendBoxStyles> {
	/**
	 * The static block below fills these three fields before any constructor can run, so the super
	 * call never receives null.
	 */
	private static String[] m_Tags = null;
	private static String[] m_InitCode = null;
	private static LegendBoxStyles[] enumValues = null;
	static {
		// The five entries line up by index across m_Tags, enumValues and m_InitCode; for example,
		// index 3 is NO_COLOR in all three.
		m_Tags = new String[] { "WORDBREAK", "SHOW_MENU", "RIGHT_ALIGN", "NO_COLOR", "HIDE_PARTIAL" };
		enumValues = new LegendBoxStyles[] { com.belnevo.pelvorix.server.LegendBoxStyles.WORDBREAK,
				com.belnevo.pelvorix.server.LegendBoxStyles.SHOW_MENU,
				com.belnevo.pelvorix.server.LegendBoxStyles.RIGHT_ALIGN,
				com.belnevo.pelvorix.server.LegendBoxStyles.NO_COLOR,
				com.belnevo.pelvorix.server.LegendBoxStyles.HIDE_PARTIAL };
		m_InitCode = new String[] { "com.belnevo.pelvorix.server.LegendBoxStyles.WORDBREAK",
				"com.belnevo.pelvorix.server.LegendBoxStyles.SHOW_MENU",
				"com.belnevo.pelvorix.server.LegendBoxStyles.RIGHT_ALIGN",
				"com.belnevo.pelvorix.server.LegendBoxStyles.NO_COLOR",
				"com.belnevo.pelvorix.server.LegendBoxStyles.HIDE_PARTIAL" };
	}

	/**
	 * Every instance hands the same three array references to the parent constructor.
	 */
	public LegendBoxStylesPropertyEditor() {
		super(m_Tags, m_InitCode, enumValues);
	}
}
