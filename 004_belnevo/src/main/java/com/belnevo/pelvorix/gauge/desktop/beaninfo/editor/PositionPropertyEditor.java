/*
 * Sets up a property editor for four Position constants by filling three parallel inherited arrays
 * of tags, constants and fully qualified Java references.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.Position;

public class PositionPropertyEditor extends JavaEnumEditorSupport<Position> {

    public PositionPropertyEditor() {
        m_Tags = new String[]{"TOP", "BOTTOM", "CENTER", "CUSTOM"};
        m_enumValues = new Position[]{Position.TOP, Position.BOTTOM, Position.CENTER, Position.CUSTOM};
        // Entry i must name the same constant as m_Tags[i] and m_enumValues[i]; index 3 pairs
        // "CUSTOM" with Position.CUSTOM.
        m_InitCode = new String[]{"com.belnevo.pelvorix.gauge.desktop.Position.TOP", "com.belnevo.pelvorix.gauge.desktop.Position.BOTTOM", "com.belnevo.pelvorix.gauge.desktop.Position.CENTER", "com.belnevo.pelvorix.gauge.desktop.Position.CUSTOM"};
    }
}
