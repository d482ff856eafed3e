/*
 * Gives an enum editor the eight DataFieldUsage constants as three parallel arrays. Because they
 * are assigned in the constructor, each instance gets its own arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DataFieldUsage;

public class DataFieldUsagePropertyEditor extends JavaEnumEditorSupport<DataFieldUsage>
{
  public DataFieldUsagePropertyEditor()
  {
    // Positions must line up across all three arrays: index 4 is "FROM_VALUE",
    // DataFieldUsage.FROM_VALUE and its qualified name. A new constant goes in at the same index
    // in each.
    this.m_Tags = new String[] { "DEFAULT", "LABEL", "YVALUE", "XVALUE", "FROM_VALUE", "KEY_LABEL", "EXTERNAL", "NOT_USED" };	    
    this.m_enumValues = new DataFieldUsage[] { DataFieldUsage.DEFAULT, DataFieldUsage.LABEL, DataFieldUsage.YVALUE, DataFieldUsage.XVALUE, DataFieldUsage.FROM_VALUE, DataFieldUsage.KEY_LABEL, DataFieldUsage.EXTERNAL, DataFieldUsage.NOT_USED };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.server.DataFieldUsage.DEFAULT", "com.belnevo.pelvorix.server.DataFieldUsage.LABEL", "com.belnevo.pelvorix.server.DataFieldUsage.YVALUE", "com.belnevo.pelvorix.server.DataFieldUsage.XVALUE", "com.belnevo.pelvorix.server.DataFieldUsage.FROM_VALUE", "com.belnevo.pelvorix.server.DataFieldUsage.KEY_LABEL", "com.belnevo.pelvorix.server.DataFieldUsage.EXTERNAL", "com.belnevo.pelvorix.server.DataFieldUsage.NOT_USED" };
  }
}
