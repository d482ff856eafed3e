/*
 * Describes a bit-flag integer property with four named choices for the flag-editor base class.
 * The tags, int values and Java expressions naming the FillerCoverage constants are built once in
 * a static block and passed to the base constructor.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumFlagEditorSupport;

/**
 * Represents the property editor for FillerCoverage property.
 */
public class FillerCoveragePropertyEditor extends IntegerEnumFlagEditorSupport
{
  /**
   * These are static because the super(...) call cannot read instance fields. The null
   * initializers run first, and then the static block replaces them.
   */
  private static String[] m_Tags = null;
  private static String[] m_InitCode = null;
  private static int[] m_IntValues = null;

  static
  {
    m_Tags =
    new String[] {
      "INCLUDE_NONE",
      "INCLUDE_LEFT",
      "INCLUDE_RIGHT",
      "INCLUDE_ALL"
    };

    // INCLUDE_ALL is 3, which is INCLUDE_LEFT (1) OR INCLUDE_RIGHT (2); INCLUDE_NONE is 0, with no
    // bits set.
    m_IntValues =
    new int[] {
      0,
      1,
      2,
      3
    };

    m_InitCode =
    new String[] {
      "com.belnevo.pelvorix.gauge.customization.FillerCoverage.INCLUDE_NONE",
      "com.belnevo.pelvorix.gauge.customization.FillerCoverage.INCLUDE_LEFT",
      "com.belnevo.pelvorix.gauge.customization.FillerCoverage.INCLUDE_RIGHT",
      "com.belnevo.pelvorix.gauge.customization.FillerCoverage.INCLUDE_ALL"
    };
  }

  /**
   * Initializes a new instance of this class.
   */
  public FillerCoveragePropertyEditor()
  {
    super(m_Tags, m_InitCode, m_IntValues);
  }

}
