package com.belnevo.beaninfo.editor;

import com.belnevo.DashStyle;
import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;

/**
 * Edits a DashStyle property. The tags, enum values and init code are parallel arrays:
 * index i in each names the same constant.
 */
public class DashStylePropertyEditor extends JavaEnumEditorSupport<DashStyle>
{
	public DashStylePropertyEditor()
	{
		super();

		m_Tags = new String[] {
			"SOLID",
			"DASH",
			"DOT",
			"DASH_DOT",
			"DASH_DOT_DOT",
			"CUSTOM"};

		m_enumValues = new DashStyle[] {
			DashStyle.SOLID,
			DashStyle.DASH,
			DashStyle.DOT,
			DashStyle.DASH_DOT,
			DashStyle.DASH_DOT_DOT,
			DashStyle.CUSTOM};

		m_InitCode = new String[] {
			"com.belnevo.DashStyle.SOLID",
			"com.belnevo.DashStyle.DASH",
			"com.belnevo.DashStyle.DOT",
			"com.belnevo.DashStyle.DASH_DOT",
			"com.belnevo.DashStyle.DASH_DOT_DOT",
			"com.belnevo.DashStyle.CUSTOM"};
	}
}
