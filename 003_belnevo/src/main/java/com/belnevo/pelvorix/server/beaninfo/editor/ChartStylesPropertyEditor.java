/*
 * Edits sets of ChartStyles flags through JavaEnumSetEditorSupport, which receives display tags,
 * qualified initialization expressions and enum constants. A static initializer fills the three
 * shared arrays once, at class load. Each constructed editor then hands the base class the same
 * arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.ChartStyles;

/**
 * Editor for sets of ChartStyles flags, driven by three parallel arrays of 21 entries each.
 */
public class ChartStylesPropertyEditor extends com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport<ChartStyles> {
	/**
	 * Static, so every editor instance shares them; each stays null only until the static block
	 * below assigns it.
	 */
	private static String m_Tags[] = null;
	private static String m_InitCode[] = null;
	private static ChartStyles chartStyles[] = null;

	static {
		// Display names; the tag at each index must name the constant at the same index of
		// chartStyles, so index 10 is "CROSSHAIRS" and ChartStyles.CROSSHAIRS.
		m_Tags = new String[] { "TRACK_MOUSE", "DOUBLE_BUFFER", "GET_TIP_DRAG", "NO_LEG_INVALIDATE", "PAINT_MARKER", "ONLY_CHART", "MONOCHROME", "CACHE_IMAGE", "EXPORT_XVALUES", "FAST_LEGENDS",
			"CROSSHAIRS", "TOOL_TIPS", "MENUS_ON_DEMAND", "SCROLL_BARS", "ALLOW_SCROLL", "FORCE_DATA_DRIVEN", "USE_CALLBACKS_FOR_EVENTS",
			"ASSEMBLY_NAME_ONLY", "NO_TEXT_SMOOTHING", "PAINT_NO_CHART", "HIDE_ZLABELS" };
		chartStyles = new ChartStyles[] { ChartStyles.TRACK_MOUSE, ChartStyles.DOUBLE_BUFFER, ChartStyles.GET_TIP_DRAG, ChartStyles.NO_LEG_INVALIDATE, ChartStyles.PAINT_MARKER, ChartStyles.ONLY_CHART,
			ChartStyles.MONOCHROME, ChartStyles.CACHE_IMAGE, ChartStyles.EXPORT_XVALUES, ChartStyles.FAST_LEGENDS, ChartStyles.CROSSHAIRS, ChartStyles.TOOL_TIPS, ChartStyles.MENUS_ON_DEMAND,
			ChartStyles.SCROLL_BARS, ChartStyles.ALLOW_SCROLL, ChartStyles.FORCE_DATA_DRIVEN, ChartStyles.USE_CALLBACKS_FOR_EVENTS,
			ChartStyles.ASSEMBLY_NAME_ONLY, ChartStyles.NO_TEXT_SMOOTHING, ChartStyles.PAINT_NO_CHART, ChartStyles.HIDE_ZLABELS };
		// Qualified source text matching both other arrays by position, so an added flag also
		// needs a new entry here at the same index.
		m_InitCode = new String[] { "com.belnevo.pelvorix.server.ChartStyles.TRACK_MOUSE", "com.belnevo.pelvorix.server.ChartStyles.DOUBLE_BUFFER", "com.belnevo.pelvorix.server.ChartStyles.GET_TIP_DRAG",
			"com.belnevo.pelvorix.server.ChartStyles.NO_LEG_INVALIDATE", "com.belnevo.pelvorix.server.ChartStyles.PAINT_MARKER", "com.belnevo.pelvorix.server.ChartStyles.ONLY_CHART",
			"com.belnevo.pelvorix.server.ChartStyles.MONOCHROME", "com.belnevo.pelvorix.server.ChartStyles.CACHE_IMAGE", "com.belnevo.pelvorix.server.ChartStyles.EXPORT_XVALUES",
			"com.belnevo.pelvorix.server.ChartStyles.FAST_LEGENDS", "com.belnevo.pelvorix.server.ChartStyles.CROSSHAIRS", "com.belnevo.pelvorix.server.ChartStyles.TOOL_TIPS",
			"com.belnevo.pelvorix.server.ChartStyles.MENUS_ON_DEMAND", "com.belnevo.pelvorix.server.ChartStyles.SCROLL_BARS", "com.belnevo.pelvorix.server.ChartStyles.ALLOW_SCROLL",
			"com.belnevo.pelvorix.server.ChartStyles.FORCE_DATA_DRIVEN", "com.belnevo.pelvorix.server.ChartStyles.USE_CALLBACKS_FOR_EVENTS",
			"com.belnevo.pelvorix.server.ChartStyles.ASSEMBLY_NAME_ONLY",
			"com.belnevo.pelvorix.server.ChartStyles.NO_TEXT_SMOOTHING", "com.belnevo.pelvorix.server.ChartStyles.PAINT_NO_CHART", "com.belnevo.pelvorix.server.ChartStyles.HIDE_ZLABELS" };
	}

	/**
	 * Arguments go in the order tags, init code, constants, which differs from the order in which
	 * the static block builds them.
	 */
	public ChartStylesPropertyEditor() {
		super(m_Tags, m_InitCode, chartStyles);
	}
}
