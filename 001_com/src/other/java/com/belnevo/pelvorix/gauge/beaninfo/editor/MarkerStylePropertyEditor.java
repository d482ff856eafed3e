/*
 * Lists nine marker styles as fixed choices, pairing each display tag with its style value and the
 * expression text that recreates it. The three arrays share one order, so tag i, value i and
 * expression i always describe the same style.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.MarkerStyle;

public class MarkerStylePropertyEditor extends ObjectEnumEditorSupport {

	public MarkerStylePropertyEditor() {

		m_Tags = new String[]{
				"Marker01",
				"Marker02",
				"Marker03",
				"Marker04",
				"Marker05",
				"Marker06",
				"Marker07",
				"Marker08", "Marker09"
		};

		// Values come from the style factory methods once, when this editor is built.
		m_Values = new Object[]{
				MarkerStyle.getMarker01(),
				MarkerStyle.getMarker02(),
				MarkerStyle.getMarker03(),
				MarkerStyle.getMarker04(),
				MarkerStyle.getMarker05(),
				MarkerStyle.getMarker06(),
				MarkerStyle.getMarker07(),
				MarkerStyle.getMarker08(), MarkerStyle.getMarker09()
		};

		// Each entry names the same method as the matching value, with the fully qualified class,
		// so it resolves without imports.
		m_InitCode = new String[]{
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker01()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker02()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker03()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker04()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker05()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker06()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker07()",
				"com.belnevo.pelvorix.gauge.MarkerStyle.getMarker08()", "com.belnevo.pelvorix.gauge.MarkerStyle.getMarker09()"
		};
	}

}
