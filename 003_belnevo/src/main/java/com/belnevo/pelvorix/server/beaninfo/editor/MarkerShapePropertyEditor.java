package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.MarkerShape;

public class MarkerShapePropertyEditor extends JavaEnumEditorSupport<MarkerShape> {

	public MarkerShapePropertyEditor() {
		// Each of the three arrays holds thirteen entries. Index i must name the same shape in
		// every array: for example, index 10 is X and index 12 is MANY in all three. A new
		// shape goes into all three at the same position. Fully qualified init strings keep the
		// generated code compiling without imports.
		m_Tags = new String[] { "NONE", "RECT", "CIRCLE", "TRIANGLE", "DIAMOND", "MARBLE", "HORIZONTAL_LINE",
				"VERTICAL_LINE", "CROSS", "INVERTED_TRIANGLE", "X", "PICTURE", "MANY" };

		m_enumValues = new MarkerShape[] { com.belnevo.pelvorix.server.MarkerShape.NONE,
				com.belnevo.pelvorix.server.MarkerShape.RECT, com.belnevo.pelvorix.server.MarkerShape.CIRCLE,
				com.belnevo.pelvorix.server.MarkerShape.TRIANGLE, com.belnevo.pelvorix.server.MarkerShape.DIAMOND,
				com.belnevo.pelvorix.server.MarkerShape.MARBLE,
				com.belnevo.pelvorix.server.MarkerShape.HORIZONTAL_LINE,
				com.belnevo.pelvorix.server.MarkerShape.VERTICAL_LINE, com.belnevo.pelvorix.server.MarkerShape.CROSS,
				com.belnevo.pelvorix.server.MarkerShape.INVERTED_TRIANGLE,
				com.belnevo.pelvorix.server.MarkerShape.X, com.belnevo.pelvorix.server.MarkerShape.PICTURE,
				com.belnevo.pelvorix.server.MarkerShape.MANY };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.MarkerShape.NONE",
				"com.belnevo.pelvorix.server.MarkerShape.RECT", "com.belnevo.pelvorix.server.MarkerShape.CIRCLE",
				"com.belnevo.pelvorix.server.MarkerShape.TRIANGLE", "com.belnevo.pelvorix.server.MarkerShape.DIAMOND",
				"com.belnevo.pelvorix.server.MarkerShape.MARBLE", "com.belnevo.pelvorix.server.MarkerShape.HORIZONTAL_LINE",
				"com.belnevo.pelvorix.server.MarkerShape.VERTICAL_LINE", "com.belnevo.pelvorix.server.MarkerShape.CROSS",
				"com.belnevo.pelvorix.server.MarkerShape.INVERTED_TRIANGLE", "com.belnevo.pelvorix.server.MarkerShape.X",
				"com.belnevo.pelvorix.server.MarkerShape.PICTURE", "com.belnevo.pelvorix.server.MarkerShape.MANY",
				};
	}
}
