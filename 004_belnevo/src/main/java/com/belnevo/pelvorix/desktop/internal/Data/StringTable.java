/*
 * Maps eleven message keys to their English texts, kept in a key/value array that getContents
 * builds on first use and hands back on later calls. Each row pairs a key in column 0 with its
 * text in column 1, wrapped in the library's own String type.
 */
package com.belnevo.pelvorix.desktop.internal.Data;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class StringTable extends ResourceBundleBase {

	/**
	 * Static, so one array is shared by every instance; it stays null until the first getContents
	 * call fills it.
	 */
	private static Object[][] contents;

	@Override
	protected synchronized Object[][] getContents() {
        if (contents == null) {
            contents = loadContents(getClass().getClassLoader());
        }
        return contents;
    }
	
    protected Object[][] loadContents(ClassLoader classLoader) {
        // Eleven rows of two cells each, with keys in alphabetical order; adding a message means
        // growing the first dimension to match the new row count.
        Object[][] contents_local = new Object[11][2];
        contents_local[0][0] = "ColumnHeadingNotFound";
        contents_local[0][1] = new com.belnevo.sfxnet.System.String("FieldUsage.ColumnHeading has not been found");
        contents_local[1][0] = "InvalidColumnAttrs";
        contents_local[1][1] = new com.belnevo.sfxnet.System.String("Invalid Column Attributes");
        contents_local[2][0] = "InvalidColumnType";
        contents_local[2][1] = new com.belnevo.sfxnet.System.String("Invalid Column Type");
        contents_local[3][0] = "InvalidCrossTabField";
        contents_local[3][1] = new com.belnevo.sfxnet.System.String("{0} is an invalid Crosstab FieldUsage");
        contents_local[4][0] = "InvalidXmlFile";
        contents_local[4][1] = new com.belnevo.sfxnet.System.String("Xml source does not match PelvoRix Format. Column information not found");
        contents_local[5][0] = "NoNullValues";
        contents_local[5][1] = new com.belnevo.sfxnet.System.String("Null values are not allowed for RowHeading Fields");
        contents_local[6][0] = "Other";
        contents_local[6][1] = new com.belnevo.sfxnet.System.String("Other");
        contents_local[7][0] = "RowHeadingNotFound";
        contents_local[7][1] = new com.belnevo.sfxnet.System.String("FieldUsage.RowHeading has not been found");
        contents_local[8][0] = "RowHeadingRequired";
        contents_local[8][1] = new com.belnevo.sfxnet.System.String("FieldUsage.RowHeading is required");
        contents_local[9][0] = "ValueHeadingNotFound";
        contents_local[9][1] = new com.belnevo.sfxnet.System.String("Value Heading Not Found");
        contents_local[10][0] = "ValueNotFound";
        contents_local[10][1] = new com.belnevo.sfxnet.System.String("FieldUsage.Value has not been found");
        return contents_local;
    }
}
