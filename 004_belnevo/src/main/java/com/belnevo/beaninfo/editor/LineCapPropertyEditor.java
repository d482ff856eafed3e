package com.belnevo.beaninfo.editor;

import com.belnevo.LineCap;
import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;

/**
 * Edits a LineCap property. The tags, enum values and init code are parallel arrays:
 * index i in each names the same constant.
 */
public class LineCapPropertyEditor extends JavaEnumEditorSupport<LineCap>
{
	public LineCapPropertyEditor()
	{
		super();

		m_Tags = new String[] {
			"FLAT",
			"TRIANGLE",
			"NO_ANCHOR"};

		m_enumValues = new LineCap[] {
			LineCap.FLAT,
			LineCap.TRIANGLE,
			LineCap.NO_ANCHOR};

		m_InitCode = new String[] {
			"com.belnevo.LineCap.FLAT",
			"com.belnevo.LineCap.TRIANGLE",
			"com.belnevo.LineCap.NO_ANCHOR"};
	}
}
