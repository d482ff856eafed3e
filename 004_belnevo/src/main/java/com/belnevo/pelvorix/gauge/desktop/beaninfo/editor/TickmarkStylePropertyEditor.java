/*
 * Enumeration property editor for TickmarkStyle whose constructor fills three parallel tables
 * inherited from JavaEnumEditorSupport: tag strings, the enum constants, and the Java source text
 * for each constant. Each table holds 49 entries. The first forty-eight are TICKMARK_01_1 through
 * TICKMARK_12_4 in ascending order, and NONE comes last. Entry i of every table refers to the same
 * constant. The class declares no methods of its own beyond the constructor, so all of its
 * behaviour comes from these tables. When TickmarkStyle gains or loses a constant, the change has
 * to be made at the same position in all three tables to keep them in step.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;

/**
 * The type argument ties the inherited enum support to TickmarkStyle, which is the element type of
 * the constant table built below.
 */
public class TickmarkStylePropertyEditor extends JavaEnumEditorSupport<com.belnevo.pelvorix.gauge.desktop.TickmarkStyle>
{
  /**
   * The base constructor runs first, and only afterwards are the three inherited tables assigned.
   * Anything the base constructor put in them is therefore replaced by the lists below.
   */
  public TickmarkStylePropertyEditor()
  {
    super();
    // Each tag is spelled exactly like the name of the constant at the same index in m_enumValues.
    // Index 0 is TICKMARK_01_1 and index 48 is NONE. Renaming a constant without renaming its tag
    // here leaves the two spellings out of step.
    this.m_Tags = new String[]
    {
      "TICKMARK_01_1",
      "TICKMARK_01_2",
      "TICKMARK_01_3",
      "TICKMARK_01_4",
      "TICKMARK_02_1",
      "TICKMARK_02_2",
      "TICKMARK_02_3",
      "TICKMARK_02_4",
      "TICKMARK_03_1",
      "TICKMARK_03_2",
      "TICKMARK_03_3",
      "TICKMARK_03_4",
      "TICKMARK_04_1",
      "TICKMARK_04_2",
      "TICKMARK_04_3",
      "TICKMARK_04_4",
      "TICKMARK_05_1",
      "TICKMARK_05_2",
      "TICKMARK_05_3",
      "TICKMARK_05_4",
      "TICKMARK_06_1",
      "TICKMARK_06_2",
      "TICKMARK_06_3",
      "TICKMARK_06_4",
      "TICKMARK_07_1",
      "TICKMARK_07_2",
      "TICKMARK_07_3",
      "TICKMARK_07_4",
      "TICKMARK_08_1",
      "TICKMARK_08_2",
      "TICKMARK_08_3",
      "TICKMARK_08_4",
      "TICKMARK_09_1",
      "TICKMARK_09_2",
      "TICKMARK_09_3",
      "TICKMARK_09_4",
      "TICKMARK_10_1",
      "TICKMARK_10_2",
      "TICKMARK_10_3",
      "TICKMARK_10_4",
      "TICKMARK_11_1",
      "TICKMARK_11_2",
      "TICKMARK_11_3",
      "TICKMARK_11_4",
      "TICKMARK_12_1",
      "TICKMARK_12_2",
      "TICKMARK_12_3",
      "TICKMARK_12_4",
      "NONE"
    };
    // These are the constants themselves, in the same order as the tags, so the tag at index k and
    // the constant at index k name the same value. For example, index 4 is TICKMARK_02_1 in both
    // tables.
    this.m_enumValues = new com.belnevo.pelvorix.gauge.desktop.TickmarkStyle[]
    {
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_1,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_2,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_3,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_4,
      com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.NONE
    };
    // The source text for each constant is fully qualified, so generated code compiles without
    // importing TickmarkStyle. Entry k is the package-qualified form of tag k; for example, index
    // 48 gives com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.NONE.
    this.m_InitCode = new String[]
    {
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_01_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_02_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_03_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_04_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_05_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_06_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_07_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_08_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_09_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_10_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_11_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_1",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_2",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_3",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.TICKMARK_12_4",
      "com.belnevo.pelvorix.gauge.desktop.TickmarkStyle.NONE"
    };
  }
}
