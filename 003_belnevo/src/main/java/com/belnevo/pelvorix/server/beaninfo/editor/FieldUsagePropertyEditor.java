/*
 * Sets up a property editor for FieldUsage by filling the inherited tag, constant and init-code
 * arrays with nine constants.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.FieldUsage;

public class FieldUsagePropertyEditor extends JavaEnumEditorSupport<FieldUsage> {
    public FieldUsagePropertyEditor() {
        // The nine tags are matched by index to the constants and init code below. For example,
        // index 3 is XVALUE and index 8 is NOT_USED in all three arrays.
        m_Tags = new String[] { "DEFAULT", "LABEL", "VALUE", "XVALUE", "FROM_VALUE", "KEY_LABEL", "COLUMN_HEADING", "ROW_HEADING", "NOT_USED" };
        m_enumValues = new FieldUsage[] { FieldUsage.DEFAULT, FieldUsage.LABEL, FieldUsage.VALUE, FieldUsage.XVALUE, FieldUsage.FROM_VALUE, FieldUsage.KEY_LABEL, FieldUsage.COLUMN_HEADING, FieldUsage.ROW_HEADING, FieldUsage.NOT_USED };
        // Adding a FieldUsage constant here without adding it to the other two arrays would
        // misalign every later index.
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.FieldUsage.DEFAULT", "com.belnevo.pelvorix.server.FieldUsage.LABEL", "com.belnevo.pelvorix.server.FieldUsage.VALUE", "com.belnevo.pelvorix.server.FieldUsage.XVALUE", "com.belnevo.pelvorix.server.FieldUsage.FROM_VALUE", "com.belnevo.pelvorix.server.FieldUsage.KEY_LABEL", "com.belnevo.pelvorix.server.FieldUsage.COLUMN_HEADING", "com.belnevo.pelvorix.server.FieldUsage.ROW_HEADING", "com.belnevo.pelvorix.server.FieldUsage.NOT_USED" });
    }
}
