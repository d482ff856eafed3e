/*
 * Supplies an enum-set editor with the ten DataSourceStyles constants. The tags, source text and
 * constants sit in private static arrays that the static block fills once when the class loads.
 * The constructor passes those shared arrays to the superclass, so all instances use the same
 * ones.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.DataSourceStyles;

public class DataSourceStylesPropertyEditor extends JavaEnumSetEditorSupport<DataSourceStyles>
{
  /**
   * These must be static because arguments to a super call may not refer to instance members.
   */
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static DataSourceStyles[] enumValues = null;

  /**
   * This block runs after the null initializers above because static initializers execute in
   * textual order. The arrays stay index-aligned: index 8 is NONE and index 9 is DEFAULT in each.
   */
  static
  {
    DataSourceStylesPropertyEditor.m_Tags = new String[] { "KEEP_SCALE", "TRANSPOSE", "USE_BLOB_TEXT", "KEEP_SERIES_LEGEND", "KEEP_LABELS", "READ_XVALUES", "READ_YFROM_VALUES", "DATES_AS_LABELS", "NONE", "DEFAULT" };
    DataSourceStylesPropertyEditor.enumValues = new DataSourceStyles[] { DataSourceStyles.KEEP_SCALE, DataSourceStyles.TRANSPOSE, DataSourceStyles.USE_BLOB_TEXT, DataSourceStyles.KEEP_SERIES_LEGEND, DataSourceStyles.KEEP_LABELS, DataSourceStyles.READ_XVALUES, DataSourceStyles.READ_YFROM_VALUES, DataSourceStyles.DATES_AS_LABELS, DataSourceStyles.NONE, DataSourceStyles.DEFAULT };
    DataSourceStylesPropertyEditor.m_InitCode = new String[] { "com.belnevo.pelvorix.server.DataSourceStyles.KEEP_SCALE", "com.belnevo.pelvorix.server.DataSourceStyles.TRANSPOSE", "com.belnevo.pelvorix.server.DataSourceStyles.USE_BLOB_TEXT", "com.belnevo.pelvorix.server.DataSourceStyles.KEEP_SERIES_LEGEND", "com.belnevo.pelvorix.server.DataSourceStyles.KEEP_LABELS", "com.belnevo.pelvorix.server.DataSourceStyles.READ_XVALUES", "com.belnevo.pelvorix.server.DataSourceStyles.READ_YFROM_VALUES", "com.belnevo.pelvorix.server.DataSourceStyles.DATES_AS_LABELS", "com.belnevo.pelvorix.server.DataSourceStyles.NONE", "com.belnevo.pelvorix.server.DataSourceStyles.DEFAULT" };
  }

  public DataSourceStylesPropertyEditor()
  {
    super(DataSourceStylesPropertyEditor.m_Tags, DataSourceStylesPropertyEditor.m_InitCode, DataSourceStylesPropertyEditor.enumValues);
  }

}
