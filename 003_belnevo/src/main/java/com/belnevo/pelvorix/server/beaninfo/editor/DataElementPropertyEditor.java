package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.DataElement;

public class DataElementPropertyEditor extends JavaEnumEditorSupport<DataElement>
{
  public DataElementPropertyEditor()
  {
    // Each of the three positions must refer to the same constant in the tag, constant and
    // init-code arrays.
    this.m_Tags = new String[] { "YVALUE", "XVALUE", "INI_VALUE" };
    this.m_enumValues = new DataElement[] { DataElement.YVALUE, DataElement.XVALUE, DataElement.INI_VALUE };
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.server.DataElement.YVALUE", "com.belnevo.pelvorix.server.DataElement.XVALUE", "com.belnevo.pelvorix.server.DataElement.INI_VALUE" };
  }
}
