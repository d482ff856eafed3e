/*
 * Maps the font style tags REGULAR, BOLD and ITALIC to the ints 0, 1 and 2 and to their FontStyle
 * constants, and hands the three parallel arrays to a flag editor base.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumFlagEditorSupport;

public class FontStylePropertyEditor extends IntegerEnumFlagEditorSupport
{
    private static String[] m_Tags = null;
    private static String[] m_InitCode = null;
    private static int[] m_IntValues = null;

    /**
     * Runs once, when the class loads, so the arrays are filled before any constructor passes them
     * to super.
     */
    static
    {
        m_Tags = new String[] { "REGULAR", "BOLD", "ITALIC" };
        m_IntValues = new int[] { 0, 1, 2 };
        m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.FontStyle.REGULAR", "com.belnevo.pelvorix.gauge.FontStyle.BOLD", "com.belnevo.pelvorix.gauge.FontStyle.ITALIC", }; //$NON-NLS-1$
    }
    
    public FontStylePropertyEditor()
    {
        super( m_Tags, m_InitCode, m_IntValues );
    }
}
