/*
 * Fills the base enum editor's parallel arrays for SeriesStudyType with seven entries: the display
 * tags, the matching constants, and the Java source text for each constant.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.SeriesStudyType;

public class SeriesStudyTypePropertyEditor extends JavaEnumEditorSupport<SeriesStudyType>
{

  public SeriesStudyTypePropertyEditor()
  {
    // The three arrays are matched by index, so index 4 pairs the tag MOVING_AVERAGE_7 with
    // SeriesStudyType.MOVING_AVERAGE_7 and its qualified name; adding a constant means appending
    // it at the same position in all three.
    m_Tags = new String[] {  "CUSTOM", "NONE", "LINEAR_REGRESSION", "RATE_OF_CHANGE", "MOVING_AVERAGE_7", "MOVING_AVERAGE_30", "MOVING_AVERAGE_50" };
    m_enumValues = new SeriesStudyType[] {  SeriesStudyType.CUSTOM, SeriesStudyType.NONE, SeriesStudyType.LINEAR_REGRESSION, SeriesStudyType.RATE_OF_CHANGE, SeriesStudyType.MOVING_AVERAGE_7, SeriesStudyType.MOVING_AVERAGE_30, SeriesStudyType.MOVING_AVERAGE_50 };
    m_InitCode = new String[] {  "com.belnevo.pelvorix.server.SeriesStudyType.CUSTOM", "com.belnevo.pelvorix.server.SeriesStudyType.NONE", "com.belnevo.pelvorix.server.SeriesStudyType.LINEAR_REGRESSION", "com.belnevo.pelvorix.server.SeriesStudyType.RATE_OF_CHANGE", "com.belnevo.pelvorix.server.SeriesStudyType.MOVING_AVERAGE_7", "com.belnevo.pelvorix.server.SeriesStudyType.MOVING_AVERAGE_30", "com.belnevo.pelvorix.server.SeriesStudyType.MOVING_AVERAGE_50" };
  }
}
