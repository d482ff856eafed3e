/*
 * Sets up an enumeration editor for VectorAreaTemplate. The constructor fills three arrays
 * inherited from JavaEnumEditorSupport with tag text, the constants, and fully qualified Java
 * source text for each constant.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.galleries.VectorAreaTemplate;

/**
 * Implements an editor to choose enumeration values for
 * {@link com.belnevo.pelvorix.server.galleries.VectorAreaTemplate} object.
 */
public class VectorAreaTemplatePropertyEditor extends JavaEnumEditorSupport<VectorAreaTemplate>
{
    /**
     * Initializes the editor
     */
    public VectorAreaTemplatePropertyEditor()
    {
        // Four tags in the same order as m_enumValues and m_InitCode. Index 2, for example, is
        // GLASS, VectorAreaTemplate.GLASS and its qualified name in each array; reordering one
        // array alone would pair a tag with the wrong constant.
        m_Tags = new String[] {
                "NONE",
                "DEFAULT",
                "GLASS",
                "BASIC",
            };

        m_enumValues = new VectorAreaTemplate[] {
                VectorAreaTemplate.NONE,
                VectorAreaTemplate.DEFAULT,
                VectorAreaTemplate.GLASS,
                VectorAreaTemplate.BASIC,
            };

        m_InitCode = new String[] {
                "com.belnevo.pelvorix.server.galleries.VectorAreaTemplate.NONE",
                "com.belnevo.pelvorix.server.galleries.VectorAreaTemplate.DEFAULT",
                "com.belnevo.pelvorix.server.galleries.VectorAreaTemplate.GLASS",
                "com.belnevo.pelvorix.server.galleries.VectorAreaTemplate.BASIC",
            };
    }
}
