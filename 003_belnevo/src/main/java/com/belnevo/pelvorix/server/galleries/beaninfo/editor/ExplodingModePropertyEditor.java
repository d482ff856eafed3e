/*
 * Sets up an enumeration editor for ExplodingMode by filling three parallel arrays inherited from
 * JavaEnumEditorSupport. They hold the tag text, the matching constants, and the Java source text
 * for each constant.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.ExplodingMode;

/**
 * Implements an editor to choose enumeration values for
 * {@link com.belnevo.pelvorix.server.galleries.ExplodingMode} object.
 */
public class ExplodingModePropertyEditor extends JavaEnumEditorSupport<ExplodingMode>
{
    /**
     * Initializes the editor
     */
    public ExplodingModePropertyEditor()
    {
        // Entry i of m_Tags, m_enumValues and m_InitCode must name the same constant; for example,
        // index 2 is FIRST in all three. A new constant needs a slot at the same index in each
        // array.
        m_Tags = new String[] {
                "NONE",
                "ALL",
                "FIRST",
                "LAST",
            };

        m_enumValues = new ExplodingMode[] {
                ExplodingMode.NONE,
                ExplodingMode.ALL,
                ExplodingMode.FIRST,
                ExplodingMode.LAST,
            };

        m_InitCode = new String[] {
                "com.belnevo.pelvorix.server.galleries.ExplodingMode.NONE",
                "com.belnevo.pelvorix.server.galleries.ExplodingMode.ALL",
                "com.belnevo.pelvorix.server.galleries.ExplodingMode.FIRST",
                "com.belnevo.pelvorix.server.galleries.ExplodingMode.LAST",
            };
    }
}
