/*
 * Editor for sets of RandomDataStyles values, backed by three parallel static arrays that the
 * static block fills once and the constructor passes to the base class: display tags, the enum
 * constants, and the Java source text for each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.RandomDataStyles;

public class RandomDataStylesPropertyEditor extends JavaEnumSetEditorSupport<RandomDataStyles>
{
  /**
   * Index i in m_Tags, enumValues and m_InitCode describes the same constant, so all three arrays
   * must keep the same length (six) and order; because they are static, every instance shares
   * them.
   */
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static RandomDataStyles[] enumValues = null;

  // initializes enumeration fields
  static
  {
    m_Tags = new String[] {  "NONE", "XVALUES", "FROM_VALUES", "NEGATIVE_VALUES", "LABELS", "DISABLED" };
    enumValues = new RandomDataStyles[] {  RandomDataStyles.NONE, RandomDataStyles.XVALUES, RandomDataStyles.FROM_VALUES, RandomDataStyles.NEGATIVE_VALUES, RandomDataStyles.LABELS, RandomDataStyles.DISABLED };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.RandomDataStyles.NONE", "com.belnevo.pelvorix.server.RandomDataStyles.XVALUES", "com.belnevo.pelvorix.server.RandomDataStyles.FROM_VALUES", "com.belnevo.pelvorix.server.RandomDataStyles.NEGATIVE_VALUES", "com.belnevo.pelvorix.server.RandomDataStyles.LABELS", "com.belnevo.pelvorix.server.RandomDataStyles.DISABLED" };
  }

  /**
  * Creates an instance of <code>RandomDataStylesPropertyEditor</code>.
  */
  public RandomDataStylesPropertyEditor()
  {
    // The static block has already run when this line executes, so none of the arrays is null
    // here; static fields are used because instance fields cannot be read before super returns.
    super(RandomDataStylesPropertyEditor.m_Tags, RandomDataStylesPropertyEditor.m_InitCode, enumValues);
  }
}
