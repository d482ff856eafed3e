/*
 * Edits FontStyle values through JavaEnumSetEditorSupport, passing its tags, source text and five
 * constants to the superclass constructor.
 */
package com.belnevo.beaninfo.editor;

import com.belnevo.FontStyle;
import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;

public class FontStylePropertyEditor extends JavaEnumSetEditorSupport<FontStyle> {

    /**
     * These private statics are filled once by the static block below, which runs at class load,
     * so the constructor never passes them as null.
     */
    private static String[] m_Tags = null;
    private static String[] m_InitCode = null;

    private static FontStyle[] enumValues = null;

    static {
        String[] tags = {"REGULAR", "STRIKEOUT", "ITALIC", "BOLD", "UNDERLINE"};

        m_Tags = tags;

        FontStyle[] enums = {FontStyle.REGULAR, FontStyle.STRIKEOUT, FontStyle.ITALIC, FontStyle.BOLD, FontStyle.UNDERLINE};
        enumValues = enums;

        String[] initCode = {"com.belnevo.FontStyle.REGULAR", "com.belnevo.FontStyle.STRIKEOUT", "com.belnevo.FontStyle.ITALIC", "com.belnevo.FontStyle.BOLD", "com.belnevo.FontStyle.UNDERLINE"};
        m_InitCode = initCode;
    }

    public FontStylePropertyEditor() {
        super(m_Tags, m_InitCode, enumValues);
    }
}
