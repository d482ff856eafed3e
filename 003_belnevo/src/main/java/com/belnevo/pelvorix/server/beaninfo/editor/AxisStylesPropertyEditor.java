/*
 * Edits sets of AxisStyles flags by handing three parallel static arrays to the
 * JavaEnumSetEditorSupport base: the display tags, the enum constants and the qualified source
 * text for each constant. The static initializer fills the arrays once, when the class loads and
 * before any constructor runs. Every editor instance therefore receives the same filled arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.AxisStyles;

public class AxisStylesPropertyEditor extends com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport<AxisStyles> {
	/**
	 * These are shared by all instances and assigned only in the static block below. The null
	 * initializers run first and are replaced before the constructor can read them.
	 */
	private static String m_Tags[] = null;
	/**
	 * Source text for each flag, matched to m_Tags by index.
	 */
	private static String m_InitCode[] = null;
	/**
	 * Enum counterparts of m_Tags, passed to the base class as the third constructor argument.
	 */
	private static AxisStyles axisStyles[] = null;

	static {
		// Display names for the flags. All three arrays must keep the same length (27) and the
		// same order. Adding a constant means appending to all three at the same index.
		m_Tags = new String[] { "HIDE_TEXT", "NOTIFY", "SHOW_2LEVELS", "SINGLE_LINE", "BREAK_ZERO", "HIDE", "NOT_CLIPPED", "CENTERED", "ROTATE_TEXT", "LONG_TICK",
			"AUTO_SCALE", "FORCE_ZERO", "SHOW_ENDS", "ROUND_STEP", "IGNORE_LABELS", "GRID_FRONT", "INVERTED", "DETECT_AREA", "AUTO_MINOR_STEP", "AUTO_FIRST_LABEL", "AUTO_CENTER",
			"FIX_RIGHT_ALIGNED", "AUTO_LABEL_LAYOUT", "ALLOW_HALF", "HIGHLIGHT_VALUES", "LEFT_ALIGNED", "DO_NOT_RESET" };
		// Enum constants matching m_Tags by position. For example, index 5 is the tag "HIDE" and
		// AxisStyles.HIDE.
		axisStyles = new AxisStyles[] { AxisStyles.HIDE_TEXT, AxisStyles.NOTIFY, AxisStyles.SHOW_2LEVELS, AxisStyles.SINGLE_LINE, AxisStyles.BREAK_ZERO, AxisStyles.HIDE,
			AxisStyles.NOT_CLIPPED, AxisStyles.CENTERED, AxisStyles.ROTATE_TEXT, AxisStyles.LONG_TICK, AxisStyles.AUTO_SCALE, AxisStyles.FORCE_ZERO,
			AxisStyles.SHOW_ENDS, AxisStyles.ROUND_STEP, AxisStyles.IGNORE_LABELS, AxisStyles.GRID_FRONT, AxisStyles.INVERTED, AxisStyles.DETECT_AREA, AxisStyles.AUTO_MINOR_STEP, AxisStyles.AUTO_FIRST_LABEL,
			AxisStyles.AUTO_CENTER, AxisStyles.FIX_RIGHT_ALIGNED, AxisStyles.AUTO_LABEL_LAYOUT, AxisStyles.ALLOW_HALF, AxisStyles.HIGHLIGHT_VALUES, AxisStyles.LEFT_ALIGNED, AxisStyles.DO_NOT_RESET };
		// Fully qualified expressions let generated initialization code compile without imports;
		// index 0 pairs "HIDE_TEXT" with com.belnevo.pelvorix.server.AxisStyles.HIDE_TEXT.
		m_InitCode = new String[] { "com.belnevo.pelvorix.server.AxisStyles.HIDE_TEXT", "com.belnevo.pelvorix.server.AxisStyles.NOTIFY", "com.belnevo.pelvorix.server.AxisStyles.SHOW_2LEVELS",
			"com.belnevo.pelvorix.server.AxisStyles.SINGLE_LINE", "com.belnevo.pelvorix.server.AxisStyles.BREAK_ZERO",
			"com.belnevo.pelvorix.server.AxisStyles.HIDE", "com.belnevo.pelvorix.server.AxisStyles.NOT_CLIPPED",
			"com.belnevo.pelvorix.server.AxisStyles.CENTERED", "com.belnevo.pelvorix.server.AxisStyles.ROTATE_TEXT", "com.belnevo.pelvorix.server.AxisStyles.LONG_TICK",
			"com.belnevo.pelvorix.server.AxisStyles.AUTO_SCALE", "com.belnevo.pelvorix.server.AxisStyles.FORCE_ZERO",
			"com.belnevo.pelvorix.server.AxisStyles.SHOW_ENDS", "com.belnevo.pelvorix.server.AxisStyles.ROUND_STEP", "com.belnevo.pelvorix.server.AxisStyles.IGNORE_LABELS",
			"com.belnevo.pelvorix.server.AxisStyles.GRID_FRONT", "com.belnevo.pelvorix.server.AxisStyles.INVERTED", "com.belnevo.pelvorix.server.AxisStyles.DETECT_AREA",
			"com.belnevo.pelvorix.server.AxisStyles.AUTO_MINOR_STEP", "com.belnevo.pelvorix.server.AxisStyles.AUTO_FIRST_LABEL", "com.belnevo.pelvorix.server.AxisStyles.AUTO_CENTER",
			"com.belnevo.pelvorix.server.AxisStyles.FIX_RIGHT_ALIGNED", "com.belnevo.pelvorix.server.AxisStyles.AUTO_LABEL_LAYOUT", "com.belnevo.pelvorix.server.AxisStyles.ALLOW_HALF",
			"com.belnevo.pelvorix.server.AxisStyles.HIGHLIGHT_VALUES", "com.belnevo.pelvorix.server.AxisStyles.LEFT_ALIGNED", "com.belnevo.pelvorix.server.AxisStyles.DO_NOT_RESET" };
	}

	/**
	 * Passes the three shared static arrays in the order tags, init code, constants, which differs
	 * from the order the static block fills them in.
	 */
	public AxisStylesPropertyEditor() {
		super(m_Tags, m_InitCode, axisStyles);
	}
}
