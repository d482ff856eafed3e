package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.FileFormat;

public class FileFormatPropertyEditor extends JavaEnumEditorSupport<FileFormat> {
    public FileFormatPropertyEditor() {
        // Nine constants are held in three parallel arrays. A tag, its value and its init code
        // share one index, so reordering or inserting must touch all three alike.
        m_Tags = new String[] { "BINARY", "BINARY_TEMPLATE", "XML", "TEXT", "BITMAP", "METAFILE", "JPEG", "PNG", "EXTERNAL" };
        m_enumValues = new FileFormat[] { FileFormat.BINARY, FileFormat.BINARY_TEMPLATE, FileFormat.XML, FileFormat.TEXT, FileFormat.BITMAP, FileFormat.METAFILE, FileFormat.JPEG, FileFormat.PNG, FileFormat.EXTERNAL };
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.FileFormat.BINARY", "com.belnevo.pelvorix.server.FileFormat.BINARY_TEMPLATE", "com.belnevo.pelvorix.server.FileFormat.XML", "com.belnevo.pelvorix.server.FileFormat.TEXT", "com.belnevo.pelvorix.server.FileFormat.BITMAP", "com.belnevo.pelvorix.server.FileFormat.METAFILE", "com.belnevo.pelvorix.server.FileFormat.JPEG", "com.belnevo.pelvorix.server.FileFormat.PNG", "com.belnevo.pelvorix.server.FileFormat.EXTERNAL" });
    }
}
