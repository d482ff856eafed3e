/*
 * Sets up a property editor for sets of FileContents values. A static initializer builds the tag,
 * constant and init-code arrays once per class load, and each constructor call passes those same
 * array objects to the JavaEnumSetEditorSupport constructor. Unlike the single-value editors, this
 * one passes its arrays through super instead of assigning inherited fields.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.FileContents;

public class FileContentsPropertyEditor extends JavaEnumSetEditorSupport<FileContents> {
    /**
     * These static fields start as null and are filled by the static block below. Static
     * initializers run in textual order, so moving that block above these declarations would let
     * the null initializers reset the filled arrays.
     */
    private static String[] m_Tags = null;
    private static String[] m_InitCode = null;
    private static FileContents[] enumValues = null;

    static {
        // The order of these twenty tags, from GENERAL through TITLES_TEXT, must match enumValues
        // and m_InitCode.
        m_Tags = new String[] { "GENERAL", "FONTS", "SCALE", "TITLES", "COLORS_AND_STYLES", "SERIES_ATTRIBUTES", "PER_POINT_ATTRIBUTES", "TEXT", "DATA", "DOCKABLE_BARS", "EXTENSIONS", "PRINTER_INFO", "PICTURES", "AXIS_SECTIONS", "CUSTOM_GRIDLINES", "LICENSE", "INTERNET", "SCROLL_ZOOM_INFO", "DATA_BIND", "TITLES_TEXT" };
        enumValues = new FileContents[] { FileContents.GENERAL, FileContents.FONTS, FileContents.SCALE, FileContents.TITLES, FileContents.COLORS_AND_STYLES, FileContents.SERIES_ATTRIBUTES, FileContents.PER_POINT_ATTRIBUTES, FileContents.TEXT, FileContents.DATA, FileContents.DOCKABLE_BARS, FileContents.EXTENSIONS, FileContents.PRINTER_INFO, FileContents.PICTURES, FileContents.AXIS_SECTIONS, FileContents.CUSTOM_GRIDLINES, FileContents.LICENSE, FileContents.INTERNET, FileContents.SCROLL_ZOOM_INFO, FileContents.DATA_BIND, FileContents.TITLES_TEXT };
        // Each entry is the fully qualified source text for the constant at the same index in
        // enumValues.
        m_InitCode = (new String[] { "com.belnevo.pelvorix.server.FileContents.GENERAL", "com.belnevo.pelvorix.server.FileContents.FONTS", "com.belnevo.pelvorix.server.FileContents.SCALE", "com.belnevo.pelvorix.server.FileContents.TITLES", "com.belnevo.pelvorix.server.FileContents.COLORS_AND_STYLES", "com.belnevo.pelvorix.server.FileContents.SERIES_ATTRIBUTES", "com.belnevo.pelvorix.server.FileContents.PER_POINT_ATTRIBUTES", "com.belnevo.pelvorix.server.FileContents.TEXT", "com.belnevo.pelvorix.server.FileContents.DATA", "com.belnevo.pelvorix.server.FileContents.DOCKABLE_BARS", "com.belnevo.pelvorix.server.FileContents.EXTENSIONS", "com.belnevo.pelvorix.server.FileContents.PRINTER_INFO", "com.belnevo.pelvorix.server.FileContents.PICTURES", "com.belnevo.pelvorix.server.FileContents.AXIS_SECTIONS", "com.belnevo.pelvorix.server.FileContents.CUSTOM_GRIDLINES", "com.belnevo.pelvorix.server.FileContents.LICENSE", "com.belnevo.pelvorix.server.FileContents.INTERNET", "com.belnevo.pelvorix.server.FileContents.SCROLL_ZOOM_INFO", "com.belnevo.pelvorix.server.FileContents.DATA_BIND", "com.belnevo.pelvorix.server.FileContents.TITLES_TEXT" });
    }

    /**
     * Every instance receives the same three static arrays rather than copies of its own.
     */
    public FileContentsPropertyEditor() {
        // FileContents[] is already an Enum[], so the cast only fixes the static type. The three
        // arrays must stay the same length, 20 entries each, and in the same order.
        super(m_Tags, m_InitCode, (Enum[])enumValues);
    }
}
