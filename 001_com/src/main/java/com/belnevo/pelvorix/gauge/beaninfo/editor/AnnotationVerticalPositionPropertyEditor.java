/*
 * Defines a fixed choice list for an annotation's vertical position: three tags, each paired with
 * an int from 0 to 2 and with the Java expression text that names the matching constant.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class AnnotationVerticalPositionPropertyEditor extends IntegerEnumEditorSupport {

  public AnnotationVerticalPositionPropertyEditor() {
    // Entry i of m_Tags, m_IntValues and m_InitCode belongs to the same choice, so a new choice
    // must go in at the same index in all three arrays.
    m_Tags = new String[] { "BEHIND_INDICATORS", "ABOVE_INDICATORS", "OUTSIDE_BORDER" };
    m_IntValues = new int[] { 0, 1, 2 };
    m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.AnnotationVerticalPosition.BEHIND_INDICATORS", "com.belnevo.pelvorix.gauge.AnnotationVerticalPosition.ABOVE_INDICATORS", "com.belnevo.pelvorix.gauge.AnnotationVerticalPosition.OUTSIDE_BORDER" };
  }
}
