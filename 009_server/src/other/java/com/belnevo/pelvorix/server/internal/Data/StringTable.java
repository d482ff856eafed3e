/*
 * Supplies English message texts for column, row-heading, value and crosstab errors as a resource
 * bundle looked up by key; some texts carry a {0} placeholder for formatting.
 */
package com.belnevo.pelvorix.server.internal.Data;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class StringTable extends ResourceBundleBase
{
  /**
   * The table is built on first request and cached in a static field; synchronized stops two
   * threads from building it at once, and every instance then shares the same array.
   */
  protected synchronized Object[][] getContents()
  {
    if (contents == null) {
      contents = createContents(getClass().getClassLoader());
    }
    return contents;
  }
  
  protected Object[][] createContents(ClassLoader cl) {//CHECKSTYLE:OFF
    // Each row pairs a lookup key with its message text, and the trailing numbers only count the
    // rows.
    Object[][] ret = {
        		{"ColumnHeadingNotFound" , new com.belnevo.sfxnet.System.String("FieldUsage.ColumnHeading has not been found")}, //0
        		{"InvalidColumnAttrs" , new com.belnevo.sfxnet.System.String("Invalid Column Attributes")}, // 1
        		{"InvalidColumnType" , new com.belnevo.sfxnet.System.String("Invalid Column Type")}, //2
        		{"InvalidCrossTabField" , new com.belnevo.sfxnet.System.String("{0} is an invalid Crosstab FieldUsage")}, //3
        		{"InvalidXmlFile" , new com.belnevo.sfxnet.System.String("Xml source does not match PelvoRix Format. Column information not found")}, //4
        		{"NoNullValues" , new com.belnevo.sfxnet.System.String("Null values are not allowed for RowHeading Fields")},	//5
        		{"Other" , new com.belnevo.sfxnet.System.String("Other")}, //6
        		{"RowHeadingNotFound" , new com.belnevo.sfxnet.System.String("FieldUsage.RowHeading has not been found")}, //7
        		{"RowHeadingRequired" , new com.belnevo.sfxnet.System.String("FieldUsage.RowHeading is required")}, //8
        		{"ValueHeadingNotFound" , new com.belnevo.sfxnet.System.String("Value Heading Not Found")}, //9
        		{"ValueNotFound" , new com.belnevo.sfxnet.System.String("FieldUsage.Value has not been found")}, //10
    };
    return ret; 
  }
  private static Object[][] contents = null;
}
