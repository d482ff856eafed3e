/*
 * Supplies a flag-style editor for character sets, passing static arrays of five tags, their int
 * values and the text of their constants to the base constructor.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumFlagEditorSupport;

public class CharacterSetsPropertyEditor extends IntegerEnumFlagEditorSupport {

  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static int[] m_IntValues = null;

  static {
    m_Tags = new String[] { "NONE", "DIGIT_CHARACTER", "NON_DIGIT_LOWER_CASE_CHARACTER", "NON_DIGIT_UPPER_CASE_CHARACTER", "ALL" };
    // DIGIT_CHARACTER, NON_DIGIT_LOWER_CASE_CHARACTER and NON_DIGIT_UPPER_CASE_CHARACTER take bits
    // 1, 2 and 4, so ALL is 7, which is 1 | 2 | 4. NONE is 0.
    m_IntValues = new int[] { 0, 1, 2, 4, 7 };
    m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.CharacterSets.NONE", "com.belnevo.pelvorix.gauge.CharacterSets.DIGIT_CHARACTER", "com.belnevo.pelvorix.gauge.CharacterSets.NON_DIGIT_LOWER_CASE_CHARACTER", "com.belnevo.pelvorix.gauge.CharacterSets.NON_DIGIT_UPPER_CASE_CHARACTER", "com.belnevo.pelvorix.gauge.CharacterSets.ALL" };
  }

  public CharacterSetsPropertyEditor() {
    // Only static fields can be passed to super(...), which is why the arrays are built in the
    // static block rather than in this constructor.
    super(m_Tags, m_InitCode, m_IntValues);
  }
}
