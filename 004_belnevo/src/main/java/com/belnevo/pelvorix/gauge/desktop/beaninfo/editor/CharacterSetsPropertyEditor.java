/*
 * Lets a property hold a set of CharacterSets constants by passing three parallel arrays of
 * display tags, constants and source-code initializers to JavaEnumSetEditorSupport.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.CharacterSets;

public class CharacterSetsPropertyEditor extends JavaEnumSetEditorSupport<CharacterSets>
{
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static CharacterSets[] characterSets = null;

  /**
   * Static fields filled here are the only kind the constructor may pass to super. The static
   * block runs once, at class initialization, before any instance is built.
   */
  static
  {
    m_Tags = new String[] 
    { 
      "NONE", 
      "DIGIT_CHARACTER",
      "NON_DIGIT_LOWER_CASE_CHARACTER",
      "NON_DIGIT_UPPER_CASE_CHARACTER"
    };

    // There are four constants, in the same order as m_Tags and m_InitCode. For example, index 2
    // is NON_DIGIT_LOWER_CASE_CHARACTER in all three arrays, so a new constant must be added at
    // the same position in each.
    characterSets = new CharacterSets[]
    { 
      CharacterSets.NONE,
      CharacterSets.DIGIT_CHARACTER,
      CharacterSets.NON_DIGIT_LOWER_CASE_CHARACTER,
      CharacterSets.NON_DIGIT_UPPER_CASE_CHARACTER
    };

    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.CharacterSets.NONE",
      "com.belnevo.pelvorix.gauge.desktop.CharacterSets.DIGIT_CHARACTER",
      "com.belnevo.pelvorix.gauge.desktop.CharacterSets.NON_DIGIT_LOWER_CASE_CHARACTER",
      "com.belnevo.pelvorix.gauge.desktop.CharacterSets.NON_DIGIT_UPPER_CASE_CHARACTER"
    };
  }
  
  public CharacterSetsPropertyEditor() 
  {
    // Every instance receives the same shared static arrays.
    super(m_Tags, m_InitCode, characterSets);
  }
}
