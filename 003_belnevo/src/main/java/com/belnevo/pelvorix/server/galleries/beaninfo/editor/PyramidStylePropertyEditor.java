/*
 * Sets up an enumeration editor for PyramidStyle. The constructor fills three arrays inherited
 * from JavaEnumEditorSupport: the tag text, the constants themselves, and the Java source text
 * that refers to each constant.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.PyramidStyle;

/**
 * Implements an editor to choose enumeration values for
 * {@link com.belnevo.pelvorix.server.galleries.PyramidStyle} object.
 */
public class PyramidStylePropertyEditor extends JavaEnumEditorSupport<PyramidStyle>
{
    /**
     * Initializes the editor
     */
    public PyramidStylePropertyEditor()
    {
        // Five entries per array, kept in the same order. Index 4, for example, pairs the tag
        // FUNNEL with PyramidStyle.FUNNEL and its source text.
        m_Tags = new String[] {
                "UPRIGHT_PYRAMID",
                "INVERTED_PYRAMID",
                "UPRIGHT_CONE",
                "INVERTED_CONE",
                "FUNNEL",
            };

        m_enumValues = new PyramidStyle[] {
                PyramidStyle.UPRIGHT_PYRAMID,
                PyramidStyle.INVERTED_PYRAMID,
                PyramidStyle.UPRIGHT_CONE,
                PyramidStyle.INVERTED_CONE,
                PyramidStyle.FUNNEL,
            };

        // Each string is the constant's fully qualified name, so it resolves without an import.
        m_InitCode = new String[] {
                "com.belnevo.pelvorix.server.galleries.PyramidStyle.UPRIGHT_PYRAMID",
                "com.belnevo.pelvorix.server.galleries.PyramidStyle.INVERTED_PYRAMID",
                "com.belnevo.pelvorix.server.galleries.PyramidStyle.UPRIGHT_CONE",
                "com.belnevo.pelvorix.server.galleries.PyramidStyle.INVERTED_CONE",
                "com.belnevo.pelvorix.server.galleries.PyramidStyle.FUNNEL",
            };
    }
}
