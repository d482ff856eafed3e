/*
 * Supplies the property sheet with the six GaugeFontSize constants as three parallel arrays filled
 * in the constructor: display tags, enum values and the Java source text for each constant.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.GaugeFontSize;

public class GaugeFontSizePropertyEditor extends JavaEnumEditorSupport<GaugeFontSize> {

	public GaugeFontSizePropertyEditor() {
		// The three arrays share one order, so index 2 is tag MEDIUM, GaugeFontSize.MEDIUM and its
		// qualified name; adding or reordering a constant means editing all three alike.
		m_Tags = new String[] { "SMALLEST", "SMALLER", "MEDIUM", "LARGER", "LARGEST", "FIXED" };
		m_enumValues = new GaugeFontSize[] { GaugeFontSize.SMALLEST, GaugeFontSize.SMALLER, GaugeFontSize.MEDIUM, GaugeFontSize.LARGER,
				GaugeFontSize.LARGEST, GaugeFontSize.FIXED };
		m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.desktop.GaugeFontSize.SMALLEST",
				"com.belnevo.pelvorix.gauge.desktop.GaugeFontSize.SMALLER", "com.belnevo.pelvorix.gauge.desktop.GaugeFontSize.MEDIUM",
				"com.belnevo.pelvorix.gauge.desktop.GaugeFontSize.LARGER", "com.belnevo.pelvorix.gauge.desktop.GaugeFontSize.LARGEST",
				"com.belnevo.pelvorix.gauge.desktop.GaugeFontSize.FIXED" };
	}
}
