package com.belnevo.beaninfo.editor;

import com.belnevo.StringAlignment;
import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;

/**
 * Edits a StringAlignment property. The tags, enum values and init code are parallel arrays:
 * index i in each names the same constant.
 */
public class StringAlignmentPropertyEditor extends JavaEnumEditorSupport<StringAlignment>
{
	public StringAlignmentPropertyEditor()
	{
		super();

		m_Tags = new String[] {
			"FAR",
			"NEAR",
			"CENTER"};

		m_enumValues = new StringAlignment[] {
			StringAlignment.FAR,
			StringAlignment.NEAR,
			StringAlignment.CENTER};

		m_InitCode = new String[] {
			"com.belnevo.StringAlignment.FAR",
			"com.belnevo.StringAlignment.NEAR",
			"com.belnevo.StringAlignment.CENTER"};
	}
}
