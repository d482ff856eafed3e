/*
 * Feeds an enum-set editor the eight CustomGridLineStyles constants. Three private static arrays
 * hold the tags, the source text and the constants. A static block fills them once when the class
 * loads, and every constructor call hands the same arrays to the superclass.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.CustomGridLineStyles;

public class CustomGridLineStylesPropertyEditor extends JavaEnumSetEditorSupport<CustomGridLineStyles>
{
  /**
   * These must be static because the super call below runs before the instance exists, and Java
   * allows only static members in its arguments.
   */
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static CustomGridLineStyles[] enumValues = null;

  /**
   * Static initializers run in textual order, so this block must stay after the null initializers
   * above or they would reset the arrays. Indexes match across the arrays: index 3 is BACK_ONLY in
   * each.
   */
  static
  {
    CustomGridLineStylesPropertyEditor.m_Tags = new String[] { "NONE", "HIDE_TEXT", "HIDE", "BACK_ONLY", "COLOR_TEXT", "HIDE_LINE", "OUTSIDE_TEXT", "SHOW_VALUE" };
    CustomGridLineStylesPropertyEditor.enumValues = new CustomGridLineStyles[] { CustomGridLineStyles.NONE, CustomGridLineStyles.HIDE_TEXT, CustomGridLineStyles.HIDE, CustomGridLineStyles.BACK_ONLY, CustomGridLineStyles.COLOR_TEXT, CustomGridLineStyles.HIDE_LINE, CustomGridLineStyles.OUTSIDE_TEXT, CustomGridLineStyles.SHOW_VALUE };
    CustomGridLineStylesPropertyEditor.m_InitCode = new String[] { "com.belnevo.pelvorix.server.CustomGridLineStyles.NONE", "com.belnevo.pelvorix.server.CustomGridLineStyles.HIDE_TEXT", "com.belnevo.pelvorix.server.CustomGridLineStyles.HIDE", "com.belnevo.pelvorix.server.CustomGridLineStyles.BACK_ONLY", "com.belnevo.pelvorix.server.CustomGridLineStyles.COLOR_TEXT", "com.belnevo.pelvorix.server.CustomGridLineStyles.HIDE_LINE", "com.belnevo.pelvorix.server.CustomGridLineStyles.OUTSIDE_TEXT", "com.belnevo.pelvorix.server.CustomGridLineStyles.SHOW_VALUE" };
  }

  public CustomGridLineStylesPropertyEditor()
  {
    super(CustomGridLineStylesPropertyEditor.m_Tags, CustomGridLineStylesPropertyEditor.m_InitCode, CustomGridLineStylesPropertyEditor.enumValues);
  }

}
