/*
 * Lists the four file formats as tags, their ints 0 to 3, and the FileFormat constants emitted as
 * initialization code. The three arrays are parallel, so BINARY_TEMPLATE is tag 2, value 2 and the
 * third init string.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.IntegerEnumEditorSupport;

public class FileFormatPropertyEditor extends IntegerEnumEditorSupport
{
    public FileFormatPropertyEditor()
    {
        m_Tags = new String[] { "XML", "BINARY", "BINARY_TEMPLATE", "XML_TEMPLATE" };
        m_IntValues = new int[] { 0, 1, 2, 3 };
        m_InitCode = new String[] { 
                "com.belnevo.pelvorix.gauge.FileFormat.XML",  //XML
                "com.belnevo.pelvorix.gauge.FileFormat.BINARY",   //BINARY
                "com.belnevo.pelvorix.gauge.FileFormat.BINARY_TEMPLATE",  //BINARY_TEMPLATE
                "com.belnevo.pelvorix.gauge.FileFormat.XML_TEMPLATE"  //XML_TEMPLATE
        };
    }
}
