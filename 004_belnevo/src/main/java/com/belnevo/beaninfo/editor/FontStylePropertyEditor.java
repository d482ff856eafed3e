/*
 * Offers the five FontStyle constants to an enum-set editor through three parallel arrays of tags,
 * enum values and Java source expressions, kept in the same order.
 */
package com.belnevo.beaninfo.editor;

import com.belnevo.FontStyle;
import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;

public class FontStylePropertyEditor extends JavaEnumSetEditorSupport<FontStyle>
{
    private static String[] m_Tags = null;
	private static String[] m_InitCode = null;
	private static FontStyle[] fontStyles = null;
	
	/**
	 * Built in a static block because the constructor must pass the arrays to super before any
	 * instance code can run.
	 */
	static
	{
        m_Tags = new String[] { 
            "REGULAR", 
            "STRIKEOUT", 
            "ITALIC", 
            "BOLD", 
            "UNDERLINE"};

        fontStyles = new FontStyle[] { 
			FontStyle.REGULAR,
			FontStyle.STRIKEOUT,
			FontStyle.ITALIC,
			FontStyle.BOLD,
			FontStyle.UNDERLINE};

        m_InitCode = new String[] {
			"com.belnevo.FontStyle.REGULAR",
			"com.belnevo.FontStyle.STRIKEOUT",
			"com.belnevo.FontStyle.ITALIC",
			"com.belnevo.FontStyle.BOLD",
			"com.belnevo.FontStyle.UNDERLINE"};
	}

	public FontStylePropertyEditor()
	{
		super(m_Tags, m_InitCode, fontStyles);
    }
}
