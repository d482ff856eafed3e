/*
 * Maps the four position names to the integers 0 to 3 and to the Java constant expression for
 * each; the three arrays are parallel, so entry i of each describes the same choice.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

/**
 * Property editor for the property <code>Position</code>.
 */
public class PositionPropertyEditor extends IntegerEnumEditorSupport {
public PositionPropertyEditor() {
	super();
	
	// initialize Tags:
	m_Tags = new String[4];
	m_Tags[0] = "TOP";
	m_Tags[1] = "BOTTOM";
	m_Tags[2] = "CENTER";
	m_Tags[3] = "CUSTOM";

	// initialize Values:
	m_IntValues = new int[m_Tags.length];
	// Sized from m_Tags, so the arrays stay the same length.
	m_IntValues[0] = 0;
	m_IntValues[1] = 1;
	m_IntValues[2] = 2;
	m_IntValues[3] = 3;

	// initialize String representation of objects:
	m_InitCode = new String[m_Tags.length];
	m_InitCode[0] = "com.belnevo.pelvorix.gauge.Position.TOP";
	m_InitCode[1] = "com.belnevo.pelvorix.gauge.Position.BOTTOM";
	m_InitCode[2] = "com.belnevo.pelvorix.gauge.Position.CENTER";
	m_InitCode[3] = "com.belnevo.pelvorix.gauge.Position.CUSTOM";
}
}
