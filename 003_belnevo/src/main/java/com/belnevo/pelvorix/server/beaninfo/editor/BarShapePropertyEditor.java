/*
 * Edits a single BarShape choice by filling the inherited tag, enum value and init code arrays in
 * the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.BarShape;

public class BarShapePropertyEditor extends com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport<BarShape> {

	public BarShapePropertyEditor() {

		// The three arrays pair up by index: "CONE" at index 2 matches BarShape.CONE and its
		// qualified source text.
		m_Tags = new String[] { "RECTANGLE", "CYLINDER", "CONE", "PYRAMID" };
		m_enumValues = new BarShape[] { BarShape.RECTANGLE, BarShape.CYLINDER, BarShape.CONE, BarShape.PYRAMID };
		m_InitCode = new String[] { "com.belnevo.pelvorix.server.BarShape.RECTANGLE", "com.belnevo.pelvorix.server.BarShape.CYLINDER", "com.belnevo.pelvorix.server.BarShape.CONE",
			"com.belnevo.pelvorix.server.BarShape.PYRAMID" };

	}
}
