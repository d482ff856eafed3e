/*
 * Lets a property editor offer the nine ContentAlignment constants as choices. The constructor
 * fills three inherited arrays of display tags, enum values and Java source expressions, kept in
 * the same order so that one index names the same constant in each.
 */
package com.belnevo.beaninfo.editor;

import com.belnevo.ContentAlignment;
import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;

public class ContentAlignmentPropertyEditor extends JavaEnumEditorSupport<ContentAlignment>
{
	public ContentAlignmentPropertyEditor()
	{
		super();

        // The entries run row by row, top to bottom and left to right within a row. A new constant
        // needs an entry at the same position in all three arrays.
        m_Tags = new String[] { 
            "TOP_LEFT", 
            "TOP_CENTER", 
            "TOP_RIGHT", 
            "MIDDLE_LEFT", 
            "MIDDLE_CENTER", 
            "MIDDLE_RIGHT", 
            "BOTTOM_LEFT", 
            "BOTTOM_CENTER", 
            "BOTTOM_RIGHT"};

        m_enumValues = new ContentAlignment[] { 
			ContentAlignment.TOP_LEFT,
			ContentAlignment.TOP_CENTER,
			ContentAlignment.TOP_RIGHT,
			ContentAlignment.MIDDLE_LEFT,
			ContentAlignment.MIDDLE_CENTER,
			ContentAlignment.MIDDLE_RIGHT,
			ContentAlignment.BOTTOM_LEFT,
			ContentAlignment.BOTTOM_CENTER,
			ContentAlignment.BOTTOM_RIGHT};

        // Fully qualified names, so a pasted expression compiles without an import.
        m_InitCode = new String[] {
			"com.belnevo.ContentAlignment.TOP_LEFT",
			"com.belnevo.ContentAlignment.TOP_CENTER",
			"com.belnevo.ContentAlignment.TOP_RIGHT",
			"com.belnevo.ContentAlignment.MIDDLE_LEFT",
			"com.belnevo.ContentAlignment.MIDDLE_CENTER",
			"com.belnevo.ContentAlignment.MIDDLE_RIGHT",
			"com.belnevo.ContentAlignment.BOTTOM_LEFT",
			"com.belnevo.ContentAlignment.BOTTOM_CENTER",
			"com.belnevo.ContentAlignment.BOTTOM_RIGHT"};
    }
}
