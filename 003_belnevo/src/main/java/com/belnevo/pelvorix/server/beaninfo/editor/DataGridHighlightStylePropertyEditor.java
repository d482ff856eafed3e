/*
 * Configures an enum editor for the four DataGridHighlightStyle constants, set in the constructor
 * as parallel tag, constant and source-text arrays.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DataGridHighlightStyle;

public class DataGridHighlightStylePropertyEditor extends JavaEnumEditorSupport<DataGridHighlightStyle>
{
  public DataGridHighlightStylePropertyEditor()
  {
    // Each index refers to the same constant in every array: index 1 is "AUTO" in the tags, the
    // constants and the source text.
    this.m_Tags = new String[] { "NONE", "AUTO", "MARKER", "SERIES" };	    
    this.m_enumValues = new DataGridHighlightStyle[] { DataGridHighlightStyle.NONE, DataGridHighlightStyle.AUTO, DataGridHighlightStyle.MARKER, DataGridHighlightStyle.SERIES };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.server.DataGridHighlightStyle.NONE", "com.belnevo.pelvorix.server.DataGridHighlightStyle.AUTO", "com.belnevo.pelvorix.server.DataGridHighlightStyle.MARKER", "com.belnevo.pelvorix.server.DataGridHighlightStyle.SERIES" };
  }
}
