/*
 * Gives a single-choice editor for FileFormat by filling the inherited tag, constant and
 * initializer arrays in the constructor. All three list XML, BINARY, BINARY_TEMPLATE and
 * XML_TEMPLATE in the same order.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.FileFormat;

public class FileFormatPropertyEditor extends JavaEnumEditorSupport<FileFormat>
{
  public FileFormatPropertyEditor()
  {
    m_Tags = new String[] 
    { 
      "XML", 
      "BINARY", 
      "BINARY_TEMPLATE",
      "XML_TEMPLATE"
    };

    // Index 3 is XML_TEMPLATE here, in m_Tags and in m_InitCode, so an index must mean the same
    // constant in all three arrays.
    m_enumValues = new FileFormat[]
    { 
      FileFormat.XML, 
      FileFormat.BINARY, 
      FileFormat.BINARY_TEMPLATE,
      FileFormat.XML_TEMPLATE
    };

    m_InitCode = new String[] 
    {
      "com.belnevo.pelvorix.gauge.desktop.FileFormat.XML",
      "com.belnevo.pelvorix.gauge.desktop.FileFormat.BINARY",
      "com.belnevo.pelvorix.gauge.desktop.FileFormat.BINARY_TEMPLATE",
      "com.belnevo.pelvorix.gauge.desktop.FileFormat.XML_TEMPLATE"
    };
  }
}
