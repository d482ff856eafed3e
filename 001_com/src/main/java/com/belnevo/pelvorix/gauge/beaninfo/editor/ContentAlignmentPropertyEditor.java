/*
 * Defines a fixed list of nine content alignments, arranged as a 3 by 3 grid of top, middle or
 * bottom against left, center or right, each with an int value and the text of its constant.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class ContentAlignmentPropertyEditor extends IntegerEnumEditorSupport {

  public ContentAlignmentPropertyEditor() {
    m_Tags = new String[] { "TOP_LEFT", "TOP_CENTER", "TOP_RIGHT", "MIDDLE_LEFT", "MIDDLE_CENTER", "MIDDLE_RIGHT", "BOTTOM_LEFT", "BOTTOM_CENTER", "BOTTOM_RIGHT" };
    // Each value is a distinct power of two. The top row uses 1, 2 and 4, the middle row uses 16,
    // 32 and 64 (shifted left by 4), and the bottom row uses 256, 512 and 1024 (shifted left by
    // 8).
    m_IntValues = new int[] { 1, 2, 4, 16, 32, 64, 256, 512, 1024 };
    m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.ContentAlignment.TOP_LEFT", "com.belnevo.pelvorix.gauge.ContentAlignment.TOP_CENTER", "com.belnevo.pelvorix.gauge.ContentAlignment.TOP_RIGHT", "com.belnevo.pelvorix.gauge.ContentAlignment.MIDDLE_LEFT", "com.belnevo.pelvorix.gauge.ContentAlignment.MIDDLE_CENTER", "com.belnevo.pelvorix.gauge.ContentAlignment.MIDDLE_RIGHT", "com.belnevo.pelvorix.gauge.ContentAlignment.BOTTOM_LEFT", "com.belnevo.pelvorix.gauge.ContentAlignment.BOTTOM_CENTER", "com.belnevo.pelvorix.gauge.ContentAlignment.BOTTOM_RIGHT" };
  }
}
